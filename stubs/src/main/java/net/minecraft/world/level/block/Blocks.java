// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    /**
     * A plain Block here, so it renders as a model, where the game's air is invisible.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_280170_().m_60910_().m_222994_().air()));
    // The flat world's layers (the mod names none of them).
    public static final Block BEDROCK = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1f, 3600000f)));
    public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6f)));
    /**
     * A plain Block, not the game's liquid block: its states report no fluid and never flow.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60978_(100f).m_222994_()));
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_284310_().m_60999_().m_60913_(3f, 3f)));
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(Properties.m_60926_(f_49996_).m_60913_(4.5f, 3f)));
    public static final Block f_152598_ = register("raw_iron_block", new Block(Properties.m_284310_().m_60999_().m_60913_(5f, 6f)));
    /**
     * These two mushrooms are plain Blocks, not the game's mushroom blocks: they are marked
     * randomly ticking, but their random tick is empty, so they never spread.
     */
    public static final Block f_50072_ = register("brown_mushroom", new Block(Properties.m_284310_().m_60910_().m_60977_().m_60966_().m_60953_(s -> 1)));
    public static final Block f_50073_ = register("red_mushroom", new Block(Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_().m_60966_()));
    public static final Block f_50091_ = register("crafting_table", new Block(Properties.m_284310_().m_60978_(2.5f)));
    public static final Block f_50125_ = register("snow", new SnowLayerBlock(Properties.m_284310_().m_280170_().m_60977_().m_60978_(0.1f).m_60999_()));
    public static final Block f_50145_ = register("cake", new CakeBlock(Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56745_)));
    // Gives full redstone power (15) towards every side.
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.m_284310_().m_60999_().m_60913_(5f, 6f)) {
        @Override public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    });
    public static final Block f_50700_ = register("crimson_fungus", new Block(Properties.m_284310_().m_60966_().m_60910_()));

    private static Block register(String id, Block block) {
        return BuiltInRegistries.f_256975_.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), block);
    }
}
