// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

    public <T> void addListener(Consumer<T> listener) {
        listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
    }

    /**
     * Calls each listener whose type matches, in the order added; Forge's post also returns
     * whether the event was cancelled.
     */
    public void post(Object event) {
        listeners.forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
    }
}
