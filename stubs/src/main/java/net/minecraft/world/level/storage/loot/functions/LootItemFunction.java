// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    interface Builder {
    }
}
