// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    /**
     * A bare location; Forge's ITEMS is the item registry itself.
     */
    public static final ResourceLocation ITEMS = new ResourceLocation("minecraft", "item");

    public static class Keys {
        public static final ResourceLocation MENU_TYPES = new ResourceLocation("minecraft", "menu");
    }
}
