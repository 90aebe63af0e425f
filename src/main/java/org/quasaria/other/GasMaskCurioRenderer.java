/*
 * Draws the gas mask's separately registered baked item model on an entity's head, both for the
 * Curios slot and, through the public static entry point, for the vanilla head-slot layer. The
 * head transform comes from the parent model if it has a head part, otherwise from this renderer's
 * own mask model posed to follow the entity's head; the static entry point offers no such
 * fallback. Every path pushes one pose and pops it before returning.
 */
package org.quasaria.other;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.quasaria.model.GasMaskModel;
import org.quasaria.model.ModModelLayers;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public final class GasMaskCurioRenderer implements ICurioRenderer {
    /**
     * Built once per renderer from the gas mask model layer; used only as the fallback head when
     * the parent model has none.
     */
    private final GasMaskModel model = new GasMaskModel(
        Minecraft.m_91087_().m_167973_().m_171103_(ModModelLayers.GAS_MASK.layer())
    );

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource buffer, int packedLight,
                                                                          float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks,
                                                                          float netHeadYaw, float headPitch) {
        // Curios path: the parent model comes from the layer parent, and this renderer's model is
        // offered as the fallback.
        renderOnHead(stack, slotContext.entity(), renderLayerParent.m_7200_(), poseStack, buffer, packedLight, model);
    }

    public static void renderOnHead(ItemStack stack, LivingEntity entity, EntityModel<?> parentModel,
                                    PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        renderOnHead(stack, entity, parentModel, poseStack, buffer, packedLight, null);
    }

    private static void renderOnHead(ItemStack stack, LivingEntity entity, EntityModel<?> parentModel,
                                     PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                     GasMaskModel fallbackModel) {
        poseStack.m_85836_();

        if (parentModel instanceof HeadedModel headedModel) {
            headedModel.m_5585_().m_104299_(poseStack);
        } else if (fallbackModel != null) {
            // No head on the parent model: copy the entity's head rotation onto our own head part.
            fallbackModel.head().m_233569_();
            ICurioRenderer.followHeadRotations(entity, fallbackModel.head());
            // Applies the posed fallback head part's transform to the pose stack, as the headed
            // branch does with the parent's head.
            fallbackModel.head().m_104299_(poseStack);
        } else {
            // Nothing to anchor to: pop the pose pushed above so the caller's stack stays
            // balanced.
            poseStack.m_85849_();
            return;
        }

        // Applies CustomHeadLayer's static head-item transform, with false as its flag, so the
        // mask is placed where a worn head item would be.
        CustomHeadLayer.m_174483_(poseStack, false);

        Minecraft minecraft = Minecraft.m_91087_();
        ItemRenderer itemRenderer = minecraft.m_91291_();
        // The stack is drawn with this baked model rather than its own, in the HEAD display
        // context.
        BakedModel bakedModel = minecraft.m_91304_().getModel(GasMaskModel.BAKED_MODEL);
        itemRenderer.m_115143_(stack, ItemDisplayContext.HEAD, false, poseStack, buffer, packedLight,
            OverlayTexture.f_118083_, bakedModel);

        poseStack.m_85849_();
    }
}
