/*
 * Generates blockstate and model files for the mod's blocks when data generation runs, using the
 * Forge model builders. registerStatesAndModels calls one helper per block. Plain blocks get a
 * cube with the same texture on every face and a matching item model. The kitchen and the two
 * controllers switch models by a boolean block property. The cake reuses the vanilla cake shapes
 * per bite count. The metro mushroom block builds its own crossed-plane cluster model for each
 * mushroom count.
 */
package org.quasaria.datagen;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.block.MetroMushroomBlock;
import org.quasaria.block.MushroomCakeBlock;
import org.quasaria.block.MushroomKitchenBlock;
import org.quasaria.block.NuclearBombControllerBlock;
import org.quasaria.block.ReactorControllerBlock;
import org.quasaria.other.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "radmod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // blockWithItem uses the Forge cubeAll convention, taking the texture from block/<block
        // name> in the block's namespace.
        blockWithItem(ModBlocks.RADIOACTIVE_BLOCK);
        blockWithItem(ModBlocks.DECON_BLOCK);
        blockWithItem(ModBlocks.LEAD_ORE);
        blockWithItem(ModBlocks.DEEPSLATE_LEAD_ORE);
        blockWithItem(ModBlocks.RAW_LEAD_BLOCK);
        blockWithItem(ModBlocks.LEAD_BLOCK);
        blockWithItem(ModBlocks.RUBBER_BLOCK);
        blockWithItem(ModBlocks.REACTOR_CASING);
        // The reactor controller needs its own helper because its model depends on the ACTIVE
        // property.
        poweredReactorController();
        blockWithItem(ModBlocks.REACTOR_FUEL_ROD);
        blockWithItem(ModBlocks.REACTOR_CONTROL_ROD);
        blockWithItem(ModBlocks.REACTOR_COOLANT_PORT);
        blockWithItem(ModBlocks.REACTOR_POWER_PORT);
        blockWithItem(ModBlocks.BOMB_CASING);
        // Bomb explosive uses different top and bottom textures, so it cannot use blockWithItem.
        bombExplosive();
        blockWithItem(ModBlocks.BOMB_FISSILE_CORE);
        blockWithItem(ModBlocks.BOMB_NEUTRON_INITIATOR);
        nuclearBombController();
        
        // The mist model has only a particle texture taken from the vanilla slime block; no
        // elements are added to it here.
        simpleBlock(ModBlocks.RADIOACTIVE_MIST.get(),
                models().getBuilder(ModBlocks.RADIOACTIVE_MIST.getId().m_135815_())
                        .texture("particle", ResourceLocation.fromNamespaceAndPath("minecraft", "block/slime_block")));
        metroMushroomBlock();
        // Each of these mushrooms gets a single cross model; the metro mushroom block above needs
        // a custom cluster instead.
        mushroomBlock(ModBlocks.GLOWCAP_MUSHROOM);
        mushroomBlock(ModBlocks.RESTORATIVE_MUSHROOM);
        mushroomBlock(ModBlocks.TOXIC_MUSHROOM);
        mushroomKitchen();
        mushroomCake();
        
        // Like the mist, the waste model sets only a particle texture, here the vanilla still
        // water texture.
        simpleBlock(ModBlocks.RADIOACTIVE_WASTE.get(),
                models().getBuilder(ModBlocks.RADIOACTIVE_WASTE.getId().m_135815_())
                        .texture("particle", ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_still")));
    }

    private void mushroomBlock(RegistryObject<Block> mushroom) {
        // The model name and the texture path both come from the registry id's m_135815_ string;
        // cutout rendering lets the cross texture keep transparent pixels.
        ModelFile model = models()
                .cross(mushroom.getId().m_135815_(), ResourceLocation.fromNamespaceAndPath("radmod", "block/" + mushroom.getId().m_135815_()))
                .renderType("cutout");

        // The block and its item share this one cross model.
        simpleBlockWithItem(mushroom.get(), model);
    }

    private void mushroomKitchen() {
        Block block = ModBlocks.MUSHROOM_KITCHEN.get();
        ResourceLocation bottom = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_kitchen_bottom");
        ResourceLocation top = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_kitchen_top");
        ResourceLocation front = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_kitchen_front");
        ResourceLocation front_lit = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_kitchen_front_on");
        ResourceLocation side = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_kitchen_side");

        // Forge cube arguments run down, up, north, south, east, west, so front is the north face;
        // the two models differ only in that front texture.
        ModelFile normalModel = models().cube("mushroom_kitchen", bottom, top, front, side, side, side)
                .texture("particle", side);
        ModelFile litModel = models().cube("mushroom_kitchen_on", bottom, top, front_lit, side, side, side)
                .texture("particle", side);

        // The item always uses the unlit model.
        simpleBlockItem(block, normalModel);
        // horizontalBlock rotates the chosen model around Y to match the block's facing, so the
        // north front faces the way the block faces; the LIT property picks the lit or plain
        // model.
        horizontalBlock(block, state -> state.m_61143_(MushroomKitchenBlock.LIT) ? litModel : normalModel);
    }

    private void mushroomCake() {
        Block block = ModBlocks.MUSHROOM_CAKE.get();
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("radmod", "block/mushroom_cake");
        // Seven models cover bite values 0 to 6; the bite value read below is used directly as an
        // index into this array.
        ModelFile[] biteModels = new ModelFile[7];

        // One model per bite count, reusing the vanilla cake shapes
        for (int bites = 0; bites < biteModels.length; bites++) {
            // Bite 0 uses the whole vanilla cake; bite 3, for example, builds
            // "mushroom_cake_slice3" with parent minecraft:block/cake_slice3.
            String vanillaModel = bites == 0 ? "cake" : "cake_slice" + bites;
            String modelName = bites == 0 ? "mushroom_cake" : "mushroom_cake_slice" + bites;
            // The same texture goes into every texture slot of the vanilla parent, so each face of
            // the slice uses it.
            biteModels[bites] = models().withExistingParent(modelName, ResourceLocation.fromNamespaceAndPath("minecraft", "block/" + vanillaModel))
                    .texture("particle", texture)
                    .texture("bottom", texture)
                    .texture("top", texture)
                    .texture("side", texture)
                    .texture("inside", texture);
        }

        // EFFECT_VARIANT is left out of the blockstate, so every effect variant with the same bite
        // count shares one model.
        getVariantBuilder(block)
                .forAllStatesExcept(state -> ConfiguredModel.builder()
                                .modelFile(biteModels[state.m_61143_(CakeBlock.f_51180_)])
                                .build(),
                        MushroomCakeBlock.EFFECT_VARIANT);
    }

    private void metroMushroomBlock() {
        Block block = ModBlocks.METRO_MUSHROOM_BLOCK.get();
        // Each cluster entry below is {centerX, centerZ, height} in 0 to 16 model units; for
        // example the two-mushroom model has one at (5,6) with height 9 and one at (11,10) with
        // height 10.
        ResourceLocation texture = blockTexture(block);
        // Each entry is {centerX, centerZ, height} of one mushroom in the cluster
        ModelFile[] modelsByCount = new ModelFile[]{
                mushroomClusterModel("metro_mushroom_block", texture, new float[][]{{8, 8, 10}}),
                mushroomClusterModel("metro_mushroom_block_2", texture, new float[][]{{5, 6, 9}, {11, 10, 10}}),
                mushroomClusterModel("metro_mushroom_block_3", texture, new float[][]{{5, 5, 9}, {11, 6, 10}, {8, 11, 8}}),
                mushroomClusterModel("metro_mushroom_block_4", texture, new float[][]{{5, 5, 9}, {11, 5, 10}, {5, 11, 8}, {11, 11, 9.5f}}),
                mushroomClusterModel("metro_mushroom_block_5", texture, new float[][]{{4, 4, 9}, {12, 4, 10}, {8, 8, 8.5f}, {4, 12, 8}, {12, 12, 9.5f}}),
                mushroomClusterModel("metro_mushroom_block_6", texture, new float[][]{{4, 5, 9}, {8, 5, 10}, {12, 5, 8}, {4, 11, 8.5f}, {8, 11, 9.5f}, {12, 11, 9}}),
                mushroomClusterModel("metro_mushroom_block_7", texture, new float[][]{{4, 4, 9}, {8, 4, 10}, {12, 4, 8}, {4, 8, 8.5f}, {8, 8, 9.5f}, {4, 12, 8}, {12, 12, 9}}),
                mushroomClusterModel("metro_mushroom_block_8", texture, new float[][]{{4, 4, 9}, {8, 4, 10}, {12, 4, 8}, {4, 8, 8.5f}, {12, 8, 9.5f}, {4, 12, 8}, {8, 12, 10}, {12, 12, 9}}),
                mushroomClusterModel("metro_mushroom_block_9", texture, new float[][]{{4, 4, 9}, {8, 4, 10}, {12, 4, 8}, {4, 8, 8.5f}, {8, 8, 9.5f}, {12, 8, 9}, {4, 12, 8}, {8, 12, 10}, {12, 12, 9}})
        };

        // The count runs from 1, so the count-1 index picks the model from the nine-entry array;
        // MAX_MUSHROOMS must be at most 9 or the lookup goes past the end.
        for (int count = 1; count <= MetroMushroomBlock.MAX_MUSHROOMS; count++) {
            // Each pass adds a blockstate entry for one MUSHROOMS value.
            getVariantBuilder(block).partialState().with(MetroMushroomBlock.MUSHROOMS, count).modelForState()
                    .modelFile(modelsByCount[count - 1])
                    .addModel();
        }
    }

    private BlockModelBuilder mushroomClusterModel(String name, ResourceLocation texture, float[][] mushrooms) {
        // The model has no parent, so each cross adds its own elements; ambient occlusion is off
        // and cutout keeps the texture's transparent pixels.
        BlockModelBuilder model = models().getBuilder(name)
                .texture("cross", texture)
                .texture("particle", texture)
                .renderType("cutout")
                .ao(false);

        // Each mushroom adds two elements to the same model, so a nine-mushroom cluster holds
        // eighteen planes.
        for (float[] mushroom : mushrooms) {
            addCross(model, mushroom[0], mushroom[1], mushroom[2]);
        }

        return model;
    }

    // Two crossed planes, rotated 45 degrees around the mushroom's center
    private void addCross(BlockModelBuilder model, float centerX, float centerZ, float height) {
        // Each plane is 2 * 5 = 10 units wide; for a center at (8,8) with height 10, the first
        // plane runs from (3,0,8) to (13,10,8).
        float halfWidth = 5.0F;

        // First plane lies along X at z = centerZ and shows the texture on its north and south
        // faces; with shade off, no direction-based shading is applied.
        model.element()
                .from(centerX - halfWidth, 0, centerZ)
                .to(centerX + halfWidth, height, centerZ)
                .shade(false)
                .rotation()
                .origin(centerX, height / 2.0F, centerZ)
                .axis(Direction.Axis.Y)
                .angle(45)
                .end()
                .face(Direction.NORTH).uvs(0, 0, 16, 16).texture("#cross").end()
                .face(Direction.SOUTH).uvs(0, 0, 16, 16).texture("#cross").end()
                .end();

        // Second plane lies along Z at x = centerX, at right angles to the first, and shows the
        // texture on its west and east faces.
        model.element()
                .from(centerX, 0, centerZ - halfWidth)
                .to(centerX, height, centerZ + halfWidth)
                .shade(false)
                .rotation()
                .origin(centerX, height / 2.0F, centerZ)
                .axis(Direction.Axis.Y)
                .angle(45)
                .end()
                .face(Direction.WEST).uvs(0, 0, 16, 16).texture("#cross").end()
                .face(Direction.EAST).uvs(0, 0, 16, 16).texture("#cross").end()
                .end();
    }

    /**
     * The block and its item share one cube model whose texture comes from the block's own name.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    private void poweredReactorController() {
        Block block = ModBlocks.REACTOR_CONTROLLER.get();
        // Model names double as texture paths through editableCubeModel, so
        // block/reactor_controller and block/reactor_controller_active must both exist.
        ModelFile inactive = editableCubeModel("reactor_controller");
        ModelFile active = editableCubeModel("reactor_controller_active");

        // The item always shows the inactive model.
        simpleBlockItem(block, inactive);
        // forAllStates maps every state, so any other property on the block is ignored and only
        // ACTIVE chooses the model.
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(state.m_61143_(ReactorControllerBlock.ACTIVE) ? active : inactive)
                .build());
    }

    private void nuclearBombController() {
        Block block = ModBlocks.NUCLEAR_BOMB_CONTROLLER.get();
        ModelFile inactive = editableCubeModel("nuclear_bomb_controller");
        // Same pattern as the reactor controller, with the ARMED property choosing the armed
        // model.
        ModelFile armed = editableCubeModel("nuclear_bomb_controller_armed");

        simpleBlockItem(block, inactive);
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(state.m_61143_(NuclearBombControllerBlock.ARMED) ? armed : inactive)
                .build());
    }

    private ModelFile editableCubeModel(String name) {
        // The same name is used as the model name and as the block/<name> texture path in the
        // radmod namespace.
        return models().cubeAll(name, ResourceLocation.fromNamespaceAndPath("radmod", "block/" + name));
    }

    private void bombExplosive() {
        Block block = ModBlocks.BOMB_EXPLOSIVE.get();
        ResourceLocation side = ResourceLocation.fromNamespaceAndPath("radmod", "block/bomb_explosive_side");
        // The four sides share one texture and the block has no facing-based variants; the side
        // texture also serves as the particle.
        ModelFile model = models().cube("bomb_explosive",
                        ResourceLocation.fromNamespaceAndPath("radmod", "block/bomb_explosive_bottom"),
                        ResourceLocation.fromNamespaceAndPath("radmod", "block/bomb_explosive_top"),
                        side,
                        side,
                        side,
                        side)
                .texture("particle", side);
        simpleBlockWithItem(block, model);
    }
}
