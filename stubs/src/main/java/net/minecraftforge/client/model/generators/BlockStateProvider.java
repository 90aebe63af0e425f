// Stand-in for Forge's net.minecraftforge.client.model.generators.BlockStateProvider.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    public final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            @Override protected void registerModels() {}
        };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            @Override protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    private static ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.m_135815_());
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(key(block).m_135815_(), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).partialState().modelForState().modelFile(model).addModel();
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels.getBuilder(key(block).m_135815_()).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    // Model chosen per state, turned to face the state's horizontal facing (models face north at rotation 180).
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc) {
        VariantBlockStateBuilder builder = getVariantBuilder(block)
                .forAllStates(state -> ConfiguredModel.builder().modelFile(modelFunc.apply(state)).build());
        builder.facingRotationOffset = 180;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        throw new UnsupportedOperationException("writing block state files is not part of the stand-in");
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }
}
