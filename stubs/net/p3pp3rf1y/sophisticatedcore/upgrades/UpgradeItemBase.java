// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.Item;

public abstract class UpgradeItemBase<W> extends Item implements IUpgradeItem {
    private final IUpgradeCountLimitConfig upgradeCountLimitConfig;

    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeCountLimitConfig) {
        super(1);
        this.upgradeCountLimitConfig = upgradeCountLimitConfig;
    }

    public abstract UpgradeType<W> getType();

    public int getMaxUpgradesPerStorage(String storageType) {
        return upgradeCountLimitConfig.getMaxUpgradesPerStorage(storageType, getId());
    }
}
