/*
 * A block entity for a kitchen with nine input slots, an output slot at index 9 and a fuel slot at
 * index 10. Each server tick burns fuel down, matches a MushroomCookingRecipe against a copy of
 * the inputs and, while fuel burns, advances progress toward the recipe's cooking time, pulling
 * new fuel only when a recipe can actually run. On completion one item is taken from every input
 * slot, remainders are placed back or dropped, and the result is merged into the output. Progress
 * decays without fuel and resets when the recipe goes away, is blocked, or changes. The data
 * object feeds MushroomCookingMenu, and all state is written in m_183515_ and read in m_142466_.
 */
package org.quasaria.block;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

import org.quasaria.inventory.MushroomCookingMenu;
import org.quasaria.other.ModBlockEntities;
import org.quasaria.other.ModRecipes;
import org.quasaria.recipe.MushroomCookingRecipe;

public class MushroomKitchenBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Slots 0 to 8 are inputs, then the output slot, then the fuel slot, for 11 slots in all.
     */
    public static final int INPUT_SLOTS = 9;
    public static final int OUTPUT_SLOT = INPUT_SLOTS;
    public static final int FUEL_SLOT = INPUT_SLOTS + 1;
    public static final int SLOT_COUNT = INPUT_SLOTS + 2;
    /**
     * Used whenever no recipe is active, so the menu has a non-zero divisor for its progress bar.
     */
    public static final int DEFAULT_COOKING_TIME = 200;

    private static final Component TITLE = Component.m_237115_("container.radmod.mushroom_kitchen");
    /**
     * Upper limit reported for the fuel gauge; larger reserves are clamped to it.
     */
    private static final int FUEL_BAR_CAPACITY_TICKS = 102400;

    /**
     * Holds all 11 slots; entries are never null, only the empty stack.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);

    private int cookingProgress;
    private int cookingTime = DEFAULT_COOKING_TIME;

    /** Ticks left on the fuel that is currently burning. */
    private int burnTime;

    /** Duration (ticks) of the fuel item the current burn came from. */
    private int burnDuration;

    @Nullable
    private ResourceLocation activeRecipeId;

    /**
     * Menu-facing view of four values; reads of index 2 return the computed fuel reserve and index
     * 3 the gauge constant, while writes to those indices set burnTime and burnDuration directly.
     */
    private final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> cookingProgress;
                case 1 -> cookingTime;
                case 2 -> getFuelReserveTicks();
                case 3 -> FUEL_BAR_CAPACITY_TICKS;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> cookingProgress = value;
                case 1 -> cookingTime = value;
                case 2 -> burnTime = value;
                case 3 -> burnDuration = value;
                default -> {
                }
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public MushroomKitchenBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MUSHROOM_KITCHEN.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, MushroomKitchenBlockEntity blockEntity) {
        // Uses the burn time from before this tick's decrement, so a burn with 1 tick left still
        // reports lit this tick.
        updateLitState(level, pos, state, blockEntity.burnTime > 0);
        boolean dirty = false;

        // Fuel keeps burning down even when nothing can be cooked.
        if (blockEntity.burnTime > 0) {
            blockEntity.burnTime--;
            dirty = true;
        }

        // A copy is used so recipe matching and assembly cannot change the real slots.
        SimpleContainer recipeInput = blockEntity.copyInputs();
        Optional<MushroomCookingRecipe> recipe = level.m_7465_()
                .m_44015_(ModRecipes.MUSHROOM_COOKING_TYPE.get(), recipeInput, level);

        // With no matching recipe, or an output slot that cannot take the result, progress is
        // cleared and no new fuel is pulled.
        if (recipe.isEmpty() || !blockEntity.canAccept(recipe.get(), recipeInput, level)) {
            blockEntity.resetProgress();

            if (dirty) {
                blockEntity.m_6596_();
            }
            return;
        }

        MushroomCookingRecipe activeRecipe = recipe.get();

        // Switching to a different recipe drops any progress made on the old one.
        if (!activeRecipe.m_6423_().equals(blockEntity.activeRecipeId)) {
            blockEntity.cookingProgress = 0;
            blockEntity.activeRecipeId = activeRecipe.m_6423_();
            dirty = true;
        }

        // A recipe time of 0 or less is raised to 1, so such a recipe finishes on its first
        // burning tick.
        blockEntity.cookingTime = Math.max(1, activeRecipe.getCookingTime());

        // New fuel is consumed only once the current burn is out and a recipe is ready to run.
        if (blockEntity.burnTime <= 0) {
            if (blockEntity.consumeFuel()) {
                dirty = true;
            }
        }

        if (blockEntity.burnTime > 0) {
            // A fresh random source each tick gives the sound a 25 percent chance, played at the
            // block's integer corner coordinates.
            RandomSource random = RandomSource.m_216327_();

            if (random.m_188500_() < 0.25) {
                level.m_6263_(null,
                        pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                        SoundEvents.f_11907_,
                        SoundSource.BLOCKS,
                        1.0f, 1.0f
                );
            }

            blockEntity.cookingProgress++;
            dirty = true;

            // With a cooking time of 200, the recipe completes on the 200th burning tick.
            if (blockEntity.cookingProgress >= blockEntity.cookingTime) {
                blockEntity.finishRecipe(activeRecipe, recipeInput, level);

                blockEntity.cookingProgress = 0;
                blockEntity.activeRecipeId = null;
            }
        } else if (blockEntity.cookingProgress > 0) {
            // Without fuel, progress falls by 2 per tick and never goes below 0; for example 5
            // becomes 3, then 1, then 0.
            blockEntity.cookingProgress = Mth.m_14045_(blockEntity.cookingProgress - 2, 0, blockEntity.cookingTime);
            dirty = true;
        }

        if (dirty) {
            blockEntity.m_6596_();
        }
    }

    /**
     * Pulls one item from the fuel slot and starts burning it.
     */
    private boolean consumeFuel() {
        // Returns false, leaving the burn state untouched, when the fuel slot holds nothing that
        // burns.
        ItemStack fuelStack = this.items.get(FUEL_SLOT);
        int fuelTime = getBurnDuration(fuelStack);

        if (fuelTime <= 0) {
            return false;
        }

        this.burnTime = fuelTime;
        this.burnDuration = fuelTime;

        // The remainder is read before shrinking, while the stack still holds the item.
        ItemStack remainder = fuelStack.hasCraftingRemainingItem()
                ? fuelStack.getCraftingRemainingItem()
                : ItemStack.f_41583_;

        fuelStack.m_41774_(1);

        // The remainder takes over the slot only when this was the last item in the stack;
        // otherwise the slot keeps the rest of the stack.
        if (fuelStack.m_41619_() && !remainder.m_41619_()) {
            this.items.set(FUEL_SLOT, remainder);
        }

        return true;
    }

    /** Whether an item can be used to fuel the kitchen (used to gate the fuel slot). */
    public static boolean isFuel(ItemStack stack) {
        return getBurnDuration(stack) > 0;
    }

    /** Remaining fuel (current burn + stacked slot fuel) in ticks, clamped to the gauge capacity. */
    private int getFuelReserveTicks() {
        ItemStack fuelStack = this.items.get(FUEL_SLOT);
        // Computed as a long so a large stack cannot overflow; for example 50 ticks left plus 64
        // items of 1600 gives 102450, which is clamped to 102400.
        long total = this.burnTime + (long) getBurnDuration(fuelStack) * fuelStack.m_41613_();

        return (int) Math.min(total, FUEL_BAR_CAPACITY_TICKS);
    }

    private static void updateLitState(Level level, BlockPos pos, BlockState state, boolean lit) {
        // The block state is written only when the lit value actually changes, not on every tick.
        if (state.m_61143_(MushroomKitchenBlock.LIT) != lit) {
            level.m_7731_(pos, state.m_61124_(MushroomKitchenBlock.LIT, lit), 3);
        }
    }

    private static int getBurnDuration(ItemStack stack) {
        if (stack.m_41619_()) {
            return 0;
        }

        // Burn time is taken from ForgeHooks for RecipeType.f_44108_, so any item with a burn time
        // there counts as fuel.
        return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_);
    }

    private boolean canAccept(MushroomCookingRecipe recipe, SimpleContainer inputs, Level level) {
        ItemStack result = recipe.m_5874_(inputs, level.m_9598_());

        // Rejects an empty result and one that fails m_246617_ for the level's m_246046_().
        if (result.m_41619_() || !result.m_246617_(level.m_246046_())) {
            return false;
        }

        ItemStack output = this.items.get(OUTPUT_SLOT);
        if (output.m_41619_()) {
            return true;
        }

        // The output must match by ItemStack.m_150942_ and the combined count must fit; for
        // example 60 plus 4 fits a limit of 64, but 60 plus 5 does not.
        return ItemStack.m_150942_(output, result)
                && output.m_41613_() + result.m_41613_() <= output.m_41741_();
    }

    private void finishRecipe(MushroomCookingRecipe recipe, SimpleContainer inputs, Level level) {
        // Result and remainders come from the copy made this tick, before any real slot is shrunk.
        ItemStack result = recipe.m_5874_(inputs, level.m_9598_());
        NonNullList<ItemStack> remainders = recipe.m_7457_(inputs);

        for (int i = 0; i < INPUT_SLOTS; i++) {
            // Takes one item from each of the nine input slots; shrinking an empty slot changes
            // nothing.
            this.items.get(i).m_41774_(1);

            ItemStack remainder = remainders.get(i);
            if (!remainder.m_41619_()) {
                // A remainder goes back into its slot only if that slot is now empty; otherwise it
                // is dropped at the centre of the block, one block up.
                if (this.items.get(i).m_41619_()) {
                    this.items.set(i, remainder);
                } else {
                    Containers.m_18992_(
                            level,
                            this.f_58858_.m_123341_() + 0.5,
                            this.f_58858_.m_123342_() + 1.0,
                            this.f_58858_.m_123343_() + 0.5,
                            remainder
                    );
                }
            }
        }

        ItemStack output = this.items.get(OUTPUT_SLOT);
        // canAccept already checked this tick that the result fits, so growing the output cannot
        // go past its limit.
        if (output.m_41619_()) {
            this.items.set(OUTPUT_SLOT, result);
        } else {
            output.m_41769_(result.m_41613_());
        }

        level.m_46717_(this.f_58858_, this.m_58900_().m_60734_());
    }

    private SimpleContainer copyInputs() {
        SimpleContainer inputs = new SimpleContainer(INPUT_SLOTS);

        for (int i = 0; i < INPUT_SLOTS; i++) {
            inputs.m_6836_(i, this.items.get(i).m_41777_());
        }

        return inputs;
    }

    /** Clears crafting progress/recipe lock but leaves the fuel tank burning. */
    private void resetProgress() {
        // Does nothing when there is no progress and no recipe lock, which avoids marking the
        // block changed on every idle tick; it also puts cookingTime back to the default.
        if (this.cookingProgress != 0 || this.activeRecipeId != null) {
            this.cookingProgress = 0;
            this.cookingTime = DEFAULT_COOKING_TIME;
            this.activeRecipeId = null;
            m_6596_();
        }
    }

    public ContainerData getData() {
        return this.data;
    }

    @Override
    public Component m_5446_() {
        return TITLE;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // The menu gets this container and the same data object, so it sees live values.
        return new MushroomCookingMenu(containerId, playerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        // Saves the slots and the four counters; ActiveRecipe is written only when a recipe is
        // locked.
        ContainerHelper.m_18973_(tag, this.items);
        tag.m_128405_("CookingProgress", this.cookingProgress);
        tag.m_128405_("CookingTime", this.cookingTime);
        tag.m_128405_("BurnTime", this.burnTime);
        tag.m_128405_("BurnDuration", this.burnDuration);

        if (this.activeRecipeId != null) {
            tag.m_128359_("ActiveRecipe", this.activeRecipeId.toString());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        ContainerHelper.m_18980_(tag, this.items);
        this.cookingProgress = tag.m_128451_("CookingProgress");
        // A missing CookingTime falls back to the default, and a stored value below 1 is raised to
        // 1.
        this.cookingTime = tag.m_128441_("CookingTime") ? Math.max(1, tag.m_128451_("CookingTime")) : DEFAULT_COOKING_TIME;
        // Negative saved fuel values are clamped to 0.
        this.burnTime = Math.max(0, tag.m_128451_("BurnTime"));
        this.burnDuration = Math.max(0, tag.m_128451_("BurnDuration"));
        this.activeRecipeId = ResourceLocation.m_135820_(tag.m_128461_("ActiveRecipe"));
    }

    @Override
    public int m_6643_() {
        return SLOT_COUNT;
    }

    @Override
    public boolean m_7983_() {
        return this.items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // The block is marked changed only when something was actually removed.
        ItemStack result = ContainerHelper.m_18969_(this.items, slot, amount);
        if (!result.m_41619_()) {
            m_6596_();
        }

        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(this.items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Computed before the slot is overwritten, so it compares the new stack with the old one.
        boolean same = !stack.m_41619_() && ItemStack.m_150942_(stack, this.items.get(slot));
        this.items.set(slot, stack);

        // Oversized stacks are cut down to the container's m_6893_() limit.
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }

        // Putting a different item into an input slot clears progress, while topping up with a
        // matching stack keeps it.
        if (slot < INPUT_SLOTS && !same) {
            resetProgress();
        }

        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Refuses use once the level is gone or a different block entity now stands at this
        // position.
        if (this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }

        return player.m_20275_(
                this.f_58858_.m_123341_() + 0.5,
                this.f_58858_.m_123342_() + 0.5,
                this.f_58858_.m_123343_() + 0.5
        ) <= 64.0;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Items can be taken out of the output slot but never inserted into it.
        if (slot == OUTPUT_SLOT) {
            return false;
        }

        // The fuel slot only accepts actual fuel.
        if (slot == FUEL_SLOT) {
            return isFuel(stack);
        }

        return true;
    }

    @Override
    public void m_6211_() {
        // Empties every slot and stops the burn; resetProgress then clears the recipe lock and
        // progress.
        this.items.clear();
        this.burnTime = 0;
        this.burnDuration = 0;
        resetProgress();
    }
}
