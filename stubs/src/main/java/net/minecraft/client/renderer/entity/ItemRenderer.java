// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

// Nothing is rasterised: each item drawn is recorded, with its model and pose, in the frame's list.
public class ItemRenderer {
    private final List<Object> drawn;

    public ItemRenderer(List<Object> drawn) {
        this.drawn = drawn;
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        drawn.add(new Drawn(stack, context, model, new Matrix4f(poseStack.m_85850_().m_252922_())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext context, BakedModel model, Matrix4f pose) {}
}
