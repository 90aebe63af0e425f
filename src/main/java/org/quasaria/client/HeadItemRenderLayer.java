/*
 * Adds a render layer that reads the stack in an entity's HEAD slot. When ModModelLayers maps that
 * stack to a HeadItemModel, the layer hands the stack, the entity, this layer's m_117386_ model
 * and the current pose to HeadItemRenderer.
 */
package org.quasaria.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.quasaria.model.Mod3DModelRegistry;
import org.quasaria.model.ModModelLayers;

public final class HeadItemRenderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public HeadItemRenderLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            T entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        ItemStack stack = entity.m_6844_(EquipmentSlot.HEAD);
        Mod3DModelRegistry.HeadItemModel model = ModModelLayers.findHeadItem(stack);
        // A null result means the stack has no registered head model, so this layer draws nothing
        // for the entity.
        if (model == null) {
            return;
        }

        // Passing null as the fallback head means that entities whose parent model is not a
        // HeadedModel get nothing drawn.
        HeadItemRenderer.render(stack, entity, this.m_117386_(), poseStack, buffer, packedLight, model, null);
    }
}
