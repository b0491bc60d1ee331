// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class UpgradeGuiManager {
    private static final Map<UpgradeContainerType<?, ?>, TabFactory<?>> TABS = new HashMap<>();

    public static <C> void registerTab(UpgradeContainerType<?, C> type, TabFactory<C> factory) { TABS.put(type, factory); }

    public static <C> TabFactory<C> getTabFactory(UpgradeContainerType<?, C> type) { return (TabFactory<C>) TABS.get(type); }

    public interface TabFactory<C> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }
}
