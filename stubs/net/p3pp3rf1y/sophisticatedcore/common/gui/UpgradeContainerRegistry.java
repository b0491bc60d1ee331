// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class UpgradeContainerRegistry {
    private static final Map<ResourceLocation, UpgradeContainerType<?, ?>> TYPES = new HashMap<>();

    public static void register(ResourceLocation upgradeId, UpgradeContainerType<?, ?> type) { TYPES.put(upgradeId, type); }

    public static <W, C> UpgradeContainerType<W, C> get(ResourceLocation upgradeId) {
        return (UpgradeContainerType<W, C>) TYPES.get(upgradeId);
    }
}
