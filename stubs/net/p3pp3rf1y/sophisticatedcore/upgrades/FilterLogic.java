// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class FilterLogic {
    private final ItemStack upgrade;
    private final Consumer<ItemStack> saveHandler;
    private final Predicate<ItemStack> isItemValid;
    private final ObservableFilterItemStackHandler filterHandler;
    private boolean allowList = true;

    public FilterLogic(ItemStack upgrade, Consumer<ItemStack> saveHandler, int filterSlots, Predicate<ItemStack> isItemValid) {
        this.upgrade = upgrade;
        this.saveHandler = saveHandler;
        this.isItemValid = isItemValid;
        filterHandler = new ObservableFilterItemStackHandler(filterSlots);
    }

    public ObservableFilterItemStackHandler getFilterHandler() { return filterHandler; }
    public boolean isAllowList() { return allowList; }

    public void setAllowList(boolean allowList) {
        this.allowList = allowList;
        saveHandler.accept(upgrade);
    }

    // An empty allow list lets every stack through.
    public boolean matchesFilter(ItemStack stack) {
        boolean empty = true;
        boolean listed = false;
        for (int i = 0; i < filterHandler.getSlots(); i++) {
            ItemStack filterStack = filterHandler.getStackInSlot(i);
            empty &= filterStack.m_41619_();
            // Compares items only, ignoring tags, mod, durability and NBT, which Sophisticated
            // Core's filter can also match on.
            listed |= !filterStack.m_41619_() && filterStack.m_41720_() == stack.m_41720_();
        }
        return allowList ? empty || listed : !listed;
    }

    public class ObservableFilterItemStackHandler extends InventoryHandler {
        ObservableFilterItemStackHandler(int slots) { super(slots); }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return isItemValid.test(stack); }
        @Override protected void onContentsChanged(int slot) { saveHandler.accept(upgrade); }
    }
}
