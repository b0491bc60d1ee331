/*
 * Drinks tagged items from a storage's inventory on the player's behalf during server ticks. tick
 * enforces a cooldown kept in the upgrade's NBT, then autoDrinkFromBackpack reads current thirst
 * and findDrinkSlot picks a slot; the item is consumed and any leftover is put back into the
 * inventory. findDrinkSlot needs a slot to be tagged, to pass the filter, and either to meet the
 * configured thirst threshold or to be allowed by the "drink when hurt" setting. The threshold
 * compares against each item's restoration value, which is measured once on a fake player and
 * cached in memory.
 */
package upgrades.drink;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IFilteredUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;
import net.p3pp3rf1y.sophisticatedcore.util.NBTHelper;

import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

public class DrinkUpgradeWrapper extends UpgradeWrapperBase<DrinkUpgradeWrapper, DrinkUpgradeItem> implements ITickableUpgrade, IFilteredUpgrade {

    private static final String TAN_MODID = "toughasnails";
    /**
     * Added to the current game time after each successful drink to give the "nextDrinkTime"
     * stored in the upgrade.
     */
    private static final long DRINK_COOLDOWN_TICKS = 100; // 5 seconds
    private final FilterLogic filterLogic;

    /**
     * Re-entry guard: cleaning calls setStackInSlot, which saves again, and that save would
     * otherwise clean again without end.
     */
    private boolean isCleaning = false;

    /**
     * Keyed by item only, so every stack of the same item shares one measured restoration value;
     * it lives only as long as this wrapper.
     */
    private final Map<Item, Integer> thirstCache = new HashMap<>();

    private static final TagKey<Item> DRINKS_TAG = ItemTags.create(new ResourceLocation("drinkupgrade", "thirst_drinks"));

    public DrinkUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
        // Defaults to 9 filter slots when the upgrade stack's item is not a DrinkUpgradeItem.
        int filterSlots = 9;
        if (upgrade.m_41720_() instanceof DrinkUpgradeItem drinkUpgradeItem) {
            filterSlots = drinkUpgradeItem.getFilterSlotCount();
        }

        Consumer<ItemStack> finalSaveHandler;
        // Upgrades with more than 9 filter slots keep the plain save handler and never have Damage
        // tags stripped.
        if (filterSlots <= 9) { // Only for upgrades with at most 9 filter slots
            finalSaveHandler = (stack) -> {
                // This runs every time the upgrade's data is saved.
                // Strip Damage tags from filter stacks; the flag guards against re-entry.
                if (!isCleaning) {
                    isCleaning = true;
                    try {
                        cleanFilterDurability();
                    } finally {
                        isCleaning = false;
                    }
                }
                // After cleaning, save the upgrade's data.
                upgradeSaveHandler.accept(stack);
            };
        } else {
            finalSaveHandler = upgradeSaveHandler;
        }

        // isBaseDrink limits the filter to tagged items, the same tag findDrinkSlot checks.
        this.filterLogic = new FilterLogic(upgrade, finalSaveHandler, filterSlots, this::isBaseDrink);
    }

    // Removes leftover Damage tags from the filter stacks
    private void cleanFilterDurability() {
        FilterLogic.ObservableFilterItemStackHandler handler = filterLogic.getFilterHandler();
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack filterStack = handler.getStackInSlot(i);
            // Only stacks whose tag holds a "Damage" key are replaced. If removing it leaves the
            // tag empty, the tag is cleared, so the stack compares like an untagged one.
            if (!filterStack.m_41619_() && filterStack.m_41782_() && filterStack.m_41783_().m_128441_("Damage")) {
                ItemStack cleanStack = filterStack.m_41777_();
                cleanStack.m_41783_().m_128473_("Damage");
                if (cleanStack.m_41783_().m_128456_()) {
                    cleanStack.m_41751_(null);
                }
                handler.setStackInSlot(i, cleanStack); // Triggers another save; isCleaning prevents recursion
            }
        }
    }

    @Override
    public void tick(@Nullable Entity entity, Level world, BlockPos pos) {
        // Stops early unless the entity is a Player; a null entity also fails the instanceof
        // check.
        if (world.f_46443_ || !(entity instanceof Player player)) return;
        // A missing key reads as 0, so a new upgrade may drink on its first tick.
        long nextDrinkTime = NBTHelper.getLong(upgrade, "nextDrinkTime").orElse(0L);
        if (world.m_46467_() < nextDrinkTime) return;
        InventoryHandler handler = storageWrapper.getInventoryHandler();
        if (handler == null) return;
        boolean drankSomething = autoDrinkFromBackpack(handler, player, world);
        if (drankSomething) {
            // The cooldown starts only after a drink. Ticks that find nothing to drink check again
            // on the next tick.
            NBTHelper.setLong(upgrade, "nextDrinkTime", world.m_46467_() + DRINK_COOLDOWN_TICKS);
            save();
        }
    }

    private boolean autoDrinkFromBackpack(IItemHandler handler, Player player, Level world) {
        int currentThirst;
        // Both thirst sources are measured against 20. For example, a thirst of 14 gives 6
        // missing, and a thirst of 20 or more stops here.
        int maxThirst = 20;
        if (ModList.get().isLoaded(TAN_MODID) && ThirstHelper.isThirstEnabled()) {
            IThirst thirstStats = ThirstHelper.getThirst(player);
            // If Tough As Nails is active but has no thirst data for this player, nothing is
            // drunk.
            if (thirstStats == null) return false;
            currentThirst = thirstStats.getThirst();
        } else {
            currentThirst = player.m_36324_().m_38702_();
        }
        int missingThirst = maxThirst - currentThirst;
        if (missingThirst <= 0) return false;

        int drinkSlot = findDrinkSlot(handler, player, missingThirst, world);
        if (drinkSlot == -1) return false;

        // Takes one item for real (simulate is false). An empty result means the slot could not
        // give one up.
        ItemStack drinkToUse = handler.extractItem(drinkSlot, 1, false);
        if (drinkToUse.m_41619_()) return false;

        ItemStack result = drinkToUse.m_41671_(world, player);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11911_, SoundSource.PLAYERS, 0.8f, 1.0f);

        if (!result.m_41619_()) {
            ItemStack finalResult = result.m_41777_();
            // For this particular result item, the "Potion" and "CustomPotionEffects" keys are
            // removed, and an emptied tag is dropped, so the leftover can stack with plain ones.
            if (finalResult.m_41720_() == Items.f_42590_ && finalResult.m_41782_()) {
                CompoundTag tag = finalResult.m_41783_();
                if (tag != null) {
                    tag.m_128473_("Potion");
                    tag.m_128473_("CustomPotionEffects");
                    if (tag.m_128456_()) finalResult.m_41751_(null);
                }
            }

            // If the drink slot is now empty, the leftover goes straight into it. Otherwise it is
            // inserted there first, then into every slot in turn, and whatever still doesn't fit
            // goes to the player.
            if (handler.getStackInSlot(drinkSlot).m_41619_()) {
                if (handler instanceof IItemHandlerModifiable modifiableHandler) {
                    modifiableHandler.setStackInSlot(drinkSlot, finalResult);
                } else {
                    handler.insertItem(drinkSlot, finalResult, false);
                }
            } else {
                ItemStack remainingStack = handler.insertItem(drinkSlot, finalResult, false);
                if (!remainingStack.m_41619_()) {
                    for (int i = 0; i < handler.getSlots() && !remainingStack.m_41619_(); i++) {
                        remainingStack = handler.insertItem(i, remainingStack, false);
                    }
                }
                if (!remainingStack.m_41619_()) {
                    player.m_36176_(remainingStack, false);
                }
            }
        }
        // Returns true once an item has been consumed, even if it left nothing behind.
        return true;
    }

    /**
     * Returns the first matching slot in index order, or -1 if none matches.
     */
    private int findDrinkSlot(IItemHandler handler, Player player, int missingThirst, Level world) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (stack.m_41619_()) continue;

            if (!stack.m_204117_(DRINKS_TAG)) continue;

            if (!filterLogic.matchesFilter(stack)) continue;

            // The 0.1 margin stops tiny fractional health losses from counting as hurt.
            boolean isPlayerHurt = player.m_21223_() < player.m_21233_() - 0.1f;

            // The hurt branch skips the threshold, but it still needs some thirst to be missing.
            if (isThirstyEnoughForDrink(missingThirst, stack, world) || (shouldDrinkImmediatelyWhenHurt() && missingThirst > 0 && isPlayerHurt)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isThirstyEnoughForDrink(int missingThirst, ItemStack stack, Level world) {
        ThirstLevel config = getDrinkAtThirstLevel();
        if (config == ThirstLevel.ANY) return missingThirst > 0;
        int value = getSimulatedRestorationValue(stack, world);
        // Uses integer division. For a value of 5, missing thirst must be at least 2; for 6, at
        // least 3. FULL needs the whole value.
        if (config == ThirstLevel.HALF) return missingThirst >= value / 2;
        return missingThirst >= value;
    }

    private int getSimulatedRestorationValue(ItemStack stack, Level world) {
        // A cached value skips the fake-player measurement entirely.
        if (thirstCache.containsKey(stack.m_41720_())) return thirstCache.get(stack.m_41720_());
        if (world instanceof ServerLevel serverWorld) {
            try {
                FakePlayer fakePlayer = FakePlayerFactory.getMinecraft(serverWorld);
                IThirst fakeThirstStats = ThirstHelper.getThirst(fakePlayer);
                if (fakeThirstStats == null) {
                    return 4;
                }
                // Thirst is set to 0 before a copy is consumed, so the thirst afterwards equals
                // the amount the item restored.
                fakeThirstStats.setThirst(0);
                stack.m_41777_().m_41671_(world, fakePlayer);
                int restored = fakeThirstStats.getThirst();
                // Results of zero or less, a missing thirst capability, exceptions and non-server
                // levels all return 4 without caching, so they are measured again on the next
                // call.
                if (restored <= 0) {
                    return 4;
                }
                thirstCache.put(stack.m_41720_(), restored);
                return restored;
            } catch (Exception e) {
                return 4;
            }
        }
        return 4;
    }

    /**
     * Also used as the FilterLogic predicate passed in the constructor.
     */
    private boolean isBaseDrink(ItemStack stack) {
        return stack.m_204117_(DRINKS_TAG);
    }

    public FilterLogic getFilterLogic() { return filterLogic; }
    @Override public boolean canBeDisabled() { return false; }

    public enum ThirstLevel implements StringRepresentable {
        ANY("any"), HALF("half"), FULL("full");
        private final String name;
        ThirstLevel(String name) { this.name = name; }
        @Override public String m_7912_() { return name; }
        public static ThirstLevel fromName(String name) {
            for (ThirstLevel level : values()) { if (level.name.equals(name)) return level; }
            // An unknown or missing name falls back to HALF, the same default
            // getDrinkAtThirstLevel uses.
            return HALF;
        }
        /**
         * Cycles ANY to HALF to FULL and back to ANY by wrapping the ordinal.
         */
        public ThirstLevel next() { return values()[(this.ordinal() + 1) % values().length]; }
    }

    public ThirstLevel getDrinkAtThirstLevel() { return NBTHelper.getEnumConstant(upgrade, "drinkAtThirstLevel", ThirstLevel::fromName).orElse(ThirstLevel.HALF); }
    public void setDrinkAtThirstLevel(ThirstLevel level) { NBTHelper.setEnumConstant(upgrade, "drinkAtThirstLevel", level); save(); }
    /**
     * Defaults to true when the key has never been set.
     */
    public boolean shouldDrinkImmediatelyWhenHurt() { return NBTHelper.getBoolean(upgrade, "drinkImmediatelyWhenHurt").orElse(true); }
    public void setDrinkImmediatelyWhenHurt(boolean immediate) { NBTHelper.setBoolean(upgrade, "drinkImmediatelyWhenHurt", immediate); save(); }
}
