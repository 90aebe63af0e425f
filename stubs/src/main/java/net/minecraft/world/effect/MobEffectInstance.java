// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19571_() { return ambient; }
    public boolean m_19572_() { return visible; }

    // A stronger effect replaces this one; an equal one only extends it.
    public boolean m_19558_(MobEffectInstance other) {
        // A weaker but longer effect is dropped here; Minecraft keeps it hidden and resumes it
        // when the stronger one ends.
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
        this.amplifier = other.amplifier;
        this.duration = other.duration;
        this.ambient = other.ambient;
        this.visible = other.visible;
        return true;
    }

    // One tick: applies the effect when due, counts down; false once it ran out.
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
