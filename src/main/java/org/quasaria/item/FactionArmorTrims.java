/*
 * Reads faction ids from armor trim data and checks for a full matching armor set. getFaction
 * reads the "pattern" string inside the "Trim" tag. It accepts only "radmod:" ids whose remainder
 * is one of four names.
 */
package org.quasaria.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class FactionArmorTrims {
    private static final String PREFIX = "radmod:";

    @Nullable
    public static String getFaction(ItemStack stack) {
        CompoundTag trimNbt = stack.m_41737_("Trim");
        if (trimNbt == null) return null;
        String p = trimNbt.m_128461_("pattern");
        if (!p.startsWith(PREFIX)) return null;
        String id = p.substring(PREFIX.length());
        return switch (id){
            case "communist","reich","hansa","sparta" -> id;
            default -> null;
        };
    }

    /**
     * Every armor stack must be a HazmatArmorItem whose trim maps to the same faction. Any empty,
     * mismatched or untrimmed piece fails immediately, and n must reach exactly 4.
     */
    public static boolean hasSealedFactionSet(LivingEntity entity) {
        String faction = null; int n=0;
        for (ItemStack s : entity.m_6168_()) {
            if (!(s.m_41720_() instanceof HazmatArmorItem)) return false;
            String f = getFaction(s);
            if (f == null || (faction!=null && !faction.equals(f))) return false;
            faction = f; n++;
        }
        return n==4;
    }

    private FactionArmorTrims(){}
}
