// Stand-in for Sophisticated Core; the network hands data to the server's container of the same id.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public abstract class UpgradeContainerBase<W, C> {
    /**
     * Containers register here by id so a client call reaches them directly, where Sophisticated
     * Core sends a network message.
     */
    private static final Map<Integer, UpgradeContainerBase<?, ?>> SERVER_CONTAINERS = new HashMap<>();
    protected final W upgradeWrapper;
    protected final List<Slot> slots = new ArrayList<>();
    private final int upgradeContainerId;

    protected UpgradeContainerBase(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
        this.upgradeWrapper = upgradeWrapper;
        this.upgradeContainerId = upgradeContainerId;
        if (!player.m_9236_().f_46443_) SERVER_CONTAINERS.put(upgradeContainerId, this);
    }

    public abstract void handleMessage(CompoundTag data);

    protected void sendDataToServer(Supplier<CompoundTag> supplyData) {
        SERVER_CONTAINERS.get(upgradeContainerId).handleMessage(supplyData.get());
    }
}
