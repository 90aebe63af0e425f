/*
 * Gives the gas mask client item extensions that swap its armor model for one whose draw method is
 * empty, so the armor pass contributes nothing. Each create call builds a new extension, but all
 * of them hand back the same static model whatever the entity, stack, slot or default model.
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

public final class GasMaskClient {
    /**
     * Shared by every extension; its draw method ignores all arguments, including color and alpha,
     * so nothing reaches the buffer.
     */
    private static final Model EMPTY_ARMOR_MODEL = new Model(RenderType::m_110431_) {
        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
            // The gas mask is drawn by GasMaskVanillaLayer instead of the armor model.
        }
    };

    public static IClientItemExtensions create() {
        return new IClientItemExtensions() {
            @Override
            public Model getGenericArmorModel(LivingEntity entity, ItemStack itemStack, EquipmentSlot slot,
                                              HumanoidModel<?> defaultModel) {
                return EMPTY_ARMOR_MODEL;
            }
        };
    }

    private GasMaskClient() {
    }
}
