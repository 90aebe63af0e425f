// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = create("item.armor.equip_leather");
    public static final SoundEvent f_11907_ = create("block.furnace.fire_crackle");
    public static final SoundEvent f_11937_ = create("block.fire.extinguish");
    public static final SoundEvent f_144205_ = create("entity.player.hurt_freeze");

    /**
     * Nothing is registered here, unlike Minecraft, which adds each sound event to its registry.
     */
    private static SoundEvent create(String path) {
        return new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
