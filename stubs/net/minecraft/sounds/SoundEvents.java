// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * A bare location here; Minecraft's SoundEvents fields hold sound events.
     */
    public static final ResourceLocation f_11911_ = new ResourceLocation("minecraft", "entity.generic.drink");
}
