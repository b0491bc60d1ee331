// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.network.chat.Component;

public class TranslationHelper {
    public static final TranslationHelper INSTANCE = new TranslationHelper();

    public Component translUpgrade(String name) { return Component.m_237115_("gui.sophisticatedcore.upgrades." + name); }
    public Component translUpgradeTooltip(String name) { return Component.m_237115_("gui.sophisticatedcore.upgrades." + name + ".tooltip"); }
}
