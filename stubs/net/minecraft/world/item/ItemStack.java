// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    /**
     * Immutable here; Minecraft's count changes in place.
     */
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public int getCount() { return count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    /**
     * Copying an empty stack makes a new one; Minecraft returns EMPTY.
     */
    public ItemStack m_41777_() { return copyWithCount(count); }
    public boolean m_204117_(TagKey<Item> tag) { return tag.values().contains(String.valueOf(item.getId())); }
    public ItemStack m_41671_(Level level, Player player) { return item.finishUsing(this, level, player); }
    public boolean isSameItemSameTags(ItemStack other) { return item == other.item && Objects.equals(tag, other.tag); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }
}
