/*
 * Stores a MushroomVariant on an item stack as its id string under one tag key and reads it back
 * through MushroomVariant.byId.
 */
package org.quasaria.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public final class MushroomEffectData {
    private static final String VARIANT_TAG = "MushroomVariant";

    public static void setVariant(ItemStack stack, MushroomVariant variant) {
        stack.m_41784_().m_128359_(VARIANT_TAG, variant.id());
    }

    @Nullable
    public static MushroomVariant getVariant(ItemStack stack) {
        // Without tag data there is nothing to read; an unknown stored id also gives null, because
        // byId returns null then.
        if (!stack.m_41782_()) return null;
        return MushroomVariant.byId(stack.m_41783_().m_128461_(VARIANT_TAG));
    }

    private MushroomEffectData() {}
}
