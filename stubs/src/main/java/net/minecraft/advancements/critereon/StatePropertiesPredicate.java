// Stand-in for Minecraft's net.minecraft.advancements.critereon.StatePropertiesPredicate.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    public static class Builder {
        // Property -> the exact value it must have, as written in block state strings.
        public final Map<Property<?>, String> matchers = new LinkedHashMap<>();

        public static Builder m_67693_() {
            return new Builder();
        }

        public Builder m_67694_(Property<Integer> property, int value) {
            matchers.put(property, Integer.toString(value));
            return this;
        }

        public Builder m_67703_(Property<Boolean> property, boolean value) {
            matchers.put(property, Boolean.toString(value));
            return this;
        }
    }
}
