/*
 * Handles a timed-use consumable that applies RAD_RESISTANCE when its use completes. A right-click
 * starts the use, which runs for USE_DURATION ticks with the block animation. When the use
 * finishes on the server, the holder gets the effect. A player also gets a stat increment and a
 * 10-tick cooldown, and one item is consumed unless the player is in creative mode; non-players
 * always lose one. Tooltip text and client-side rendering extensions are supplied separately.
 */
package org.quasaria.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;
import org.quasaria.client.AntiRadClientExtensions;
import org.quasaria.other.ModEffects;

/**
 * 抗辐药
 */
public class AntiRadItem extends Item {

    /** 使用耗时（tick） */
    public static final int USE_DURATION = 24;
    /** 效果持续时长（tick） */
    public static final int EFFECT_DURATION_TICKS = 20 * 1000;

    public AntiRadItem(Properties properties) {
        super(properties);
    }

    /** 右键开始使用 */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Use starts unconditionally, with no check for an existing effect or a cooldown.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** 使用总耗时 */
    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    /** 使用动作：阻挡 */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    /** 完成使用：赋予辐射抗性、消耗一份、给予统计 */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // All effects, stats and stack changes happen only when the level is not client-side, so
        // the returned stack is unchanged on the client.
        if (!level.f_46443_) {
            // 给予辐射抗性
            entity.m_7292_(new MobEffectInstance(ModEffects.RAD_RESISTANCE.get(), EFFECT_DURATION_TICKS, 0));

            // 成就/统计
            if (entity instanceof Player player) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                player.m_36335_().m_41524_(this, 10); // 冷却 10 tick
                // When the creative-mode ability flag is set, the player keeps the item.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            } else {
                // 非玩家也消耗
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The translation arguments are literals, "30" from formatting 30.0 with "%.0f" and 1000
        // from 20*50, rather than being read from EFFECT_DURATION_TICKS.
        tooltip.add(Component.m_237110_("tooltip.radmod.antirad.desc",
                String.format("%.0f", 30.0), 20*50
        ).m_130940_(ChatFormatting.GREEN));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Passes an AntiRadClientExtensions instance to the client extension consumer.
        consumer.accept(new AntiRadClientExtensions());
    }
}
