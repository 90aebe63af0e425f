/*
 * Supplies a first-person hand transform for AntiRadItem. Once both early checks pass, it moves
 * and rotates the pose stack according to how far the current use has progressed, and returns
 * true. Otherwise it returns false and the default hand transform stays in effect.
 */
package org.quasaria.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.quasaria.item.AntiRadItem;

public final class AntiRadClientExtensions implements IClientItemExtensions {
    @Override
    public boolean applyForgeHandTransform(
            PoseStack poseStack,
            LocalPlayer player,
            HumanoidArm arm,
            ItemStack itemInHand,
            float partialTick,
            float equippedProgress,
            float swingProgress
    ) {
        if (!player.m_6117_()) {
            return false;
        }

        // For MAIN_HAND the arm comes straight from the player; for the other hand that arm is
        // passed through one more mapping, so each hand resolves to its own arm.
        HumanoidArm usedArm = player.m_7655_() == InteractionHand.MAIN_HAND
                ? player.m_5737_()
                : player.m_5737_().m_20828_();

        // Returning false leaves the default transform on the arm that is not holding the used
        // item, and also when the player's stack does not match this hand's item.
        if (arm != usedArm || !player.m_21211_().m_150930_(itemInHand.m_41720_())) {
            return false;
        }

        // The use animation spans 24 ticks: raise the item, then push it in.
        float remainingUseTicks = player.m_21212_() - partialTick;
        // Subtracting partialTick makes elapsedTicks advance smoothly between ticks, so the motion
        // does not step once per tick.
        float elapsedTicks = AntiRadItem.USE_DURATION - remainingUseTicks;
        float rawProgress = Mth.m_14036_(elapsedTicks / AntiRadItem.USE_DURATION, 0.0F, 1.0F);
        // The raise covers the first 45% of the use. Past that point raiseProgress stays at 1.
        float raiseProgress = ease(Mth.m_14036_(rawProgress / 0.45F, 0.0F, 1.0F));
        // The push-in covers the window from 45% to 65%, and from 65% on the pose holds. For
        // example, rawProgress 0.55 gives raise 1, and (0.10 / 0.20) = 0.5 eases to 0.5.
        float injectionProgress = ease(Mth.m_14036_((rawProgress - 0.45F) / 0.20F, 0.0F, 1.0F));
        // side mirrors the X offset and the Y and Z rotations for the left arm.
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;

        // At rest this translates by (side*0.56, -0.52 - 0.6*equipped, -0.72). Fully raised and
        // pushed in, it translates by (side*-0.14, -0.10 - 0.6*equipped, -0.42).
        poseStack.m_252880_(
                side * (0.56F - 0.70F * raiseProgress),
                -0.52F - equippedProgress * 0.6F + 0.42F * raiseProgress,
                -0.72F + 0.22F * raiseProgress + 0.08F * injectionProgress
        );
        poseStack.m_252781_(Axis.f_252529_.m_252977_(70.0F * raiseProgress));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * 65.0F * raiseProgress));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(side * 30.0F * raiseProgress));
        return true;
    }

    // Smoothstep easing on [0, 1].
    private static float ease(float value) {
        // Slope is zero at both ends, so motion starts and stops gently; for example, 0.25 maps to
        // 0.15625 and 0.5 stays 0.5.
        return value * value * (3.0F - 2.0F * value);
    }
}
