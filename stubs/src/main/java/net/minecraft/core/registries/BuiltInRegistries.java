// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only two registries here; Minecraft has dozens.
 */
public class BuiltInRegistries {
    public static final MappedRegistry<Block> f_256975_ = new MappedRegistry<>();
    public static final MappedRegistry<Item> f_257033_ = new MappedRegistry<>();
}
