/*
 * Defines the upgrade item. Its constructor takes the filter slot count as a supplier plus the
 * per-storage limit config, and every instance reports the same TYPE, whose factory builds a
 * DrinkUpgradeWrapper. The item names no conflicting upgrades.
 */
package upgrades.drink;

import java.util.List;
import java.util.function.IntSupplier;

import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class DrinkUpgradeItem extends UpgradeItemBase<DrinkUpgradeWrapper> {
    public static final UpgradeType<DrinkUpgradeWrapper> TYPE = new UpgradeType<>(DrinkUpgradeWrapper::new);
    private final IntSupplier filterSlotCount;

    public DrinkUpgradeItem(IntSupplier filterSlotCount, IUpgradeCountLimitConfig upgradeCountLimitConfig) {
        super(upgradeCountLimitConfig);
        this.filterSlotCount = filterSlotCount;
    }

    /**
     * Read through the supplier on every call rather than stored as a number.
     */
    public int getFilterSlotCount() {
        return filterSlotCount.getAsInt();
    }

    public UpgradeType<DrinkUpgradeWrapper> getType() {
        return TYPE;
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }
}
