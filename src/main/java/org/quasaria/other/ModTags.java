/*
 * Builds tag keys for blocks and items, mostly in the shared "forge" namespace so that lead, raw
 * lead and rubber entries from other mods match too. One mushroom item tag sits in the mod's own
 * "radmod" namespace. The keys are only names: the members come from tag data files, and a key
 * with no data file is an empty tag.
 */
package org.quasaria.other;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModTags {

    /**
     * Block and item keys with the same path, such as ores/lead, are separate tags in separate
     * registries, so each needs its own data file.
     */
    public static final class Blocks {
        public static final TagKey<Block> LEAD_ORES = forgeTag("ores/lead");
        public static final TagKey<Block> LEAD_STORAGE_BLOCKS = forgeTag("storage_blocks/lead");
        public static final TagKey<Block> RAW_LEAD_STORAGE_BLOCKS = forgeTag("storage_blocks/raw_lead");
        public static final TagKey<Block> RUBBER_STORAGE_BLOCKS = forgeTag("storage_blocks/rubber");

        /**
         * The two forgeTag helpers differ only in the registry their key is bound to, so a block
         * key can't be used where an item key is expected.
         */
        private static TagKey<Block> forgeTag(String path) {
            return TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("forge", path));
        }

        private Blocks() {}
    }

    public static final class Items {
        public static final TagKey<Item> LEAD_ORES = forgeTag("ores/lead");
        public static final TagKey<Item> RAW_LEAD = forgeTag("raw_materials/lead");
        public static final TagKey<Item> LEAD_INGOTS = forgeTag("ingots/lead");
        public static final TagKey<Item> LEAD_PLATES = forgeTag("plates/lead");
        public static final TagKey<Item> LEAD_STORAGE_BLOCKS = forgeTag("storage_blocks/lead");
        public static final TagKey<Item> RAW_LEAD_STORAGE_BLOCKS = forgeTag("storage_blocks/raw_lead");
        public static final TagKey<Item> RUBBER = forgeTag("rubber");
        public static final TagKey<Item> RUBBER_STORAGE_BLOCKS = forgeTag("storage_blocks/rubber");
        /**
         * This is the only tag in the radmod namespace, and it has no block counterpart.
         */
        public static final TagKey<Item> MUSHROOMS = modTag("mushrooms");

        private static TagKey<Item> forgeTag(String path) {
            return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", path));
        }

        private static TagKey<Item> modTag(String path) {
            return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("radmod", path));
        }

        private Items() {}
    }

    private ModTags() {}
}
