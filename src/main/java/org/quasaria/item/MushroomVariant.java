/*
 * Fixed set of mushroom variants, each pairing a string id with a lazily fetched effect, a
 * duration in ticks and an amplifier; a variant can be looked up by id or by a 1-based block value
 * taken from declaration order.
 */
package org.quasaria.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;

public enum MushroomVariant {
    GLOWCAP("glowcap", () -> MobEffects.f_19611_, 600),
    RESTORATIVE("restorative", () -> MobEffects.f_19605_, 200),
    TOXIC("toxic", () -> MobEffects.f_19614_, 160),
    /**
     * Only this variant passes an amplifier; the others get 0 through the three-argument
     * constructor.
     */
    METRO("metro", () -> MobEffects.f_19604_, 800, 1);

    private final String id;
    private final Supplier<net.minecraft.world.effect.MobEffect> effect;
    private final int duration;
    private final int amplifier;

    MushroomVariant(String id, Supplier<net.minecraft.world.effect.MobEffect> effect, int duration) {
        this(id, effect, duration, 0);
    }

    MushroomVariant(String id, Supplier<net.minecraft.world.effect.MobEffect> effect, int duration, int amplifier) {
        this.id = id;
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String id() {
        return id;
    }

    public net.minecraft.world.effect.MobEffect effect() {
        return effect.get();
    }

    // Effect duration converted from ticks to seconds.
    public int durationSeconds() {
        // Integer division drops leftover ticks: 600 gives 30, and 160 gives 8.
        return duration / 20;
    }

    public net.minecraft.world.effect.MobEffectInstance createEffect() {
        return new net.minecraft.world.effect.MobEffectInstance(effect(), duration, amplifier);
    }

    public int blockValue() {
        // Counting starts at 1, so GLOWCAP maps to 1 and METRO to 4; reordering the constants
        // changes every value.
        return ordinal() + 1;
    }

    @Nullable
    public static MushroomVariant byBlockValue(int value) {
        int index = value - 1;
        // Inverse of blockValue; 0, negatives and values past the last constant all return null.
        return index >= 0 && index < values().length ? values()[index] : null;
    }

    @Nullable
    public static MushroomVariant byId(String id) {
        for (MushroomVariant variant : values()) {
            if (variant.id.equals(id)) return variant;
        }
        return null;
    }
}
