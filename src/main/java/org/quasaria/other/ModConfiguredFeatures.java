/*
 * Defines two configured feature keys under "radmod" and registers both in bootstrap. One wraps
 * the mod's own mushroom feature with the shared NoneFeatureConfiguration. The other uses
 * OreConfiguration, placing lead ore or deepslate lead ore depending on which of two block tags
 * the target block matches.
 */
package org.quasaria.other;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {

  /**
   * The key path is "metro_mushroom_block", not "mushroom", so data files and lookups must use
   * that name.
   */
  public static final ResourceKey<ConfiguredFeature<?, ?>> MUSHROOM =
      ResourceKey.m_135785_(
          Registries.f_256911_,
          ResourceLocation.fromNamespaceAndPath("radmod", "metro_mushroom_block"));

  public static final ResourceKey<ConfiguredFeature<?, ?>> LEAD_ORE =
      ResourceKey.m_135785_(
          Registries.f_256911_, ResourceLocation.fromNamespaceAndPath("radmod", "lead_ore"));

  public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
    // ModFeatures.MUSHROOM_FEATURE.get() runs during bootstrap, so that feature must already be
    // registered when data generation calls this.
    context.m_255272_(MUSHROOM, new ConfiguredFeature<>(ModFeatures.MUSHROOM_FEATURE.get(), NoneFeatureConfiguration.f_67816_));

    // The target list is checked per block: a block in the first tag is replaced by LEAD_ORE and
    // one in the second by DEEPSLATE_LEAD_ORE. The trailing 8 is the OreConfiguration size
    // argument.
    context.m_255272_(LEAD_ORE, new ConfiguredFeature<>(Feature.f_65731_, new OreConfiguration(List.of(OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144266_), ModBlocks.LEAD_ORE.get().m_49966_()), OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_144267_), ModBlocks.DEEPSLATE_LEAD_ORE.get().m_49966_())), 8)));
  }
}
