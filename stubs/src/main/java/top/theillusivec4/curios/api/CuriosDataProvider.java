// Stand-in for Curios's top.theillusivec4.curios.api.CuriosDataProvider.
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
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

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        throw new UnsupportedOperationException("writing Curios files is not part of the stand-in");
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
