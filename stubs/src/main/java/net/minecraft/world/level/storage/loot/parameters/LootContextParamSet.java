// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

// A kind of loot context, named as loot tables name their "type".
public class LootContextParamSet {
    public final ResourceLocation name;

    public LootContextParamSet(ResourceLocation name) {
        this.name = name;
    }
}
