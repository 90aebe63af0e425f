// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void m_233560_(PartPose pose) {
        initialPose = pose;
    }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.x;
        f_104201_ = pose.y;
        f_104202_ = pose.z;
        f_104203_ = pose.xRot;
        f_104204_ = pose.yRot;
        f_104205_ = pose.zRot;
    }

    public void m_233569_() {
        m_171322_(initialPose);
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    /**
     * Keeps only the corner bounds; the game's Cube also takes texture offsets and builds the face
     * polygons it draws.
     */
    public static class Cube {
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_;

        public Cube(float x, float y, float z, float width, float height, float depth) {
            f_104335_ = x;
            f_104336_ = y;
            f_104337_ = z;
            f_104338_ = x + width;
            f_104339_ = y + height;
            f_104340_ = z + depth;
        }
    }
}
