// Stand-in for Curios's curios inventory capability (CurioInventoryCapability) and its handlers that attach and tick it.
package top.theillusivec4.curios.common.capability;

import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CurioInventoryCapability {
    private static final Capability<ICuriosItemHandler> INVENTORY = CapabilityManager.get(new CapabilityToken<>() {});
    private static Map<String, Map<String, Integer>> slotsByEntity;

    // The entity types the curios data names get their slots (of the size a slot file gives, else 1).
    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof LivingEntity entity)) return;
        Map<String, Integer> slots = slots().get(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())));
        if (slots == null) return;
        Inventory inventory = new Inventory(entity, slots);
        event.addCapability(ResourceLocation.fromNamespaceAndPath("curios", "inventory"), inventory);
        event.addListener(inventory.optional::invalidate);
    }

    // Each tick of the wearer, every worn curio ticks.
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        event.getEntity().getCapability(INVENTORY).ifPresent(inventory -> inventory.getCurios().forEach((id, handler) -> {
            for (int i = 0; i < handler.getStacks().getSlots(); i++) {
                ItemStack stack = handler.getStacks().getStackInSlot(i);
                // Only curioTick runs here, always as a visible, non-cosmetic slot; Curios' own
                // tick also handles equip and unequip changes, attribute modifiers and syncing to
                // clients.
                if (stack.m_41720_() instanceof ICurioItem curio) curio.curioTick(new SlotContext(id, event.getEntity(), i, false, true), stack);
            }
        }));
    }

    // data/*/curios/slots/<slot>.json and data/*/curios/entities/*.json ({entities, slots}) on the class path, read once.
    private static synchronized Map<String, Map<String, Integer>> slots() {
        // Cached after the first call and never rebuilt, unlike Curios, which loads slots and
        // entities from data packs and reloads them with those packs.
        if (slotsByEntity != null) return slotsByEntity;
        Map<String, Integer> sizes = new LinkedHashMap<>();
        read("slots", (id, json) -> sizes.put(id, json.has("size") ? json.get("size").getAsInt() : 1));
        slotsByEntity = new LinkedHashMap<>();
        read("entities", (id, json) -> json.getAsJsonArray("entities").forEach(type -> json.getAsJsonArray("slots").forEach(slot -> {
            if (sizes.containsKey(slot.getAsString()))
                slotsByEntity.computeIfAbsent(type.getAsString(), k -> new LinkedHashMap<>()).put(slot.getAsString(), sizes.get(slot.getAsString()));
        })));
        return slotsByEntity;
    }

    private static void read(String folder, BiConsumer<String, JsonObject> reader) {
        ResourceManager.listJson("curios/" + folder).forEach((id, jsons) -> jsons.forEach(json -> reader.accept(id.m_135815_(), json.getAsJsonObject())));
    }

    // One entity's curios: a stacks handler per slot id, saved with the entity.
    private static final class Inventory implements ICuriosItemHandler, ICapabilitySerializable<CompoundTag> {
        private final LivingEntity entity;
        private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
        final LazyOptional<ICuriosItemHandler> optional = LazyOptional.of(() -> this);

        Inventory(LivingEntity entity, Map<String, Integer> slots) {
            this.entity = entity;
            slots.forEach((id, size) -> curios.put(id, new Stacks(size)));
        }

        @Override public Map<String, ICurioStacksHandler> getCurios() { return Collections.unmodifiableMap(curios); }
        @Override public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }
        @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return INVENTORY.orEmpty(cap, optional); }

        @Override
        public Optional<SlotResult> findFirstCurio(Item item) {
            for (Map.Entry<String, ICurioStacksHandler> e : curios.entrySet()) {
                IDynamicStackHandler stacks = e.getValue().getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) {
                    if (stacks.getStackInSlot(i).m_150930_(item))
                        return Optional.of(new SlotResult(new SlotContext(e.getKey(), entity, i, false, true), stacks.getStackInSlot(i)));
                }
            }
            return Optional.empty();
        }

        // {slot id: {index: stack}}, empty stacks left out.
        @Override
        public CompoundTag serializeNBT() {
            // This layout differs from the tag Curios itself saves, which lists each slot's stacks
            // handler under its identifier.
            CompoundTag tag = new CompoundTag();
            curios.forEach((id, handler) -> {
                CompoundTag stacks = new CompoundTag();
                for (int i = 0; i < handler.getStacks().getSlots(); i++) {
                    ItemStack stack = handler.getStacks().getStackInSlot(i);
                    if (!stack.m_41619_()) stacks.put(String.valueOf(i), stack.m_41739_(new CompoundTag()));
                }
                tag.put(id, stacks);
            });
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            curios.forEach((id, handler) -> {
                CompoundTag stacks = tag.getCompound(id);
                for (int i = 0; i < handler.getStacks().getSlots(); i++)
                    handler.getStacks().setStackInSlot(i, ItemStack.m_41712_(stacks.getCompound(String.valueOf(i))));
            });
        }
    }

    private static final class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
        private final ItemStack[] stacks;

        Stacks(int size) {
            // A fixed-size array: unlike Curios' dynamic handler, these slots never grow or shrink
            // and have no cosmetic stacks beside them.
            stacks = new ItemStack[size];
            Arrays.fill(stacks, ItemStack.f_41583_);
        }

        @Override public IDynamicStackHandler getStacks() { return this; }
        @Override public int getSlots() { return stacks.length; }
        @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
        @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    }
}
