/*
 * Declares two biome modifier keys in the "radmod" namespace. In bootstrap, each key is bound to a
 * Forge AddFeaturesBiomeModifier that attaches one placed feature from ModPlacedFeatures to the
 * biomes of one tag. Placed features and biomes come from the bootstrap context's lookups as
 * references; they are not built here. Both modifiers use the same biome tag.
 */
package org.quasaria.other;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {

  public static final ResourceKey<BiomeModifier> ADD_MUSHROOM =
      ResourceKey.m_135785_(
          ForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("radmod", "add_mushroom"));
          
  public static final ResourceKey<BiomeModifier> ADD_LEAD_ORE =
      ResourceKey.m_135785_(
          ForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("radmod", "add_lead_ore"));

  public static void bootstrap(BootstapContext<BiomeModifier> context) {
    // Both getters come from the same context. Every modifier below resolves its biomes and placed
    // features through these two, not by direct registry access.
    var placedFeatures = context.m_255420_(Registries.f_256988_);
    var biomes = context.m_255420_(Registries.f_256952_);

    // The mushroom and lead-ore modifiers differ only in the placed feature and the generation
    // step. The mushroom runs at VEGETAL_DECORATION and lead ore at UNDERGROUND_ORES, so the steps
    // must stay matched to the feature kind.
    context.m_255272_(
        ADD_MUSHROOM,
        new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
            biomes.m_254956_(BiomeTags.f_215817_),
            HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.MUSHROOM_PLACED)),
            GenerationStep.Decoration.VEGETAL_DECORATION));

    context.m_255272_(
        ADD_LEAD_ORE,
        new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
            biomes.m_254956_(BiomeTags.f_215817_),
            HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.LEAD_ORE_PLACED)),
            GenerationStep.Decoration.UNDERGROUND_ORES));
  }
}
