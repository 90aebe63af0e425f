/*
 * Defines a static-only model layer, where createLayer builds one root child holding two boxes and
 * the private constructor prevents instances.
 */
package org.quasaria.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

// The antirad syringe: a barrel with a thin needle in front.
public final class AntiRadModel {
    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();

        // The barrel runs from z -4 to 2 and the needle from z -7 to -4, so they meet at z -4
        // without a gap.
        mesh.m_171576_().m_171599_(
                "syringe",
                CubeListBuilder.m_171558_()
                        .m_171481_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 6.0F)
                        .m_171481_(-0.5F, -0.5F, -7.0F, 1.0F, 1.0F, 3.0F),
                PartPose.f_171404_
        );

        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    private AntiRadModel() {
    }
}
