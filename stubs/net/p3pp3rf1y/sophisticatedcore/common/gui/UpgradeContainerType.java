// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.Player;

public record UpgradeContainerType<W, C>(Factory<W, C> factory) {
    public C create(Player player, int upgradeContainerId, W upgradeWrapper) {
        return factory.create(player, upgradeContainerId, upgradeWrapper, this);
    }

    public interface Factory<W, C> {
        C create(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, C> type);
    }
}
