// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /**
     * Switchable here; Forge fixes the side at launch.
     */
    static Dist dist = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist side, Supplier<Runnable> toRun) {
        if (side == dist) toRun.get().run();
    }
}
