/*
 * Changes what pigs follow and eat: after vanilla goal registration it swaps the pig's tempt
 * goals, and it answers isFood by whether the offered stack has food properties for that pig.
 */
package org.quasaria.mixin;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.quasaria.other.FoodUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Pig.class)
public abstract class PigMixin {
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void radmod_replaceTemptGoal(CallbackInfo ci) {
        GoalSelector goalSelector = ((MobAccessor) this).getGoalSelector();

        // This runs at TAIL, after the vanilla goals exist, so removing every wrapped entry whose
        // m_26015_ is a TemptGoal leaves the two goals added below as the only tempt goals.
        goalSelector.m_148105_().removeIf(wrapped ->
                wrapped.m_26015_() instanceof TemptGoal
        );

        // Both new goals share priority 4 and speed 1.2; the first tempts with FoodUtils' combined
        // food ingredient, the second with the single item Items.f_42684_.
        goalSelector.m_25352_(
                4,
                new TemptGoal(
                        (Pig) (Object) this,
                        1.2D,
                        FoodUtils.getAllFoodIngredient(),
                        false
                )
        );
        goalSelector.m_25352_(4, new TemptGoal((Pig) (Object) this, 1.2D, Ingredient.m_43929_(Items.f_42684_), false));
    }

    @Inject(method = "isFood", at = @At("HEAD"), cancellable = true)
    private void radmod_isFood(ItemStack pStack, CallbackInfoReturnable<Boolean> cir) {
        // Cancels the vanilla check, so any stack with non-null food properties for this pig
        // counts as food.
        cir.setReturnValue(pStack.getFoodProperties((net.minecraft.world.entity.LivingEntity) (Object) this) != null);
    }
}
