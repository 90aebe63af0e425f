/*
 * Builds humanoid armour meshes for the hazmat suit, inflating the cubes more for heavier tiers
 * and more for the outer layer than for the inner one.
 */
package org.quasaria.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

import org.quasaria.item.HazmatArmorItem;

public final class HazmatArmorModel extends HumanoidModel<LivingEntity> {
    public HazmatArmorModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer(HazmatArmorItem.HazmatTier tier, boolean inner) {
        // Each inner value is half the outer one, e.g. HEAVY gives 1.0 outer and 0.5 inner; the
        // switch has no default, so a new tier needs its own case.
        float deformation = switch (tier) {
            case LIGHT -> inner ? 0.3F : 0.6F;
            case STANDARD -> inner ? 0.4F : 0.8F;
            case HEAVY -> inner ? 0.5F : 1.0F;
        };
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(deformation), 0.0F);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
