// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public abstract class UpgradeWrapperBase<W, I> {
    protected final IStorageWrapper storageWrapper;
    protected final ItemStack upgrade;
    private final Consumer<ItemStack> upgradeSaveHandler;

    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgrade = upgrade;
        this.upgradeSaveHandler = upgradeSaveHandler;
    }

    protected void save() { upgradeSaveHandler.accept(upgrade); }
    public boolean canBeDisabled() { return true; }
}
