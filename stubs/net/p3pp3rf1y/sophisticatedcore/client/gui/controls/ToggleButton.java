// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.function.IntConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TextureBlitData;

public record ToggleButton<T>(Position position, ButtonDefinition.Toggle<T> definition, IntConsumer onClick, Supplier<T> state) {
    /**
     * Always passes 0; Sophisticated Core passes the mouse button actually pressed.
     */
    public void click() { onClick.accept(0); }
    public StateData stateData() { return definition.stateData().get(state.get()); }

    public record StateData(TextureBlitData icon, Component tooltip) {
    }
}
