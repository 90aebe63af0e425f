/*
 * Defines where two configured features, a mushroom and a lead ore, are placed, under keys in the
 * radmod namespace. bootstrap looks up each configured feature by its key from
 * ModConfiguredFeatures. It pairs that feature with a list of placement modifiers and registers
 * the pair under the matching placed-feature key. The modifiers apply in list order, so for lead
 * ore the count comes before the square spread, then the height range, and the biome filter last.
 */
package org.quasaria.other;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModPlacedFeatures {

    /**
     * The path "mushroom_placed" does not follow the same pattern as "lead_ore" below. Data that
     * refers to these placed features must use these exact paths.
     */
    public static final ResourceKey<PlacedFeature> MUSHROOM_PLACED = ResourceKey.m_135785_(
            Registries.f_256988_,
            ResourceLocation.fromNamespaceAndPath("radmod", "mushroom_placed")
    );

    public static final ResourceKey<PlacedFeature> LEAD_ORE_PLACED = ResourceKey.m_135785_(
            Registries.f_256988_,
            ResourceLocation.fromNamespaceAndPath("radmod", "lead_ore")
    );

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // The lookup gives a holder that refers to the configured feature by key, so
        // ModConfiguredFeatures.MUSHROOM must exist in the configured-feature registry for it to
        // resolve.
        Holder<ConfiguredFeature<?, ?>> mushroom =
                context.m_255420_(Registries.f_256911_).m_255043_(ModConfiguredFeatures.MUSHROOM);

        // Unlike the lead ore list, this list has no CountPlacement and no HeightRangePlacement.
        PlacementUtils.m_254943_(
                context,
                MUSHROOM_PLACED,
                mushroom,
                List.of(
                        InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195354_,
                        BiomeFilter.m_191561_()
                )
        );

        Holder<ConfiguredFeature<?, ?>> leadOre =
                context.m_255420_(Registries.f_256911_).m_255043_(ModConfiguredFeatures.LEAD_ORE);

        // 8 attempts per chunk between y=-32 and y=64
        PlacementUtils.m_254943_(
                context,
                LEAD_ORE_PLACED,
                leadOre,
                List.of(
                        CountPlacement.m_191628_(8),
                        InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191692_(
                                VerticalAnchor.m_158922_(-32),
                                VerticalAnchor.m_158922_(64)
                        ),
                        BiomeFilter.m_191561_()
                )
        );
    }
}
