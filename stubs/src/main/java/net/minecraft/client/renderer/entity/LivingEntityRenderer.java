// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(M model) {
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    // Draws the entity's layers; the body itself is not drawn.
    public void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        for (RenderLayer<T, M> layer : layers) {
            // Limb swing and head angles are passed as 0, and no body flip or offset is applied;
            // the game computes both.
            layer.m_6494_(poseStack, buffer, light, entity, 0.0F, 0.0F, partialTick, entity.f_19797_ + partialTick, 0.0F, 0.0F);
        }
    }

    @Override
    public M m_7200_() {
        return model;
    }
}
