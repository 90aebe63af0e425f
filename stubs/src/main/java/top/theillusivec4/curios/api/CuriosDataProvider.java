// Stand-in for Curios's top.theillusivec4.curios.api.CuriosDataProvider.
package top.theillusivec4.curios.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.type.data.IEntitiesData;
import top.theillusivec4.curios.api.type.data.ISlotData;

public abstract class CuriosDataProvider implements DataProvider {
    protected final String modId;
    protected final PackOutput output;
    protected final ExistingFileHelper fileHelper;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    public final Map<String, SlotData> slotBuilders = new LinkedHashMap<>();
    public final Map<String, EntitiesData> entitiesBuilders = new LinkedHashMap<>();

    public CuriosDataProvider(String modId, PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        this.output = output;
        this.fileHelper = fileHelper;
        this.registries = registries;
    }

    public abstract void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper);

    public final ISlotData createSlot(String id) {
        return slotBuilders.computeIfAbsent(id, k -> new SlotData());
    }

    public final IEntitiesData createEntities(String id) {
        return entitiesBuilders.computeIfAbsent(id, k -> new EntitiesData());
    }

    // Writes data/<modId>/curios/slots/<id>.json and data/<modId>/curios/entities/<id>.json.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return registries.thenCompose(provider -> {
            slotBuilders.clear();
            entitiesBuilders.clear();
            generate(provider, fileHelper);
            List<CompletableFuture<?>> saves = new ArrayList<>();
            PackOutput.PathProvider slots = output.m_245269_(PackOutput.Target.DATA_PACK, "curios/slots");
            PackOutput.PathProvider entities = output.m_245269_(PackOutput.Target.DATA_PACK, "curios/entities");
            slotBuilders.forEach((id, slot) -> {
                JsonObject json = new JsonObject();
                // Only add_cosmetic is kept, so each slot file from this stub holds that key or
                // nothing; the Curios builder also writes fields such as size and order.
                if (slot.addCosmetic != null) json.addProperty("add_cosmetic", slot.addCosmetic);
                saves.add(DataProvider.m_253162_(cache, json, slots.m_245731_(ResourceLocation.fromNamespaceAndPath(modId, id))));
            });
            entitiesBuilders.forEach((id, data) -> {
                JsonObject json = new JsonObject();
                JsonArray types = new JsonArray(), slotIds = new JsonArray();
                data.entities.forEach(type -> types.add(ForgeRegistries.ENTITY_TYPES.getKey(type).toString()));
                data.slots.forEach(slotIds::add);
                json.add("entities", types);
                json.add("slots", slotIds);
                saves.add(DataProvider.m_253162_(cache, json, entities.m_245731_(ResourceLocation.fromNamespaceAndPath(modId, id))));
            });
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public final String m_6055_() {
        return "Curios for " + modId;
    }

    public static class SlotData implements ISlotData {
        public Boolean addCosmetic;

        @Override
        public ISlotData addCosmetic(boolean addCosmetic) {
            this.addCosmetic = addCosmetic;
            return this;
        }
    }

    public static class EntitiesData implements IEntitiesData {
        public final Set<EntityType<?>> entities = new LinkedHashSet<>();
        public final Set<String> slots = new LinkedHashSet<>();

        @Override
        public IEntitiesData addPlayer() {
            entities.add(EntityType.f_20532_);
            return this;
        }

        @Override
        public IEntitiesData addEntities(EntityType<?>... entities) {
            Collections.addAll(this.entities, entities);
            return this;
        }

        @Override
        public IEntitiesData addSlots(String... slots) {
            Collections.addAll(this.slots, slots);
            return this;
        }
    }
}
