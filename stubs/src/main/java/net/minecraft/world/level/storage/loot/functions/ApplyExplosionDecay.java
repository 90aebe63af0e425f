// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay.
package net.minecraft.world.level.storage.loot.functions;

// Drops fewer items the bigger the explosion; it is its own builder here.
public class ApplyExplosionDecay extends LootItemConditionalFunction.Builder<ApplyExplosionDecay> {
}
