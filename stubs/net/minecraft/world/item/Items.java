// Stand-in for Minecraft: the glass bottle and two drinks.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import toughasnails.api.thirst.ThirstHelper;

public class Items {
    public static final Item f_42590_ = named("glass_bottle", new Item(64));

    // Water restores thirst; its bottle keeps the potion's tag.
    public static final Item POTION = named("potion", new Item(1) {
        @Override
        public ItemStack finishUsing(ItemStack stack, Level level, Player player) {
            var thirst = ThirstHelper.getThirst(player);
            thirst.setThirst(thirst.getThirst() + 6);
            ItemStack bottle = new ItemStack(f_42590_, 1);
            bottle.m_41751_(stack.m_41777_().m_41783_());
            return bottle;
        }
    });

    public static final Item HONEY_BOTTLE = named("honey_bottle", new Item(16) {
        @Override
        public ItemStack finishUsing(ItemStack stack, Level level, Player player) {
            player.m_36324_().setFoodLevel(player.m_36324_().m_38702_() + 6);
            // Always one bottle, whatever the count; Minecraft's honey bottle returns the shrunk
            // honey stack and gives the bottle separately while honey remains.
            return new ItemStack(f_42590_, 1);
        }
    });

    public static ItemStack water() {
        ItemStack potion = new ItemStack(POTION, 1);
        potion.m_41751_(new CompoundTag());
        potion.m_41783_().m_128359_("Potion", "minecraft:water");
        return potion;
    }

    private static Item named(String path, Item item) {
        item.setId(new ResourceLocation("minecraft", path));
        return item;
    }
}
