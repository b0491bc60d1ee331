/*
 * Builds the client settings tab for a drink upgrade, choosing a basic or an advanced layout from
 * the size of the wrapper's filter. Both layouts place a filter control and store it in
 * filterLogicControl, which moveSlotsToTab uses to show the container's filter slots. The advanced
 * layout also adds two toggle buttons that read their state from the container and write it back
 * through the container's setters.
 */
package upgrades.drink;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinitions;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TextureBlitData;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TranslationHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.UV;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicControl;

public class DrinkUpgradeTab extends UpgradeSettingsTab<DrinkUpgradeContainer> {
    private static final ResourceLocation ICONS = new ResourceLocation("drinkupgrade", "textures/gui/upgrade_icons.png");

    /**
     * With 9 slots the Basic layout at 3 per row gives three rows; with 16, Advanced at 4 per row
     * gives four rows. A count of exactly 9 still picks Basic, because the test is strictly
     * greater.
     */
    public static DrinkUpgradeTab construct(DrinkUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
        // more than 9 filter slots means the advanced upgrade
        if (container.getWrapper().getFilterLogic().getFilterHandler().getSlots() > 9)
            return new Advanced(container, position, screen, 4);
        return new Basic(container, position, screen, 3);
    }

    /**
     * Set by each subclass constructor and null until then, so moveSlotsToTab relies on
     * construction having finished.
     */
    protected FilterLogicControl<FilterLogic, FilterLogicContainer<FilterLogic>> filterLogicControl;

    /**
     * Maps each of the three thirst levels to a 16 by 16 icon in this mod's 256 by 256 sheet, side
     * by side at u 0, 16 and 32 on the top row, with a translated label.
     */
    public static final ButtonDefinition.Toggle<DrinkUpgradeWrapper.ThirstLevel> THIRST_LEVEL = ButtonDefinitions.createToggleButtonDefinition(
            Map.of(
                    DrinkUpgradeWrapper.ThirstLevel.ANY, new ToggleButton.StateData(new TextureBlitData(ICONS, Dimension.SQUARE_256, new UV(0, 0), Dimension.SQUARE_16), Component.m_237115_("upgrade.drinkupgrade.thirst_any")),
                    DrinkUpgradeWrapper.ThirstLevel.HALF, new ToggleButton.StateData(new TextureBlitData(ICONS, Dimension.SQUARE_256, new UV(16, 0), Dimension.SQUARE_16), Component.m_237115_("upgrade.drinkupgrade.thirst_half")),
                    DrinkUpgradeWrapper.ThirstLevel.FULL, new ToggleButton.StateData(new TextureBlitData(ICONS, Dimension.SQUARE_256, new UV(32, 0), Dimension.SQUARE_16), Component.m_237115_("upgrade.drinkupgrade.thirst_full"))
            )
    );

    /**
     * The two states take their icons from GuiHelper's own button texture, not from ICONS, at u 96
     * and 112 on the row at v 16.
     */
    public static final ButtonDefinition.Toggle<Boolean> DRINK_WHEN_HURT = ButtonDefinitions.createToggleButtonDefinition(
            ButtonDefinitions.getBooleanStateData(
                    GuiHelper.getButtonStateData(new UV(96, 16), Component.m_237115_("upgrade.drinkupgrade.drink_hurt").getString(), Dimension.SQUARE_16),
                    GuiHelper.getButtonStateData(new UV(112, 16), Component.m_237115_("upgrade.drinkupgrade.ignore_health").getString(), Dimension.SQUARE_16)
            )
    );

    protected DrinkUpgradeTab(DrinkUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen, Component tabLabel, Component tooltip) {
        super(upgradeContainer, position, screen, tabLabel, tooltip);
    }

    @Override
    protected void moveSlotsToTab() {
        filterLogicControl.moveSlotsToView();
    }

    public static class Basic extends DrinkUpgradeTab {
        public Basic(DrinkUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen, int filterSlotsPerRow) {
            super(upgradeContainer, position, screen, TranslationHelper.INSTANCE.translUpgrade("drink"), TranslationHelper.INSTANCE.translUpgradeTooltip("drink"));
            // The filter starts 24 pixels below the tab's top edge and 3 in from its left.
            filterLogicControl = addHideableChild(new FilterLogicControl.Basic(screen, new Position(x + 3, y + 24), upgradeContainer.getFilterLogicContainer(), filterSlotsPerRow));
        }
    }

    public static class Advanced extends DrinkUpgradeTab {
        public Advanced(DrinkUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen, int filterSlotsPerRow) {
            super(upgradeContainer, position, screen, TranslationHelper.INSTANCE.translUpgrade("advanced_drink"), TranslationHelper.INSTANCE.translUpgradeTooltip("advanced_drink"));

            // A click asks the container for the current level and sets the one from next(). The
            // supplier rereads the container on each draw, and because the setter updates the
            // wrapper locally, the icon changes at once.
            addHideableChild(new ToggleButton<>(new Position(x + 3, y + 24), THIRST_LEVEL, button -> getContainer().setDrinkAtThirstLevel(getContainer().getDrinkAtThirstLevel().next()), () -> getContainer().getDrinkAtThirstLevel()));
            // Sits 18 pixels right of the thirst button at the same height; a click flips the
            // current flag.
            addHideableChild(new ToggleButton<>(new Position(x + 21, y + 24), DRINK_WHEN_HURT, button -> getContainer().setDrinkImmediatelyWhenHurt(!getContainer().shouldDrinkImmediatelyWhenHurt()), () -> getContainer().shouldDrinkImmediatelyWhenHurt()));
            // Lowered to y + 44, 20 pixels below the basic layout's filter, to leave the row at y
            // + 24 to the two buttons.
            filterLogicControl = addHideableChild(new FilterLogicControl.Advanced(screen, new Position(x + 3, y + 44), upgradeContainer.getFilterLogicContainer(), filterSlotsPerRow));
        }
    }
}
