/*
 * Registers one world-generation feature, a MetroMushroomFeature that takes no configuration, in a
 * deferred register under the "radmod" namespace.
 */
package org.quasaria.other;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.features.MetroMushroomFeature;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, "radmod");
    /**
     * The id metro_mushroom_block is also used in ModItems. This is allowed because ids only need
     * to be unique within one registry.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> MUSHROOM_FEATURE =
            FEATURES.register("metro_mushroom_block", () -> new MetroMushroomFeature(NoneFeatureConfiguration.f_67815_));
}
