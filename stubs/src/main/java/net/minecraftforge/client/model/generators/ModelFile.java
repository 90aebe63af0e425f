// Stand-in for Forge's net.minecraftforge.client.model.generators.ModelFile.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

/**
 * Concrete here; Forge's is abstract.
 */
public class ModelFile {
    public final ResourceLocation location;

    public ModelFile(ResourceLocation location) {
        this.location = location;
    }
}
