// Stand-in for Minecraft's net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T>, Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

    /**
     * Never frozen; the game's registry refuses new entries once frozen.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate registration: " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Collection<T> values() { return Collections.unmodifiableCollection(byId.values()); }

    // Tag contents are data (loaded from data packs in the game); empty until bound.
    public void bindTag(TagKey<T> tag, List<T> values) { tags.put(tag, List.copyOf(values)); }
    /**
     * Unbound tags give an empty list; the game returns an empty Optional.
     */
    public List<T> getTag(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Override public Iterator<T> iterator() { return values().iterator(); }
}
