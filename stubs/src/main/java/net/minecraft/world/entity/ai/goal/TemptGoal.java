// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * This stub only tests held items; it never moves the mob toward a player as Minecraft's goal
 * does.
 */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
    }

    // Whether the entity holds, in either hand, an item that tempts the mob.
    public boolean shouldFollow(LivingEntity entity) {
        return items.test(entity.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND))
                || items.test(entity.m_21120_(net.minecraft.world.InteractionHand.OFF_HAND));
    }
}
