// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.Box> boxes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.Box> boxes, PartPose pose) {
        this.boxes = boxes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.boxes), pose);
        children.put(name, child);
        return child;
    }

    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.m_171583_(texWidth, texHeight)));
        // Only each cube's origin and size reach the part here. The game also bakes the texture
        // offset, mirror flag, deformation and texture size into each cube's faces.
        List<ModelPart.Cube> cubes = boxes.stream().map(b -> new ModelPart.Cube(b.x(), b.y(), b.z(), b.w(), b.h(), b.d())).toList();
        ModelPart part = new ModelPart(cubes, parts);
        part.m_233560_(pose);
        part.m_171322_(pose);
        return part;
    }
}
