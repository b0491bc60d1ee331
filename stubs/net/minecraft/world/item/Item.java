// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    private ResourceLocation id;

    /**
     * Minecraft's Item takes an Item.Properties, not a bare stack size.
     */
    public Item(int maxStackSize) { this.maxStackSize = maxStackSize; }
    public ResourceLocation getId() { return id; }
    public void setId(ResourceLocation id) { this.id = id; }
    public ItemStack finishUsing(ItemStack stack, Level level, Player player) { return stack; }
}
