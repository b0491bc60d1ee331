// Stand-in for Forge's loader: constructs a mod and posts its registry and tab events.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;

public class ModLoader {
    // The backpack mod's tab comes first.
    public static List<BuildCreativeModeTabContentsEvent> load(Class<?> modClass, Dist side, String... otherMods) throws ReflectiveOperationException {
        DistExecutor.dist = side;
        ModList.current = new ModList(Set.of(otherMods));
        IEventBus bus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        modClass.getDeclaredConstructor().newInstance();
        // Only two registries; Forge posts one event per registry.
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.Keys.MENU_TYPES));
        // Only two tabs; Forge posts one event per creative tab.
        var tabs = List.of(new BuildCreativeModeTabContentsEvent(ModItems.CREATIVE_TAB.getKey()),
                new BuildCreativeModeTabContentsEvent(new ResourceLocation("minecraft", "food_and_drinks")));
        tabs.forEach(bus::post);
        return tabs;
    }
}
