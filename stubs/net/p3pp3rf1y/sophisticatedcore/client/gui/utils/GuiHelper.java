// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;

public class GuiHelper {
    public static ToggleButton.StateData getButtonStateData(UV uv, String tooltip, Dimension dimension) {
        ResourceLocation controls = new ResourceLocation("sophisticatedcore", "textures/gui/gui_controls.png");
        return new ToggleButton.StateData(new TextureBlitData(controls, Dimension.SQUARE_256, uv, dimension), new Component(tooltip));
    }
}
