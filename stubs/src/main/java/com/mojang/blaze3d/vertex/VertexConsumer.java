// Stand-in for Minecraft (Blaze3D/math)'s com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
