// Stand-in for Forge's net.minecraftforge.client.model.generators.VariantBlockStateBuilder.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    public final Block owner;
    // Explicit variants: property values of the partial state -> its models ({} covers every state).
    public final Map<Map<Property<?>, Comparable<?>>, List<ConfiguredModel>> models = new LinkedHashMap<>();
    // forAllStates(Except): models per state, computed when the states are enumerated; ignored properties are left out of variant keys.
    public Function<BlockState, ConfiguredModel[]> stateMapper;
    public Set<Property<?>> ignoredProperties = Set.of();
    // When >= 0, each state's models also turn by its horizontal facing's y rotation plus this offset.
    public int facingRotationOffset = -1;

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public PartialBlockstate partialState() {
        return new PartialBlockstate();
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        return forAllStatesExcept(mapper);
    }

    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        if (stateMapper != null) throw new IllegalStateException("States of " + owner + " are already mapped");
        stateMapper = mapper;
        ignoredProperties = Set.of(ignored);
        return this;
    }

    public class PartialBlockstate {
        public final Map<Property<?>, Comparable<?>> setStates = new LinkedHashMap<>();

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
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
