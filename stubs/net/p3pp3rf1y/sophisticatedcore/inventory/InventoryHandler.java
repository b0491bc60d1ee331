// Stand-in for Sophisticated Core: slots that stack to their item's limit.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InventoryHandler implements IItemHandlerModifiable {
    private final ItemStack[] stacks;

    public InventoryHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) { }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot];
        boolean fits = !stack.m_41619_() && isItemValid(slot, stack) && (held.m_41619_() || held.isSameItemSameTags(stack));
        // Caps a slot at the item's own stack size, e.g. 10 offered into 60 of 64 moves 4 and
        // returns 6; Sophisticated Core can raise this limit with stack upgrades.
        int moved = fits ? Math.min(stack.getCount(), stack.m_41720_().maxStackSize - held.getCount()) : 0;
        if (moved > 0 && !simulate) setStackInSlot(slot, stack.copyWithCount(held.getCount() + moved));
        return moved > 0 ? stack.copyWithCount(stack.getCount() - moved) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack held = stacks[slot];
        int moved = Math.min(amount, held.getCount());
        if (moved > 0 && !simulate) setStackInSlot(slot, held.copyWithCount(held.getCount() - moved));
        return moved > 0 ? held.copyWithCount(moved) : ItemStack.EMPTY;
    }
}
