// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<ItemStack> dropped = new ArrayList<>();
    private final FoodData foodData = new FoodData();
    private float health = 20;

    public Player(Level level, double x, double y, double z) { super(level, x, y, z); }
    public FoodData m_36324_() { return foodData; }
    public float m_21223_() { return health; }
    /**
     * Fixed, unlike Minecraft's attribute-based maximum.
     */
    public float m_21233_() { return 20; }
    public void setHealth(float health) { this.health = health; }
    /**
     * Only recorded; Minecraft builds an item entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) { dropped.add(stack); }
}
