// Stand-in for Sophisticated Backpacks.
package net.p3pp3rf1y.sophisticatedbackpacks.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final RegistryObject<Object> CREATIVE_TAB = new RegistryObject<>(new ResourceLocation("sophisticatedbackpacks", "main"));
}
