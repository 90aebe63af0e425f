// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.AlternativesEntry.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

// Uses the first child entry whose conditions pass; it is its own builder here.
public class AlternativesEntry extends LootPoolEntryContainer.Builder<AlternativesEntry> {
    public final List<LootPoolEntryContainer.Builder<?>> children;

    public AlternativesEntry(List<LootPoolEntryContainer.Builder<?>> children) {
        this.children = children;
    }
}
