// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public abstract class UpgradeSettingsTab<C> {
    public final List<Object> children = new ArrayList<>();
    protected final int x;
    protected final int y;
    private final C container;

    /**
     * Screen, label and tooltip are dropped here; Sophisticated Core's tab keeps them to draw
     * itself.
     */
    protected UpgradeSettingsTab(C container, Position position, StorageScreenBase<?> screen, Component tabLabel, Component tooltip) {
        this.container = container;
        x = position.x();
        y = position.y();
    }

    protected C getContainer() { return container; }
    protected abstract void moveSlotsToTab();
    public void open() { moveSlotsToTab(); }

    protected <T> T addHideableChild(T child) {
        children.add(child);
        return child;
    }
}
