// Stand-in for Minecraft's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", null);
    public static final EntityType<Zombie> f_20501_ = register("zombie", Zombie::new);
    // Mobs the host spawns (the mod names none of them).
    public static final EntityType<Pig> PIG = register("pig", Pig::new);
    public static final EntityType<Cow> COW = register("cow", Cow::new);

    private final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(ResourceLocation id) { this(id, null); }

    public EntityType(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public String m_20675_() { return "entity." + id.getNamespace() + "." + id.m_135815_().replace('/', '.'); }

    // A new entity of this type standing on the block's centre at pos, added to the level.
    public T spawn(Level level, BlockPos pos) {
        // Unlike Minecraft's spawn, this accepts any Level and runs no initial spawn setup on
        // mobs.
        T entity = factory.apply(this, level);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(entity);
        return entity;
    }

    private static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(ResourceLocation.parse("minecraft:" + id), factory);
        ForgeRegistries.ENTITY_TYPES.register(type.id, type);
        return type;
    }

    @Override public String toString() { return id.toString(); }
}
