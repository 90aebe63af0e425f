/*
 * Provides one shared item extension whose generic armor model draws nothing, so items that use it
 * show no model through the armor rendering path. Every call to create returns the same instance,
 * so all such items share one empty model.
 */
package org.quasaria.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class HeadItemClientExtensions {
    private static final IClientItemExtensions INSTANCE = new IClientItemExtensions() {
        // Renders nothing, so the vanilla armor layer draws no model for head items.
        private final Model emptyArmorModel = new Model(RenderType::m_110431_) {
            @Override
            public void m_7695_(
                    PoseStack poseStack,
                    VertexConsumer buffer,
                    int packedLight,
                    int packedOverlay,
                    float red,
                    float green,
                    float blue,
                    float alpha
            ) {
            }
        };

        @Override
        public Model getGenericArmorModel(
                LivingEntity entity,
                ItemStack stack,
                EquipmentSlot slot,
                HumanoidModel<?> defaultModel
        ) {
            // The same model is returned regardless of entity, stack or slot.
            return emptyArmorModel;
        }
    };

    public static IClientItemExtensions create() {
        return INSTANCE;
    }

    private HeadItemClientExtensions() {
    }
}
