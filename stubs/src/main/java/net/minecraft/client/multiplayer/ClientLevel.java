// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess, RecipeManager recipeManager, FeatureFlagSet enabledFeatures,
                       Holder<Biome> biome) {
        super(true, registryAccess, recipeManager, enabledFeatures, biome);
    }

    // The game time the server sends.
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
