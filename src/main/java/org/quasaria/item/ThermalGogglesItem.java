/*
 * Thermal goggles are a helmet whose battery, kept in the stack's tag as seconds left, drains
 * while worn and keeps night vision refreshed until empty. Server-side inventory ticks do the
 * draining; getCharge and isActive read the same tag for the overlay and the tooltip, and a stack
 * with no tag counts as fully charged.
 */
package org.quasaria.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ThermalGogglesItem extends ArmorItem {
    /** Длительность заряда батареи в секундах. */
    public static final int BATTERY_SECONDS = 600; // 10 минут
    /**
     * Tag key for the remaining seconds; absent until the first drain writes it.
     */
    private static final String TAG_CHARGE = "BatterySeconds";

    public ThermalGogglesItem() {
        super(MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        if (level.f_46443_) return;
        if (!(entity instanceof Player player)) return;
        // Reference comparison: the tick must come from the very stack object in the head slot, so
        // an equal copy elsewhere in the inventory does nothing.
        if (player.m_6844_(EquipmentSlot.HEAD) != stack) return; // только в слоте шлема
        if (getCharge(stack) <= 0) return; // разряжены — обычный шлем

        // Носит — периодически обновляем короткий эффект ночного зрения.
        if (player.f_19797_ % 100 == 0) {
            // Lasts 220 ticks but is renewed every 100, so it is refreshed well before it ends;
            // once the battery is empty the last one fades within 220 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
        }
        // Расход заряда раз в 20 тиков (1 сек). В творческом режиме — нет.
        if (!player.m_150110_().f_35937_ && player.f_19797_ % 20 == 0) {
            // Reads through getCharge, so a fresh stack with no tag first stores 600 - 1 = 599;
            // the zero-charge return above keeps the stored value from dropping below 0.
            stack.m_41784_().m_128405_(TAG_CHARGE, getCharge(stack) - 1);
        }
    }

    public static int getCharge(ItemStack stack) {
        // A missing tag or key means a new, full battery; stored values below zero are clamped to
        // 0.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(TAG_CHARGE)) return BATTERY_SECONDS;
        return Math.max(0, stack.m_41783_().m_128451_(TAG_CHARGE));
    }

    public static boolean isActive(ItemStack stack) {
        return stack.m_41720_() instanceof ThermalGogglesItem && getCharge(stack) > 0;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.radmod.thermal_goggles.desc")
            .m_130940_(ChatFormatting.GREEN));
        // Percent left, e.g. 150 seconds gives round(150 * 100 / 600) = 25; green above 120
        // seconds (one fifth of 600), red at 120 or below.
        tooltip.add(Component.m_237110_("tooltip.radmod.device.battery",
                Math.round(getCharge(stack) * 100f / BATTERY_SECONDS))
            .m_130940_(getCharge(stack) > BATTERY_SECONDS / 5 ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        @Override public int m_266425_(ArmorItem.Type type) { return 180; }
        @Override public int m_7366_(ArmorItem.Type type) { return 1; }
        @Override public int m_6646_() { return 8; }
        @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
        @Override public Ingredient m_6230_() { return Ingredient.f_43901_; }
        @Override public String m_6082_() { return "radmod:thermal_goggles"; }
        @Override public float m_6651_() { return 0.0F; }
        @Override public float m_6649_() { return 0.0F; }
    };
}
