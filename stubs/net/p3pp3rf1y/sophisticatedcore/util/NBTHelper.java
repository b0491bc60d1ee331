// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.util;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;

public class NBTHelper {
    public static Optional<Long> getLong(ItemStack stack, String key) { return get(stack, key).map(tag -> tag.getLong(key)); }
    public static Optional<Boolean> getBoolean(ItemStack stack, String key) { return get(stack, key).map(tag -> tag.m_128471_(key)); }
    public static void setLong(ItemStack stack, String key, long value) { tag(stack).put(key, value); }
    public static void setBoolean(ItemStack stack, String key, boolean value) { tag(stack).m_128379_(key, value); }
    public static void setEnumConstant(ItemStack stack, String key, StringRepresentable value) { tag(stack).m_128359_(key, value.m_7912_()); }

    public static <T> Optional<T> getEnumConstant(ItemStack stack, String key, Function<String, T> fromName) {
        return get(stack, key).map(tag -> fromName.apply(tag.m_128461_(key)));
    }

    private static Optional<CompoundTag> get(ItemStack stack, String key) {
        return Optional.ofNullable(stack.m_41783_()).filter(tag -> tag.m_128441_(key));
    }

    private static CompoundTag tag(ItemStack stack) {
        if (!stack.m_41782_()) stack.m_41751_(new CompoundTag());
        return stack.m_41783_();
    }
}
