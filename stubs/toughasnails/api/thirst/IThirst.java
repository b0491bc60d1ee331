// Stand-in for Tough As Nails.
package toughasnails.api.thirst;

public interface IThirst {
    int getThirst();

    void setThirst(int thirst);
}
