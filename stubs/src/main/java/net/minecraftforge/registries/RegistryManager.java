// Stand-in for Forge's net.minecraftforge.registries.RegistryManager.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    /**
     * Never null here; Forge returns null for a key with no registry.
     */
    public <V> IForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        return ForgeRegistries.get(key);
    }
}
