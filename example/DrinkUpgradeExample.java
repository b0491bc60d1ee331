// The host's part: loads the mod, drinks from a backpack, clicks the settings tab.
import com.solnotix.drinkupgrade.DrinkUpgradeMod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import toughasnails.api.thirst.ThirstHelper;
import upgrades.drink.DrinkUpgradeContainer;
import upgrades.drink.DrinkUpgradeItem;
import upgrades.drink.DrinkUpgradeTab;
import upgrades.drink.DrinkUpgradeWrapper;

public class DrinkUpgradeExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        // A client load with Tough As Nails listed as loaded; the backpack mod's tab event comes
        // first, and the client side is what registers the GUI tab factory used further down.
        var backpackTab = ModLoader.load(DrinkUpgradeMod.class, Dist.CLIENT, "toughasnails").get(0);
        for (var item : backpackTab.entries()) {
            // That tab holds the mod's two upgrade items, so the cast holds.
            System.out.println(item.getId() + ": " + ((DrinkUpgradeItem) item).getFilterSlotCount() + " filter slots, in tab " + backpackTab.getTabKey());
        }

        ServerLevel level = new ServerLevel();
        Player player = new Player(level, 0, 64, 0);
        var thirst = ThirstHelper.getThirst(player);
        // By the tests, stub water adds 6 and drinks are at least 100 ticks apart, so the loop
        // below should report a drink at tick 0 (8 to 14) and one at tick 100 (14 to 20), as 14 is
        // under the half-level limit of 17.
        thirst.setThirst(8);
        var backpack = new BackpackWrapper(3);
        ItemStack upgrade = new ItemStack(DrinkUpgradeMod.ADVANCED_DRINK_UPGRADE.get(), 1);
        var wrapper = (DrinkUpgradeWrapper) backpack.addUpgrade(upgrade);
        var inventory = backpack.getInventoryHandler();
        for (int slot = 0; slot < 3; slot++) {
            inventory.setStackInSlot(slot, Items.water());
        }
        for (long time = 0; time <= 100; time++) {
            level.setGameTime(time);
            int before = thirst.getThirst();
            // Snapshot before the tick; a drink puts a new stack object in its slot, so the
            // reference check below finds the changed slot.
            ItemStack[] held = {inventory.getStackInSlot(0), inventory.getStackInSlot(1), inventory.getStackInSlot(2)};
            backpack.tick(player);
            for (int slot = 0; slot < 3; slot++) {
                ItemStack now = inventory.getStackInSlot(slot);
                if (now != held[slot]) {
                    System.out.println("tick " + time + ": slot " + slot + " " + held[slot].m_41720_().getId() + ", thirst " + before + " -> " + thirst.getThirst()
                            + ", back " + now.m_41720_().getId() + " tag " + now.m_41783_() + ", sound " + level.sounds.get(level.sounds.size() - 1));
                }
            }
        }

        var type = UpgradeContainerRegistry.<DrinkUpgradeWrapper, DrinkUpgradeContainer>get(DrinkUpgradeMod.ADVANCED_DRINK_UPGRADE.getId());
        var server = type.create(player, 1, wrapper);
        // A second wrapper over a copy of the upgrade, held by a player in a client-side level,
        // plays the client's part; its setting changes reach the server container.
        var client = type.create(new Player(new Level(true), 0, 64, 0), 1, DrinkUpgradeItem.TYPE.create(backpack, upgrade.m_41777_(), saved -> { }));
        var tab = UpgradeGuiManager.getTabFactory(type).create(client, new Position(0, 0), null);
        tab.open();
        for (Object child : tab.children) {
            // Clicks only the thirst-level toggle, once, moving it off the default half level.
            if (child instanceof ToggleButton<?> button && button.definition() == DrinkUpgradeTab.THIRST_LEVEL) button.click();
        }
        System.out.println("thirst level after one click: client " + client.getDrinkAtThirstLevel().m_7912_() + ", server " + server.getDrinkAtThirstLevel().m_7912_());
    }
}
