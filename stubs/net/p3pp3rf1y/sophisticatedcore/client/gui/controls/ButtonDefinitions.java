// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.Map;

public class ButtonDefinitions {
    public static <T> ButtonDefinition.Toggle<T> createToggleButtonDefinition(Map<T, ToggleButton.StateData> stateData) {
        return new ButtonDefinition.Toggle<>(stateData);
    }

    public static Map<Boolean, ToggleButton.StateData> getBooleanStateData(ToggleButton.StateData on, ToggleButton.StateData off) {
        return Map.of(true, on, false, off);
    }
}
