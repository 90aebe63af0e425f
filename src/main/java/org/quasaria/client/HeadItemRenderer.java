/*
 * Draws a head item's baked model at an entity's head. It pushes a pose and moves into head space,
 * using either a HeadedModel parent or a supplied fallback part. It then applies CustomHeadLayer's
 * static pose helper, renders the stack through the item renderer with the registered baked model,
 * and pops the pose. When neither head source exists, it pops at once and draws nothing.
 */
package org.quasaria.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.quasaria.model.Mod3DModelRegistry;

import top.theillusivec4.curios.api.client.ICurioRenderer;

public final class HeadItemRenderer {
    public static void render(
            ItemStack stack,
            LivingEntity entity,
            EntityModel<?> parentModel,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            Mod3DModelRegistry.HeadItemModel model,
            @Nullable ModelPart fallbackHead
    ) {
        // Every exit path below pops this push, so the caller's pose stack is left unchanged.
        poseStack.m_85836_();
        if (parentModel instanceof HeadedModel headedModel) {
            headedModel.m_5585_().m_104299_(poseStack);
        } else if (fallbackHead != null) {
            // The fallback part goes through m_233569_ first, then takes the entity's head
            // rotations from the Curios helper. Only after that is its transform applied, so the
            // pose reflects this entity rather than whatever the part last held.
            fallbackHead.m_233569_();
            ICurioRenderer.followHeadRotations(entity, fallbackHead);
            fallbackHead.m_104299_(poseStack);
        } else {
            poseStack.m_85849_();
            return;
        }

        CustomHeadLayer.m_174483_(poseStack, false);

        Minecraft minecraft = Minecraft.m_91087_();
        // The model is looked up from the model manager by model.bakedModel() rather than taken
        // from the stack. It is drawn in the HEAD display context with no overlay.
        minecraft.m_91291_().m_115143_(
                stack,
                ItemDisplayContext.HEAD,
                false,
                poseStack,
                buffer,
                packedLight,
                OverlayTexture.f_118083_,
                minecraft.m_91304_().getModel(model.bakedModel())
        );
        poseStack.m_85849_();
    }

    private HeadItemRenderer() {
    }
}
