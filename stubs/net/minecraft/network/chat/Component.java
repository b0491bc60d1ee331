// Stand-in for Minecraft's text; no language is loaded, so a key is its text.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237115_(String key) { return new Component(key); }
}
