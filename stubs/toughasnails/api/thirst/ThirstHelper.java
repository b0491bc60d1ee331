// Stand-in for Tough As Nails.
package toughasnails.api.thirst;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class ThirstHelper {
    /**
     * True unless set; Tough As Nails reads this from its config.
     */
    public static boolean thirstEnabled = true;
    private static final Map<Player, IThirst> THIRST = new WeakHashMap<>();

    public static boolean isThirstEnabled() { return thirstEnabled; }
    public static IThirst getThirst(Player player) {
        return THIRST.computeIfAbsent(player, p -> new IThirst() {
            private int thirst = 20;

            @Override public int getThirst() { return thirst; }
            @Override public void setThirst(int thirst) { this.thirst = Math.max(0, Math.min(20, thirst)); }
        });
    }
}
