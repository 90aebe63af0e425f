/*
 * Generates Curios data for the radmod namespace. It defines a head slot that also has a cosmetic
 * slot, and an entity entry that gives this slot to players and to entity type f_20501_.
 */
package org.quasaria.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class CuriosProvider extends CuriosDataProvider {
    public CuriosProvider(PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        super("radmod", output, fileHelper, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper) {
        createSlot("head")
                .addCosmetic(true);

        // This entry lists which entities receive slots, so the "head" passed to addSlots must
        // match the name given to createSlot above.
        createEntities("entities")
                .addPlayer()
                .addEntities(EntityType.f_20501_)
                .addSlots("head");
    }
}
