// Stand-in for Sophisticated Backpacks: an inventory and upgrades, ticked for the wearer.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;

public class BackpackWrapper implements IStorageWrapper {
    private final InventoryHandler inventory;
    private final Map<ItemStack, Object> upgrades = new LinkedHashMap<>();

    public BackpackWrapper(int inventorySlots) { inventory = new InventoryHandler(inventorySlots); }
    @Override public InventoryHandler getInventoryHandler() { return inventory; }

    // Null past the item's limit; a save has nothing to write back.
    public Object addUpgrade(ItemStack upgrade) {
        UpgradeItemBase<?> item = (UpgradeItemBase<?>) upgrade.m_41720_();
        if (upgrades.keySet().stream().filter(stack -> stack.m_41720_() == item).count() >= item.getMaxUpgradesPerStorage("backpack")) return null;
        Object wrapper = item.getType().create(this, upgrade, saved -> { });
        upgrades.put(upgrade, wrapper);
        return wrapper;
    }

    public void tick(Player wearer) {
        // The casts truncate toward zero, so a wearer at x -0.5 gives block 0, where Minecraft's
        // Entity.blockPosition floors to -1.
        BlockPos pos = new BlockPos((int) wearer.m_20185_(), (int) wearer.m_20186_(), (int) wearer.m_20189_());
        for (Object upgrade : upgrades.values()) {
            if (upgrade instanceof ITickableUpgrade tickable) tickable.tick(wearer, wearer.m_9236_(), pos);
        }
    }
}
