// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();

    // Blocks and items share the vanilla registries, so vanilla entries are visible here too.
    public static final IForgeRegistry<Block> BLOCKS = add(Registries.f_256747_, BuiltInRegistries.f_256975_);
    public static final IForgeRegistry<Item> ITEMS = add(Registries.f_256913_, BuiltInRegistries.f_257033_);
    /**
     * Unlike Forge, whose registries also hold vanilla's entries such as its fluids, block entity
     * and entity types, these start empty and see only what mods register.
     */
    public static final IForgeRegistry<Fluid> FLUIDS = create("fluid");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create("menu");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create("recipe_serializer");
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = create("recipe_type");

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("forge", "fluid_type"));
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("forge", "biome_modifier"));
    }

    private static <V> IForgeRegistry<V> create(String path) {
        return add(ResourceKey.createRegistryKey(ResourceLocation.parse(path)), new MappedRegistry<>());
    }

    private static <V> IForgeRegistry<V> add(ResourceKey<Registry<V>> key, MappedRegistry<V> registry) {
        IForgeRegistry<V> forge = new MapBacked<>(key, registry);
        BY_KEY.put(key, forge);
        return forge;
    }

    /** The registry of the given key; a key with no registry above gets a new empty one on first request. */
    @SuppressWarnings("unchecked")
    static synchronized <V> IForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        IForgeRegistry<V> found = (IForgeRegistry<V>) BY_KEY.get(key);
        return found != null ? found : add((ResourceKey<Registry<V>>) key, new MappedRegistry<>());
    }

    private static final class MapBacked<V> implements IForgeRegistry<V> {
        private final ResourceKey<Registry<V>> key;
        private final MappedRegistry<V> registry;

        MapBacked(ResourceKey<Registry<V>> key, MappedRegistry<V> registry) {
            this.key = key;
            this.registry = registry;
        }

        @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
        @Override public void register(ResourceLocation id, V value) { registry.register(id, value); }
        @Override public boolean containsKey(ResourceLocation id) { return registry.containsKey(id); }
        @Override public V getValue(ResourceLocation id) { return registry.get(id); }
        @Override public ResourceLocation getKey(V value) { return registry.m_7981_(value); }
        @Override public Collection<V> getValues() { return registry.values(); }
        @Override public Iterator<V> iterator() { return registry.iterator(); }
    }
}
