/*
 * Night goggles that work from either the helmet slot or a Curios slot, running on a battery
 * counted in seconds and stored on the stack. Both tick hooks lead into tickActive, which, while
 * charge remains, reapplies an effect on the server and takes one second of charge every 20 ticks.
 * isActive lets other code ask whether a stack or an entity has working goggles, checking the head
 * slot before the Curios inventory. The tooltip shows the remaining charge as a percentage.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.quasaria.other.ModItems;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class NightGogglesItem extends HeadModelArmorItem implements ICurioItem {
    public static final int BATTERY_SECONDS = 600;

    private static final String TAG_CHARGE = "BatterySeconds";

    /**
     * Every method ignores the slot type and returns a constant.
     */
    private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        @Override public int m_266425_(ArmorItem.Type slot) { return 180; }
        @Override public int m_7366_(ArmorItem.Type slot) { return 1; }
        @Override public int m_6646_() { return 8; }
        @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
        @Override public Ingredient m_6230_() { return Ingredient.f_43901_; }
        @Override public String m_6082_() { return "radmod:night_goggles"; }
        @Override public float m_6651_() { return 0.0f; }
        @Override public float m_6649_() { return 0.0f; }
    };

    public NightGogglesItem() {
        super(MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Identity check: only the exact stack in the head slot ticks here, not an equal copy held
        // elsewhere in the inventory.
        if (entity instanceof Player player && player.m_6844_(EquipmentSlot.HEAD) == stack) {
            tickActive(stack, player);
        }
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            tickActive(stack, player);
        }
    }

    public static int getCharge(ItemStack stack) {
        // A stack with no charge tag counts as full at 600 seconds; a stored negative value reads
        // as 0.
        return stack.m_41782_() && stack.m_41783_().m_128441_(TAG_CHARGE)
                ? Math.max(0, stack.m_41783_().m_128451_(TAG_CHARGE))
                : BATTERY_SECONDS;
    }

    public static boolean isActive(ItemStack stack) {
        return stack.m_41720_() instanceof NightGogglesItem && getCharge(stack) > 0;
    }

    public static boolean isActive(LivingEntity entity) {
        if (isActive(entity.m_6844_(EquipmentSlot.HEAD))) return true;
        // Only the first matching curio is checked, and an entity with no Curios inventory yields
        // false.
        return CuriosApi.getCuriosInventory(entity)
                .lazyMap(inventory -> inventory.findFirstCurio(ModItems.NIGHT_GOGGLES.get()))
                .map(result -> result.map(curio -> isActive(curio.stack())).orElse(false))
                .orElse(false);
    }

    private static void tickActive(ItemStack stack, Player player) {
        if (!isActive(stack)) return;
        // A 400-tick effect renewed every 100 ticks overlaps itself, so it does not lapse while
        // charge lasts; the two false flags mark it as not ambient and without visible particles.
        if (!player.m_9236_().f_46443_ && player.f_19797_ % 100 == 0) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, false, false));
        }
        // This step has no side check, so it runs wherever tickActive runs; a full 600 lasts 12000
        // ticks, and the isActive guard above stops draining once charge reaches 0.
        if (!player.m_150110_().f_35937_ && player.f_19797_ % 20 == 0) {
            stack.m_41784_().m_128405_(TAG_CHARGE, getCharge(stack) - 1);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The percentage rounds charge*100/600, so 300 seconds shows 50; the text is green only
        // above 120 seconds (one fifth), so exactly 120 shows red.
        tooltip.add(Component.m_237110_("tooltip.radmod.device.battery",
                Math.round(getCharge(stack) * 100.0f / BATTERY_SECONDS))
                .m_130940_(getCharge(stack) > BATTERY_SECONDS / 5 ? ChatFormatting.GREEN : ChatFormatting.RED));
    }
}
