/*
 * Declares the mod's blocks as deferred registrations under "radmod": radioactive and lead
 * materials, reactor and bomb parts, mist, mushrooms, the kitchen, the cake and a waste liquid.
 * Every entry is a supplier, so a block and its properties are built only when the BLOCKS
 * registration fires, not at class load. Many reactor and bomb entries start from reactorMetal().
 * The mushroom flowers take their effect and duration from MushroomVariant, and the waste liquid
 * is tied to ModFluids.RADIOACTIVE_WASTE.
 */
package org.quasaria.other;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.block.MetroMushroomBlock;
import org.quasaria.block.MushroomCakeBlock;
import org.quasaria.block.MushroomKitchenBlock;
import org.quasaria.block.NuclearBombControllerBlock;
import org.quasaria.block.RadioactiveMistBlock;
import org.quasaria.block.ReactorControllerBlock;
import org.quasaria.block.ReactorPartBlock;
import org.quasaria.item.MushroomVariant;

public class ModBlocks {
  public static final DeferredRegister<Block> BLOCKS =
      DeferredRegister.create(ForgeRegistries.BLOCKS, "radmod");

  /**
   * The state function s -> 15 ignores its argument and returns 15 for every state. Contrast
   * REACTOR_CONTROLLER and NUCLEAR_BOMB_CONTROLLER, whose functions read a property from the
   * state.
   */
  public static final RegistryObject<Block> RADIOACTIVE_BLOCK =
      BLOCKS.register(
          "radioactive_block",
          () ->
              new Block(
                  BlockBehaviour.Properties.m_284310_()
                      .m_284180_(MapColor.f_283784_)
                      .m_60978_(3f)
                      .m_60953_(s -> 15)));

  /**
   * Both ore entries take their properties from the vanilla Blocks field passed in. Any change
   * belongs in an added call, not in that field.
   */
  public static final RegistryObject<Block> LEAD_ORE =
      BLOCKS.register("lead_ore", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_)));

  public static final RegistryObject<Block> DEEPSLATE_LEAD_ORE =
      BLOCKS.register("deepslate_lead_ore", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152468_)));

  /**
   * Starts from a vanilla block's properties and then replaces only the MapColor, so every other
   * setting comes from that block.
   */
  public static final RegistryObject<Block> RAW_LEAD_BLOCK =
      BLOCKS.register(
          "raw_lead_block",
          () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152598_).m_284180_(MapColor.f_283818_)));

  public static final RegistryObject<Block> LEAD_BLOCK =
      BLOCKS.register(
          "lead_block",
          () ->
              new Block(
                  BlockBehaviour.Properties.m_284310_()
                      .m_284180_(MapColor.f_283818_)
                      .m_60913_(5f, 50f)
                      .m_60918_(SoundType.f_56743_)
                      .m_60999_()));

  public static final RegistryObject<Block> RUBBER_BLOCK =
      BLOCKS.register(
          "rubber_block",
          () ->
              new Block(
                  BlockBehaviour.Properties.m_284310_()
                      .m_284180_(MapColor.f_283927_)
                      .m_60978_(0.8f)
                      .m_60918_(SoundType.f_56745_)));

  /**
   * Each entry calls this anew instead of sharing one stored Properties object. Calls appended at
   * a call site, such as BOMB_CASING's extra m_60913_(8f, 40f), therefore apply only to that
   * entry.
   */
  private static BlockBehaviour.Properties reactorMetal() {
    return BlockBehaviour.Properties.m_284310_()
        .m_284180_(MapColor.f_283906_)
        .m_60913_(5f, 20f)
        .m_60918_(SoundType.f_56743_)
        .m_60999_();
  }

  public static final RegistryObject<Block> REACTOR_CASING =
      BLOCKS.register("reactor_casing", () -> new ReactorPartBlock(reactorMetal()));

  /**
   * The state function returns 9 when s.m_61143_(ReactorControllerBlock.ACTIVE) is true and 0
   * otherwise, so the value follows the controller's own ACTIVE property.
   */
  public static final RegistryObject<Block> REACTOR_CONTROLLER =
      BLOCKS.register(
          "reactor_controller",
          () ->
              new ReactorControllerBlock(
                  reactorMetal().m_60953_(s -> s.m_61143_(ReactorControllerBlock.ACTIVE) ? 9 : 0)));

  /**
   * The fuel rod adds a constant 5 to reactorMetal(). The casing, control rod, coolant port and
   * power port below use it unchanged, and all five are ReactorPartBlock instances.
   */
  public static final RegistryObject<Block> REACTOR_FUEL_ROD =
      BLOCKS.register("reactor_fuel_rod", () -> new ReactorPartBlock(reactorMetal().m_60953_(s -> 5)));

  public static final RegistryObject<Block> REACTOR_CONTROL_ROD =
      BLOCKS.register("reactor_control_rod", () -> new ReactorPartBlock(reactorMetal()));

  public static final RegistryObject<Block> REACTOR_COOLANT_PORT =
      BLOCKS.register("reactor_coolant_port", () -> new ReactorPartBlock(reactorMetal()));

  public static final RegistryObject<Block> REACTOR_POWER_PORT =
      BLOCKS.register("reactor_power_port", () -> new ReactorPartBlock(reactorMetal()));

  /**
   * The bomb casing is also a ReactorPartBlock. Its m_60913_ call with 8f and 40f is appended
   * after the 5f and 20f call made inside reactorMetal().
   */
  public static final RegistryObject<Block> BOMB_CASING =
      BLOCKS.register("bomb_casing", () -> new ReactorPartBlock(reactorMetal().m_60913_(8f, 40f)));

  /**
   * The explosive takes a vanilla block's properties instead of reactorMetal(). The fissile core
   * and neutron initiator that follow are plain Block instances, not ReactorPartBlock.
   */
  public static final RegistryObject<Block> BOMB_EXPLOSIVE =
      BLOCKS.register("bomb_explosive", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50077_)));

  public static final RegistryObject<Block> BOMB_FISSILE_CORE =
      BLOCKS.register("bomb_fissile_core", () -> new Block(reactorMetal().m_60953_(s -> 7)));

  public static final RegistryObject<Block> BOMB_NEUTRON_INITIATOR =
      BLOCKS.register("bomb_neutron_initiator", () -> new Block(reactorMetal()));

  /**
   * Works like REACTOR_CONTROLLER, but reads ARMED and yields 10 or 0.
   */
  public static final RegistryObject<Block> NUCLEAR_BOMB_CONTROLLER =
      BLOCKS.register(
          "nuclear_bomb_controller",
          () ->
              new NuclearBombControllerBlock(
                  reactorMetal().m_60953_(s -> s.m_61143_(NuclearBombControllerBlock.ARMED) ? 10 : 0)));

  public static final RegistryObject<Block> DECON_BLOCK =
      BLOCKS.register(
          "decon_block",
          () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283869_).m_60978_(3f)));

  /**
   * The mist has its own block class. Its properties set a MapColor and SoundType and chain
   * several no-argument calls, with no strength call.
   */
  public static final RegistryObject<Block> RADIOACTIVE_MIST =
      BLOCKS.register(
          "radioactive_mist",
          () ->
              new RadioactiveMistBlock(
                  BlockBehaviour.Properties.m_284310_()
                      .m_284180_(MapColor.f_283808_)
                      .m_280170_()
                      .m_60910_()
                      .m_60955_()
                      .m_60966_()
                      .m_60918_(SoundType.f_279557_)
                      .m_222994_()));

  /**
   * The metro mushroom block returns a constant 8 from its state function, whatever the state.
   */
  public static final RegistryObject<Block> METRO_MUSHROOM_BLOCK =
      BLOCKS.register(
          "metro_mushroom_block",
          () ->
              new MetroMushroomBlock(
                  BlockBehaviour.Properties.m_284310_()
                      .m_60966_()
                      .m_60910_()
                      .m_60977_()
                      .m_60953_(state -> 8)
                      .m_60918_(SoundType.f_154666_)));

  /**
   * Each mushroom is a vanilla FlowerBlock. The method reference defers reading the variant's
   * effect, and durationSeconds() is read once when the block is built. The other two mushrooms
   * repeat this pattern with their own variant and vanilla base block.
   */
  public static final RegistryObject<Block> GLOWCAP_MUSHROOM =
      BLOCKS.register(
          "glowcap_mushroom",
          () ->
              new FlowerBlock(
                  MushroomVariant.GLOWCAP::effect,
                  MushroomVariant.GLOWCAP.durationSeconds(),
                  BlockBehaviour.Properties.m_60926_(Blocks.f_50073_)));

  public static final RegistryObject<Block> RESTORATIVE_MUSHROOM =
      BLOCKS.register(
          "restorative_mushroom",
          () ->
              new FlowerBlock(
                  MushroomVariant.RESTORATIVE::effect,
                  MushroomVariant.RESTORATIVE.durationSeconds(),
                  BlockBehaviour.Properties.m_60926_(Blocks.f_50072_)));

  public static final RegistryObject<Block> TOXIC_MUSHROOM =
      BLOCKS.register(
          "toxic_mushroom",
          () ->
              new FlowerBlock(
                  MushroomVariant.TOXIC::effect,
                  MushroomVariant.TOXIC.durationSeconds(),
                  BlockBehaviour.Properties.m_60926_(Blocks.f_50700_)));

  /**
   * ModBlockEntities.MUSHROOM_KITCHEN reads this entry through get(), so the block must be
   * registered before that type's supplier runs.
   */
  public static final RegistryObject<Block> MUSHROOM_KITCHEN =
      BLOCKS.register(
          "mushroom_kitchen",
          () -> new MushroomKitchenBlock(
              BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));

  public static final RegistryObject<Block> MUSHROOM_CAKE =
      BLOCKS.register(
          "mushroom_cake",
          () -> new MushroomCakeBlock(
              BlockBehaviour.Properties.m_60926_(Blocks.f_50145_)));

  /**
   * The LiquidBlock receives the RegistryObject ModFluids.RADIOACTIVE_WASTE itself, not a resolved
   * fluid. Its properties copy a vanilla block, then override the MapColor, return a constant 10
   * and append m_222994_().
   */
  public static final RegistryObject<LiquidBlock> RADIOACTIVE_WASTE =
      BLOCKS.register(
          "radioactive_waste",
          () ->
              new LiquidBlock(
                  ModFluids.RADIOACTIVE_WASTE,
                  BlockBehaviour.Properties.m_60926_(Blocks.f_49990_)
                      .m_284180_(MapColor.f_283784_)
                      .m_60953_(s -> 10)
                      .m_222994_()));
}
