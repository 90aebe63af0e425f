/*
 * Adapts a Mod3DModelRegistry.HeadItemModel to the Curios ICurioRenderer interface: the
 * constructor resolves a fallback head part once, and every render call hands the worn stack, the
 * parent renderer's model and that fallback to the shared HeadItemRenderer.render.
 */
package org.quasaria.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.quasaria.model.Mod3DModelRegistry;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

// Draws a head item worn in a Curios slot; the head part of its own layer stands in when the parent model has no head.
public final class HeadItemCurioRenderer implements ICurioRenderer {
    private final Mod3DModelRegistry.HeadItemModel model;
    /**
     * Resolved once in the constructor from the client's entity model set by the model's layer, so
     * the client returned by m_91087_ must already exist when this renderer is built.
     */
    private final ModelPart fallbackHead;

    public HeadItemCurioRenderer(Mod3DModelRegistry.HeadItemModel model) {
        this.model = model;
        this.fallbackHead = Minecraft.m_91087_().m_167973_().m_171103_(model.layer()).m_171324_("head");
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                                                                          PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource buffer, int packedLight,
                                                                          float limbSwing, float limbSwingAmount,
                                                                          float partialTicks, float ageInTicks,
                                                                          float netHeadYaw, float headPitch) {
        // Only the stack, the wearer taken from the slot context, the parent's m_7200_() model,
        // the pose, buffer, light and both models are passed on; the limb, tick and head-angle
        // arguments reach nothing.
        HeadItemRenderer.render(stack, slotContext.entity(), renderLayerParent.m_7200_(), poseStack, buffer,
                packedLight, model, fallbackHead);
    }
}
