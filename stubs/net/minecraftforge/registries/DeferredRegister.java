// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registryKey;
    private final String modId;
    private final List<Runnable> makers = new ArrayList<>();

    private DeferredRegister(ResourceLocation registryKey, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registryKey, String modId) {
        return new DeferredRegister<>(registryKey, modId);
    }

    /**
     * No duplicate-name check; Forge throws IllegalArgumentException on a repeated name.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        makers.add(() -> {
            object.value = supplier.get();
            if (object.value instanceof Item item) item.setId(object.getId());
        });
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (event.getRegistryKey().equals(registryKey)) makers.forEach(Runnable::run);
        });
    }
}
