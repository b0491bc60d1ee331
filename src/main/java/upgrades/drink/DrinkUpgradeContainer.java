/*
 * Holds the open settings of one drink upgrade and moves changes between the screen and the
 * wrapper. Setters called from the tab write the wrapper straight away and, on the client, send a
 * tag to the server, where handleMessage reads the same keys and writes the server's wrapper.
 * Filter slots come from a FilterLogicContainer built over the wrapper's filter logic.
 */
package upgrades.drink;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicContainer;

public class DrinkUpgradeContainer extends UpgradeContainerBase<DrinkUpgradeWrapper, DrinkUpgradeContainer> {
    private final FilterLogicContainer<FilterLogic> filterLogicContainer;
    private final Player player;

    public DrinkUpgradeContainer(Player player, int upgradeContainerId, DrinkUpgradeWrapper upgradeWrapper, UpgradeContainerType<DrinkUpgradeWrapper, DrinkUpgradeContainer> type) {
        super(player, upgradeContainerId, upgradeWrapper, type);
        this.player = player;
        // The last argument adds each filter slot to this container's slot list, so the tab's
        // filter control can later move them into view.
        filterLogicContainer = new FilterLogicContainer<>(upgradeWrapper::getFilterLogic, this, slot -> slots.add(slot));
    }

    @Override
    public void handleMessage(CompoundTag data) {
        // Filter changes arrive through the same message channel, so every tag goes to the filter
        // container first; the two drink settings are then read under their own keys, each guarded
        // separately, so a tag carrying one leaves the other unchanged.
        filterLogicContainer.handleMessage(data);
        if (data.m_128441_("drinkAtThirstLevel")) {
            upgradeWrapper.setDrinkAtThirstLevel(DrinkUpgradeWrapper.ThirstLevel.fromName(data.m_128461_("drinkAtThirstLevel")));
        }
        if(data.m_128441_("drinkImmediatelyWhenHurt")) {
            upgradeWrapper.setDrinkImmediatelyWhenHurt(data.m_128471_("drinkImmediatelyWhenHurt"));
        }
    }

    public FilterLogicContainer<FilterLogic> getFilterLogicContainer() {
        return filterLogicContainer;
    }

    public DrinkUpgradeWrapper getWrapper() {
        return upgradeWrapper;
    }

    public DrinkUpgradeWrapper.ThirstLevel getDrinkAtThirstLevel() {
        return upgradeWrapper.getDrinkAtThirstLevel();
    }

    public void setDrinkAtThirstLevel(DrinkUpgradeWrapper.ThirstLevel drinkAtThirstLevel) {
        // On the client the change is also sent to the server. The wrapper is updated here
        // either way, so the button shows the new state at once.
        if (player.m_9236_().f_46443_) {
            CompoundTag data = new CompoundTag();
            // The key must match the one handleMessage reads on the server; the level travels as
            // the name from m_7912_ and is turned back with ThirstLevel.fromName.
            data.m_128359_("drinkAtThirstLevel", drinkAtThirstLevel.m_7912_());
            sendDataToServer(() -> data);
        }

        upgradeWrapper.setDrinkAtThirstLevel(drinkAtThirstLevel);
    }

    public boolean shouldDrinkImmediatelyWhenHurt() {
        return upgradeWrapper.shouldDrinkImmediatelyWhenHurt();
    }

    public void setDrinkImmediatelyWhenHurt(boolean drinkImmediatelyWhenHurt) {
        // Same pattern as setDrinkAtThirstLevel: send the change from the client, and always
        // apply it locally.
        if (player.m_9236_().f_46443_) {
            CompoundTag data = new CompoundTag();
            // The key must match the one handleMessage reads on the server.
            data.m_128379_("drinkImmediatelyWhenHurt", drinkImmediatelyWhenHurt);
            sendDataToServer(() -> data);
        }
        upgradeWrapper.setDrinkImmediatelyWhenHurt(drinkImmediatelyWhenHurt);
    }
}
