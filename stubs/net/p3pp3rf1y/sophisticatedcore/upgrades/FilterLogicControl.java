// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class FilterLogicControl<L, C> {
    private final Position position;
    private final FilterLogicContainer<?> container;
    private final int slotsPerRow;

    FilterLogicControl(Position position, FilterLogicContainer<?> container, int slotsPerRow) {
        this.position = position;
        this.container = container;
        this.slotsPerRow = slotsPerRow;
    }

    public void moveSlotsToView() {
        for (int i = 0; i < container.filterSlots.size(); i++) {
            var slot = container.filterSlots.get(i);
            slot.x = position.x() + i % slotsPerRow * 18;
            slot.y = position.y() + i / slotsPerRow * 18;
        }
    }

    public static class Basic extends FilterLogicControl<FilterLogic, FilterLogicContainer<FilterLogic>> {
        public Basic(StorageScreenBase<?> screen, Position position, FilterLogicContainer<FilterLogic> container, int slotsPerRow) {
            super(position, container, slotsPerRow);
        }
    }

    /**
     * Adds nothing over Basic here; Sophisticated Core's Advanced control also shows match-setting
     * buttons.
     */
    public static class Advanced extends Basic {
        public Advanced(StorageScreenBase<?> screen, Position position, FilterLogicContainer<FilterLogic> container, int slotsPerRow) {
            super(screen, position, container, slotsPerRow);
        }
    }
}
