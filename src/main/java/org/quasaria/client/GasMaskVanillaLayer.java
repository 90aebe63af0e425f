/*
 * A render layer that, for each rendered entity, draws the gas mask only when the head-slot stack
 * holds the registered gas mask item, handing the layer's parent model to the shared head-drawing
 * routine.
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

import org.quasaria.other.GasMaskCurioRenderer;
import org.quasaria.other.ModItems;

public final class GasMaskVanillaLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public GasMaskVanillaLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_150930_(ModItems.GAS_MASK.get())) {
            return;
        }

        // This overload passes no fallback model, so if the parent model has no head part nothing
        // is drawn and the pose stack is left as it was.
        GasMaskCurioRenderer.renderOnHead(helmet, entity, m_117386_(), poseStack, buffer, packedLight);
    }
}
