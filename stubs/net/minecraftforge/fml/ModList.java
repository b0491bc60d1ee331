// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.Set;

public record ModList(Set<String> mods) {
    /**
     * Starts empty, so isLoaded is false for any id until this is replaced.
     */
    static ModList current = new ModList(Set.of());

    public static ModList get() { return current; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
