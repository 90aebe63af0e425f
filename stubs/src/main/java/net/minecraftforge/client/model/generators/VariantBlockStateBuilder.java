// Stand-in for Forge's net.minecraftforge.client.model.generators.VariantBlockStateBuilder.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    public final Block owner;
    // Variants: property values of the (partial) state -> its models ({} covers every state).
    public final Map<Map<Property<?>, Comparable<?>>, List<ConfiguredModel>> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public PartialBlockstate partialState() {
        return new PartialBlockstate();
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        return forAllStatesExcept(mapper);
    }

    // One variant per state, keyed without the ignored properties (the first state of each key decides).
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        Set<Map<Property<?>, Comparable<?>>> seen = new HashSet<>();
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(state.getValues());
            Arrays.asList(ignored).forEach(values::remove);
            if (seen.add(values) && models.putIfAbsent(values, new ArrayList<>(Arrays.asList(mapper.apply(state)))) != null)
                throw new IllegalArgumentException("Partial blockstate " + values + " of " + owner + " already has models");
        }
        return this;
    }

    // {"variants": {"facing=east,lit=false": {"model": ..., "y": 90}, ...}}; several models become a list.
    JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((state, list) -> {
            String key = state.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .map(e -> e.getKey().getName() + "=" + valueName(e.getValue())).collect(Collectors.joining(","));
            JsonArray array = new JsonArray();
            list.forEach(model -> array.add(model.toJson()));
            variants.add(key, array.size() == 1 ? array.get(0) : array);
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    private static String valueName(Comparable<?> value) {
        // Enum values are written as their lower-cased constant names, while the game names a
        // property value by its serialized name, which can differ.
        return value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : value.toString();
    }

    public class PartialBlockstate {
        public final Map<Property<?>, Comparable<?>> setStates = new LinkedHashMap<>();

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            // Only a repeated property is rejected here; Forge also rejects a value that is not
            // among the property's possible values.
            if (setStates.putIfAbsent(property, value) != null) throw new IllegalArgumentException("Property " + property + " already set");
            return this;
        }

        public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
            return new ConfiguredModel.Builder<>(added -> {
                models.computeIfAbsent(new LinkedHashMap<>(setStates), k -> new ArrayList<>()).addAll(Arrays.asList(added));
                return VariantBlockStateBuilder.this;
            });
        }
    }
}
