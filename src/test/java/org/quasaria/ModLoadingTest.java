/*
 * Checks that mod loading created RadMod, registered items and blocks under the radmod namespace,
 * added compost chances for two items, and both wrote and read the common config.
 */
package org.quasaria;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;

class ModLoadingTest {
    @Test
    void loadingFillsRegistriesConfigAndCompostChances() throws Exception {
        assertInstanceOf(RadMod.class, TestHost.LOADER.mod());
        assertSame(ModItems.GEIGER_COUNTER.get(), ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("radmod", "geiger_counter")));
        assertSame(ModBlocks.MUSHROOM_KITCHEN.get(), ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("radmod", "mushroom_kitchen")));
        assertEquals(0.65f, ComposterBlock.f_51914_.getFloat(ModItems.GLOWCAP_MUSHROOM.get()));
        assertEquals(0.5f, ComposterBlock.f_51914_.getFloat(ModItems.METRO_MUSHROOM_BLOCK.get()));

        // Checks both the file written to the game directory and the loaded field, so the default
        // that was saved and the value that was read agree at 20.
        String config = Files.readString(TestHost.GAME_DIR.resolve("config/radmod-common.toml"));
        assertTrue(config.contains("radiationCacheTicks = 20"), config);
        assertEquals(20, Config.radiationCacheTicks);
    }
}
