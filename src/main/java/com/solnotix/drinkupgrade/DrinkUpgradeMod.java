/*
 * Wires the drink upgrades into the game at load time. The constructor hooks two listeners and the
 * item register to the mod event bus. The register creates a basic and an advanced upgrade item,
 * and the creative-tab listener adds both to the Sophisticated Backpacks tab. The registry
 * listener binds both item ids to one shared container type and, on the client only, to the
 * settings tab factory.
 */
package com.solnotix.drinkupgrade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;

import org.jetbrains.annotations.Nullable;

import upgrades.drink.DrinkUpgradeContainer;
import upgrades.drink.DrinkUpgradeItem;
import upgrades.drink.DrinkUpgradeTab;
import upgrades.drink.DrinkUpgradeWrapper;

@Mod(DrinkUpgradeMod.MODID)
public class DrinkUpgradeMod {
    public static final String MODID = "drinkupgrade";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Caps each storage at one upgrade per item whatever backpack is asked about, while a group
     * limit of Integer.MAX_VALUE leaves grouping unrestricted; both items share this instance.
     */
    private static final IUpgradeCountLimitConfig LIMIT_ONE = new IUpgradeCountLimitConfig() {
        @Override
        public int getMaxUpgradesPerStorage(String backpack, @Nullable ResourceLocation backpackId) {
            return 1;
        }

        @Override
        public int getMaxUpgradesInGroupPerStorage(String backpack, UpgradeGroup group) {
            return Integer.MAX_VALUE;
        }
    };

    /**
     * Passes 9 as the filter slot count, and the outer lambda delays building the item until the
     * item registry fires.
     */
    public static final RegistryObject<DrinkUpgradeItem> DRINK_UPGRADE = ITEMS.register(
            "drink_upgrade",
            () -> new DrinkUpgradeItem(() -> 9, LIMIT_ONE)
    );

    /**
     * Same as the basic item but with 16 filter slots, which is above the 9-slot threshold that
     * DrinkUpgradeTab.construct checks.
     */
    public static final RegistryObject<DrinkUpgradeItem> ADVANCED_DRINK_UPGRADE = ITEMS.register(
            "advanced_drink_upgrade",
            () -> new DrinkUpgradeItem(() -> 16, LIMIT_ONE)
    );

    /**
     * One container type serves both items, so the container and tab code must handle both
     * variants.
     */
    private static final UpgradeContainerType<DrinkUpgradeWrapper, DrinkUpgradeContainer> DRINK_TYPE = new UpgradeContainerType<>(DrinkUpgradeContainer::new);

    public DrinkUpgradeMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::registerContainers);
        modBus.addListener(this::addCreative);
        ITEMS.register(modBus);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent e) {
        if (e.getTabKey() == ModItems.CREATIVE_TAB.getKey()) {
            e.accept(DRINK_UPGRADE);
            e.accept(ADVANCED_DRINK_UPGRADE);
        }
    }

    private void registerContainers(RegisterEvent e) {
        // RegisterEvent fires once per registry; returning for all but menu types keeps these
        // registrations to a single pass.
        if (!e.getRegistryKey().equals(ForgeRegistries.Keys.MENU_TYPES)) {
            return;
        }

        UpgradeContainerRegistry.register(DRINK_UPGRADE.getId(), DRINK_TYPE);
        UpgradeContainerRegistry.register(ADVANCED_DRINK_UPGRADE.getId(), DRINK_TYPE);

        // DistExecutor keeps the client GUI call off a dedicated server; the nested lambda is the
        // Supplier of Runnable shape it takes.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> UpgradeGuiManager.registerTab(DRINK_TYPE, DrinkUpgradeTab::construct));
    }

}
