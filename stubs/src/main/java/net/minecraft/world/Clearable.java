// Stand-in for Minecraft's net.minecraft.world.Clearable.
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
