// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, S> states;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        // Map.copyOf keeps no iteration order, so toString lists properties in an unspecified
        // order, whereas Minecraft keeps them in an ordered immutable map.
        this.values = Map.copyOf(values);
    }

    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> states) { this.states = states; }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        S state = states.get(wanted);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return state;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) {
            sb.append('[');
            values.forEach((p, v) -> sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(p.getName()).append('=').append(v));
            sb.append(']');
        }
        return sb.toString();
    }
}
