// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public class FilterLogicContainer<T extends FilterLogic> {
    public final List<Slot> filterSlots = new ArrayList<>();
    private final Supplier<T> filterLogic;

    public FilterLogicContainer(Supplier<T> filterLogic, UpgradeContainerBase<?, ?> container, Consumer<Slot> addSlot) {
        this.filterLogic = filterLogic;
        for (int i = 0; i < filterLogic.get().getFilterHandler().getSlots(); i++) {
            filterSlots.add(new Slot());
            addSlot.accept(filterSlots.get(i));
        }
    }

    public void handleMessage(CompoundTag data) {
        // Only the isAllowList key is read; other filter settings are ignored.
        if (data.m_128441_("isAllowList")) filterLogic.get().setAllowList(data.m_128471_("isAllowList"));
    }
}
