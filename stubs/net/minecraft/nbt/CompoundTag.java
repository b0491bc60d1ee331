// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(get(key)); }
    public long getLong(String key) { return get(key) instanceof Long l ? l : 0; }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128473_(String key) { remove(key); }
    public boolean m_128456_() { return isEmpty(); }
    /**
     * A shallow map clone; Minecraft's copy also copies nested tags.
     */
    public CompoundTag copy() { return (CompoundTag) clone(); }
}
