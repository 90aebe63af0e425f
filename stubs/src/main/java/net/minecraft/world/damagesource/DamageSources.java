// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource freeze = new DamageSource("freeze");
    private final DamageSource cactus = new DamageSource("cactus");

    public DamageSource m_269109_() { return freeze; }
    public DamageSource m_269325_() { return cactus; }
}
