/*
 * Registers every data-generation provider with the generator when GatherDataEvent fires. Block
 * states, item models and the en_us and ru_ru language files are produced only when the event
 * includes client output. Tags, recipes, loot tables, Curios data, trim patterns and worldgen
 * registry entries are produced only when it includes server output, and all providers write
 * through the same PackOutput.
 */
package org.quasaria.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.quasaria.datagen.loot.ModBlockLootTables;
import org.quasaria.other.ModBiomeModifiers;
import org.quasaria.other.ModConfiguredFeatures;
import org.quasaria.other.ModPlacedFeatures;

/**
 * Forge posts GatherDataEvent on the mod bus, so the subscriber is bound to that bus for the
 * radmod mod id.
 */
@Mod.EventBusSubscriber(modid = "radmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper fileHelper = event.getExistingFileHelper();
        // One registry lookup future is shared by the tag, Curios and worldgen providers.
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, fileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, fileHelper));
        generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "en_us"));
        generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "ru_ru"));

        // addProvider returns the provider it was given, so the block tag generator is kept and
        // its m_274426_() is passed to the item tag provider; that is why block tags must be
        // created first.
        ModBlockTagGenerator blockTags = generator.addProvider(event.includeServer(), new ModBlockTagGenerator(output, lookup, fileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagProvider(output, lookup, blockTags.m_274426_(), fileHelper));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        // The required-table set is empty, and one sub-provider builds block loot tables under
        // LootContextParamSets.f_81421_.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeServer(), new CuriosProvider(output, fileHelper, lookup));
        generator.addProvider(event.includeServer(), new ModTrimPatternProvider(output));
        // The three registries are filled by their bootstrap methods, and Set.of("radmod") limits
        // output to entries in that namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(output, lookup, new RegistrySetBuilder()
                .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
                .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
                .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap), Set.of("radmod")));
    }
}
