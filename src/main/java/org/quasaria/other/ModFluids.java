/*
 * Registers the radioactive waste fluid as three linked entries: a fluid type that holds physical
 * and client rendering settings, plus a source fluid and a flowing fluid built from the same
 * properties. The source, flowing fluid, block and bucket refer to one another only through
 * RegistryObjects. Each link therefore resolves after registration rather than when the fields are
 * initialized.
 */
package org.quasaria.other;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {

    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "radmod");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "radmod");

    /**
     * Two sources next to each other cannot form a new source of this fluid, and the fluid gives
     * off light level 10 on the 0 to 15 scale.
     */
    public static final RegistryObject<FluidType> RADIOACTIVE_WASTE_TYPE = FLUID_TYPES.register("radioactive_waste",
            () -> new FluidType(FluidType.Properties.create()
                    .density(1900)
                    .viscosity(4000)
                    .canSwim(true)
                    .canDrown(true)
                    .canConvertToSource(false)
                    .supportsBoating(false)
                    .lightLevel(10)) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    // The rendering hooks reuse the vanilla water still and flow textures, so only
                    // the tint below sets this fluid's look apart from water.
                    consumer.accept(new IClientFluidTypeExtensions() {

                        private static final ResourceLocation STILL = ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_still");
                        private static final ResourceLocation FLOW = ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_flow");

                        @Override
                        public ResourceLocation getStillTexture() {
                            return STILL;
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return FLOW;
                        }

                        @Override
                        public int getTintColor() {
                            // The value is packed as ARGB, and the leading FF gives full opacity.
                            return 0xFF4CBB17;
                        }
                    });

                }
            }
    );

    public static final RegistryObject<FlowingFluid> RADIOACTIVE_WASTE =
            FLUIDS.register("radioactive_waste", () -> new ForgeFlowingFluid.Source(properties()));

    public static final RegistryObject<FlowingFluid> RADIOACTIVE_WASTE_FLOWING =
            FLUIDS.register("radioactive_waste_flowing", () -> new ForgeFlowingFluid.Flowing(properties()));

    /**
     * This is called inside the two suppliers, after every static field here has been set. Calling
     * it from a field initializer would pass RADIOACTIVE_WASTE_FLOWING while it is still null. The
     * fluid updates every 20 ticks, loses one level per block, and looks up to 3 blocks ahead when
     * searching for a downward slope.
     */
    private static ForgeFlowingFluid.Properties properties() {
        return new ForgeFlowingFluid.Properties(
                RADIOACTIVE_WASTE_TYPE,
                RADIOACTIVE_WASTE,
                RADIOACTIVE_WASTE_FLOWING
        )
                .block(ModBlocks.RADIOACTIVE_WASTE)
                .bucket(ModItems.RADIOACTIVE_WASTE_BUCKET)
                .slopeFindDistance(3)
                .levelDecreasePerBlock(1)
                .tickRate(20);
    }
}
