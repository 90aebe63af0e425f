// Stand-in for Forge's net.minecraftforge.fluids.FluidType.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

/** The physical properties of a fluid, shared by its source and flowing forms. */
public class FluidType {
    /**
     * Stored but never read; Forge's FluidType copies each property into fields served by getters
     * such as getDensity and getLightLevel.
     */
    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }

    /** Hands the client-side rendering extensions to the consumer; this base type has none. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        private int density = 1000;
        private int viscosity = 1000;
        private int lightLevel;
        private boolean canSwim = true;
        private boolean canDrown = true;
        private boolean canConvertToSource;
        private boolean supportsBoating;

        private Properties() {
        }

        public static Properties create() { return new Properties(); }

        public Properties density(int density) { this.density = density; return this; }

        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }

        public Properties lightLevel(int lightLevel) { this.lightLevel = lightLevel; return this; }

        public Properties canSwim(boolean canSwim) { this.canSwim = canSwim; return this; }

        public Properties canDrown(boolean canDrown) { this.canDrown = canDrown; return this; }

        public Properties canConvertToSource(boolean canConvertToSource) { this.canConvertToSource = canConvertToSource; return this; }

        public Properties supportsBoating(boolean supportsBoating) { this.supportsBoating = supportsBoating; return this; }
    }
}
