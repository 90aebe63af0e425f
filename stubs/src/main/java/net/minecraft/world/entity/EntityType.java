// Stand-in for Minecraft's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player");
    // The stand-in has no Zombie class.
    public static final EntityType<Mob> f_20501_ = register("zombie");

    private final ResourceLocation id;

    public EntityType(ResourceLocation id) { this.id = id; }

    public String m_20675_() { return "entity." + id.getNamespace() + "." + id.m_135815_().replace('/', '.'); }

    private static <T extends Entity> EntityType<T> register(String id) {
        EntityType<T> type = new EntityType<>(ResourceLocation.parse("minecraft:" + id));
        ForgeRegistries.ENTITY_TYPES.register(type.id, type);
        return type;
    }

    @Override public String toString() { return id.toString(); }
}
