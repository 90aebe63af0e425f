// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, RegistryAccess registryAccess, RecipeManager recipeManager,
                       FeatureFlagSet enabledFeatures, Holder<Biome> biome) {
        super(false, registryAccess, recipeManager, enabledFeatures, biome);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    // One game tick of the level: time moves on and the block entities tick.
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        tickBlockEntities();
    }

    // Particles are sent to the players near by; returns how many got them (no player is connected here).
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        return 0;
    }
}
