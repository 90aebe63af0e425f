/*
 * Registers the block entity types for the mushroom kitchen and the reactor controller in a
 * deferred register under "radmod". Each type's supplier calls get() on its block in ModBlocks. A
 * type can therefore only be built once that block's registration has run.
 */
package org.quasaria.other;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.block.MushroomKitchenBlockEntity;
import org.quasaria.block.entity.ReactorControllerBlockEntity;

public final class ModBlockEntities {
  public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
      DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "radmod");

  public static final RegistryObject<BlockEntityType<MushroomKitchenBlockEntity>> MUSHROOM_KITCHEN =
      BLOCK_ENTITIES.register(
          "mushroom_kitchen",
          () -> BlockEntityType.Builder.m_155273_(
                  MushroomKitchenBlockEntity::new, ModBlocks.MUSHROOM_KITCHEN.get())
              .m_58966_(null));

  public static final RegistryObject<BlockEntityType<ReactorControllerBlockEntity>> REACTOR_CONTROLLER =
      BLOCK_ENTITIES.register(
          "reactor_controller",
          () -> BlockEntityType.Builder.m_155273_(
                  ReactorControllerBlockEntity::new, ModBlocks.REACTOR_CONTROLLER.get())
              .m_58966_(null));

  /**
   * Private constructor; the class only holds static registrations.
   */
  private ModBlockEntities() {}
}
