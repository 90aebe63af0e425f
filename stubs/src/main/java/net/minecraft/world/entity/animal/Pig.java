// Stand-in for Minecraft's net.minecraft.world.entity.animal.Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42619_, Items.f_42620_, Items.f_42732_);

    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() {
        // Minecraft also adds panic, breeding and other goals.
        f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, Ingredient.m_43929_(Items.f_42684_), false));
        f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
    }

    public boolean m_6898_(ItemStack stack) { return FOOD_ITEMS.test(stack); }
}
