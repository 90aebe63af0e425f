// Stand-in for Forge's net.minecraftforge.client.model.generators.BlockStateProvider.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.Direction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    /**
     * Forge exposes this through itemModels(); here only simpleBlockItem reaches it.
     */
    private final ItemModelProvider itemModels;
    // Facings in the order of their y rotation (south 0, west 90, north 180, east 270).
    private static final List<Direction> HORIZONTAL_Y_ROT = List.of(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST);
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

    // Model chosen per state, turned to the state's horizontal facing: the models face north.
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(modelFunc.apply(state))
                .rotationY((HORIZONTAL_Y_ROT.indexOf(state.m_61143_(BlockStateProperties.f_61374_)) * 90 + 180) % 360).build());
    }

    // Writes assets/<namespace>/blockstates/<block>.json, then the block and item models.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        registeredBlocks.clear();
        blockModels.generatedModels.clear();
        itemModels.generatedModels.clear();
        registerStatesAndModels();
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "blockstates");
        List<CompletableFuture<?>> saves = new ArrayList<>();
        registeredBlocks.forEach((block, builder) -> saves.add(DataProvider.m_253162_(cache, builder.toJson(), paths.m_245731_(key(block)))));
        saves.add(blockModels.generateAll(cache));
        saves.add(itemModels.generateAll(cache));
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }
}
