/*
 * JUnit tests for the drink upgrade, run on the stubs: before each test the mod loads as a
 * dedicated server with Tough As Nails present, and one advanced upgrade is worn in a two-slot
 * backpack. Most tests fill slots, set thirst and tick through drinksAt, which counts a drink
 * whenever the level records a new sound, and move game time in steps of 100 to clear the drink
 * cooldown. Fields are fresh for each test, but the stubs' statics (side, loaded mods, thirst
 * switch, registered tab factories) outlive it, so loadAndWear reloads and re-enables thirst, and
 * one test is ordered first.
 */
package upgrades.drink;

import static com.solnotix.drinkupgrade.DrinkUpgradeMod.ADVANCED_DRINK_UPGRADE;
import static com.solnotix.drinkupgrade.DrinkUpgradeMod.DRINK_UPGRADE;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.solnotix.drinkupgrade.DrinkUpgradeMod;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import toughasnails.api.thirst.ThirstHelper;
import upgrades.drink.DrinkUpgradeWrapper.ThirstLevel;

// Test 1 runs before any client load has registered the tab.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DrinkUpgradeTest {
    /**
     * Server-side level; its sounds list is how drinksAt tells that a drink happened.
     */
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level, 0, 64, 0);
    /**
     * Only two slots, so a bottle that fits neither is dropped to the player.
     */
    private final BackpackWrapper backpack = new BackpackWrapper(2);
    /**
     * Kept so the client test can read the settings written into this stack's tag.
     */
    private ItemStack upgrade;
    private DrinkUpgradeWrapper wrapper;

    /**
     * The reload resets the side to dedicated server and the mod list to Tough As Nails only,
     * undoing tests that load otherwise; the static thirst switch is turned back on after the test
     * that turns it off.
     */
    @BeforeEach
    void loadAndWear() throws ReflectiveOperationException {
        ModLoader.load(DrinkUpgradeMod.class, Dist.DEDICATED_SERVER, "toughasnails");
        ThirstHelper.thirstEnabled = true;
        wrapper = (DrinkUpgradeWrapper) backpack.addUpgrade(upgrade = new ItemStack(ADVANCED_DRINK_UPGRADE.get(), 1));
    }

    /**
     * Null once the backpack already holds as many of the item as it allows; with the advanced
     * upgrade worn by loadAndWear, a second one gives null in the first test.
     */
    private DrinkUpgradeWrapper wear(RegistryObject<DrinkUpgradeItem> item) {
        return (DrinkUpgradeWrapper) backpack.addUpgrade(new ItemStack(item.get(), 1));
    }

    private static UpgradeContainerType<DrinkUpgradeWrapper, DrinkUpgradeContainer> type(RegistryObject<DrinkUpgradeItem> item) {
        return UpgradeContainerRegistry.get(item.getId());
    }

    private void put(int slot, ItemStack stack) {
        backpack.getInventoryHandler().setStackInSlot(slot, stack);
    }

    private ItemStack in(int slot) {
        return backpack.getInventoryHandler().getStackInSlot(slot);
    }

    /**
     * Ticks once at the current game time and reports whether any sound was played; game time is
     * left alone, so callers move it past the cooldown themselves.
     */
    private boolean drinksAt(int thirst) {
        ThirstHelper.getThirst(player).setThirst(thirst);
        int sounds = level.sounds.size();
        backpack.tick(player);
        return level.sounds.size() > sounds;
    }

    @Test
    void loadingRegistersBothUpgradesAndABackpackTakesOneOfEach() {
        assertEquals("drinkupgrade:drink_upgrade", DRINK_UPGRADE.get().getId().toString());
        // The basic upgrade can still be worn beside the advanced one; its filter has 9 slots
        // against the advanced 16.
        assertEquals(9, wear(DRINK_UPGRADE).getFilterLogic().getFilterHandler().getSlots());
        assertEquals(16, wrapper.getFilterLogic().getFilterHandler().getSlots());
        assertNull(wear(ADVANCED_DRINK_UPGRADE));
    }

    @Test
    void bothItemsGoIntoTheBackpackTabOnly() throws ReflectiveOperationException {
        // Loaded without Tough As Nails; the second event is the food and drinks tab, which gets
        // nothing.
        var tabs = ModLoader.load(DrinkUpgradeMod.class, Dist.DEDICATED_SERVER);
        assertEquals(List.of(DRINK_UPGRADE.get(), ADVANCED_DRINK_UPGRADE.get()), tabs.get(0).entries());
        assertEquals(List.of(), tabs.get(1).entries());
    }

    @Test
    @Order(1)
    void bothItemsShareOneContainerTypeWhoseTabOnlyTheClientRegisters() throws ReflectiveOperationException {
        var type = type(DRINK_UPGRADE);
        assertSame(type, type(ADVANCED_DRINK_UPGRADE));
        // The dedicated-server load in loadAndWear registers no factory; only the client load on
        // the next line adds one.
        assertNull(UpgradeGuiManager.getTabFactory(type));
        ModLoader.load(DrinkUpgradeMod.class, Dist.CLIENT);
        var container = type.create(player, 0, wear(DRINK_UPGRADE));
        assertInstanceOf(DrinkUpgradeTab.Basic.class, UpgradeGuiManager.getTabFactory(type).create(container, new Position(0, 0), null));
    }

    @Test
    void tickDrinksTheFirstDrinkAndPutsTheBottleBackElsewhereOrDropsIt() {
        // The empty bottle in slot 0 is passed over, so the water in slot 1 is drunk and a bottle
        // takes its place.
        put(0, new ItemStack(Items.f_42590_, 1));
        put(1, Items.water());
        assertTrue(drinksAt(10));
        assertSame(Items.f_42590_, in(1).m_41720_());
        // The stub potion's bottle keeps the potion tag, so this checks that the bottle put back
        // has none.
        assertFalse(in(1).m_41782_());
        assertEquals(List.of(SoundEvents.f_11911_), level.sounds);
        // Honey in slot 0 comes first now; time 100 clears the cooldown from the drink at 0, and
        // its bottle joins the one in slot 1, making 2.
        put(0, new ItemStack(Items.HONEY_BOTTLE, 3));
        level.setGameTime(100);
        assertTrue(drinksAt(0));
        assertEquals(2, in(1).getCount());
        // With slot 1 holding water again, the next bottle finds no slot to join and is dropped.
        put(1, Items.water());
        level.setGameTime(200);
        assertTrue(drinksAt(0));
        assertSame(Items.f_42590_, player.dropped.get(0).m_41720_());
    }

    @Test
    void theClientSideNonPlayersQuenchedPlayersAndTheCooldownDrinkNothing() {
        put(0, Items.water());
        put(1, Items.water());
        Player clientPlayer = new Player(new Level(true), 0, 64, 0);
        ThirstHelper.getThirst(clientPlayer).setThirst(0);
        // A client-side player and an entity that is not a player both leave the water untouched,
        // as the check on slot 0 shows.
        backpack.tick(clientPlayer);
        wrapper.tick(new Entity(level, 0, 64, 0), level, new BlockPos(0, 64, 0));
        assertFalse(drinksAt(20));
        assertSame(Items.POTION, in(0).m_41720_());
        // A first drink can happen at time 0; after it, 99 is too early and 100 is not.
        assertTrue(drinksAt(0));
        level.setGameTime(99);
        assertFalse(drinksAt(0));
        level.setGameTime(100);
        assertTrue(drinksAt(0));
    }

    // The probe finds 6 for water; honey restores no thirst, so it counts as 4.
    @Test
    void halfAndFullLevelsWeighTheProbedValueOr4() {
        // At the default half level, water worth 6 is drunk at 17 but not 18: 17 plus half of 6
        // reaches 20, while 18 plus 3 passes it.
        put(0, Items.water());
        assertFalse(drinksAt(18));
        assertTrue(drinksAt(17));
        put(0, Items.water());
        put(1, new ItemStack(Items.HONEY_BOTTLE, 1));
        // At full, after time 100 clears the cooldown, 16 drinks and 17 does not; the bottle in
        // slot 1 shows the honey, counted as 4, was drunk, and 16 plus 4 is 20.
        wrapper.setDrinkAtThirstLevel(ThirstLevel.FULL);
        level.setGameTime(100);
        assertFalse(drinksAt(17));
        assertTrue(drinksAt(16));
        assertSame(Items.f_42590_, in(1).m_41720_());
    }

    @Test
    void aHurtPlayerDrinksAtOnceUnlessTurnedOff() {
        // Water at thirst 19 on the full level is too much by itself, so only the hurt rule can
        // make it drink; with the default setting, 19.95 of 20 health does not trigger it, while
        // 19 does once the setting is on.
        wrapper.setDrinkAtThirstLevel(ThirstLevel.FULL);
        put(0, Items.water());
        player.setHealth(19.95f);
        assertFalse(drinksAt(19));
        player.setHealth(19);
        wrapper.setDrinkImmediatelyWhenHurt(false);
        assertFalse(drinksAt(19));
        wrapper.setDrinkImmediatelyWhenHurt(true);
        assertTrue(drinksAt(19));
    }

    @Test
    void theFoodLevelCountsWithoutToughAsNailsOrWithThirstOff() throws ReflectiveOperationException {
        // Without Tough As Nails, food level 10 makes the honey drink though thirst is set to 20.
        ModLoader.load(DrinkUpgradeMod.class, Dist.DEDICATED_SERVER);
        put(0, new ItemStack(Items.HONEY_BOTTLE, 2));
        player.m_36324_().setFoodLevel(10);
        assertTrue(drinksAt(20));
        ModLoader.load(DrinkUpgradeMod.class, Dist.DEDICATED_SERVER, "toughasnails");
        ThirstHelper.thirstEnabled = false;
        level.setGameTime(100);
        assertTrue(drinksAt(20));
    }

    @Test
    void theFilterTakesOnlyDrinksOnlyWhatItLetsThroughIsDrunkAndTheBasicOneStripsDamage() {
        var filter = wrapper.getFilterLogic().getFilterHandler();
        ItemStack bottle = new ItemStack(Items.f_42590_, 1);
        // Getting the same stack back means the empty bottle was refused.
        assertSame(bottle, filter.insertItem(0, bottle, false));
        filter.insertItem(0, Items.water(), false);
        // Honey is first in the backpack, but only the water the filter holds is drunk.
        put(0, new ItemStack(Items.HONEY_BOTTLE, 1));
        put(1, Items.water());
        assertTrue(drinksAt(10));
        assertSame(Items.HONEY_BOTTLE, in(0).m_41720_());
        // The advanced filter keeps this Damage entry; the basic filter's slot drops it.
        ItemStack damaged = Items.water();
        damaged.m_41783_().put("Damage", 3);
        filter.setStackInSlot(1, damaged.m_41777_());
        var basicFilter = wear(DRINK_UPGRADE).getFilterLogic().getFilterHandler();
        basicFilter.setStackInSlot(0, damaged);
        assertTrue(filter.getStackInSlot(1).m_41783_().m_128441_("Damage"));
        assertFalse(basicFilter.getStackInSlot(0).m_41783_().m_128441_("Damage"));
    }

    @Test
    void clientSettingsReachTheServerContainer() {
        var server = type(ADVANCED_DRINK_UPGRADE).create(player, 0, wrapper);
        // The client container works on its own wrapper over a copy of the upgrade, yet its
        // changes land in the original stack's tag and in the server wrapper.
        var client = type(ADVANCED_DRINK_UPGRADE).create(new Player(new Level(true), 0, 64, 0), 0, DrinkUpgradeItem.TYPE.create(backpack, upgrade.m_41777_(), saved -> { }));
        client.setDrinkAtThirstLevel(ThirstLevel.FULL);
        client.setDrinkImmediatelyWhenHurt(false);
        assertEquals(ThirstLevel.FULL, client.getDrinkAtThirstLevel());
        assertEquals("full", upgrade.m_41783_().m_128461_("drinkAtThirstLevel"));
        assertFalse(wrapper.shouldDrinkImmediatelyWhenHurt());
        CompoundTag message = new CompoundTag();
        // An unknown level name falls back to HALF, replacing the FULL set above, and the
        // allow-list flag in the same message reaches the filter logic.
        message.m_128359_("drinkAtThirstLevel", "sideways");
        message.m_128379_("isAllowList", false);
        server.handleMessage(message);
        assertEquals(ThirstLevel.HALF, wrapper.getDrinkAtThirstLevel());
        assertFalse(wrapper.getFilterLogic().isAllowList());
    }

    @Test
    void tabsLayOutTheFilterAndTheAdvancedButtonsChangeTheSettings() throws ReflectiveOperationException {
        ModLoader.load(DrinkUpgradeMod.class, Dist.CLIENT);
        List<?> buttons = List.of();
        // The advanced item must come last, since buttons keeps the toggles of the last tab
        // opened.
        for (RegistryObject<DrinkUpgradeItem> item : List.of(DRINK_UPGRADE, ADVANCED_DRINK_UPGRADE)) {
            boolean advanced = item == ADVANCED_DRINK_UPGRADE;
            var container = type(item).create(player, 0, advanced ? wrapper : wear(item));
            var tab = UpgradeGuiManager.getTabFactory(type(item)).create(container, new Position(10, 20), null);
            tab.open();
            // Index 3 of the basic 9 slots and index 4 of the advanced 16 both sit at x 13 with
            // the tab at x 10, the advanced one 20 lower.
            var secondRow = container.getFilterLogicContainer().filterSlots.get(advanced ? 4 : 3);
            assertEquals(List.of(13, advanced ? 82 : 62), List.of(secondRow.x, secondRow.y));
            buttons = tab.children.stream().filter(ToggleButton.class::isInstance).toList();
            assertEquals(advanced ? 2 : 0, buttons.size());
        }
        // The thirst toggle starts at half, shows any after two clicks and half again after three;
        // tooltips match keys because the stub Component's text is its key.
        var thirstLevel = (ToggleButton<?>) buttons.get(0);
        thirstLevel.click();
        thirstLevel.click();
        assertEquals("upgrade.drinkupgrade.thirst_any", thirstLevel.stateData().tooltip().getString());
        thirstLevel.click();
        assertEquals("upgrade.drinkupgrade.thirst_half", thirstLevel.stateData().tooltip().getString());
        var whenHurt = (ToggleButton<?>) buttons.get(1);
        whenHurt.click();
        assertEquals("upgrade.drinkupgrade.ignore_health", whenHurt.stateData().tooltip().getString());
    }
}
