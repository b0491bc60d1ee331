// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IFilteredUpgrade {
    FilterLogic getFilterLogic();
}
