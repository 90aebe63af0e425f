// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public IEventBus getModEventBus() { return modEventBus; }

    /** The spec holds its values in memory from build(); registering tells the mod bus it is loaded. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        modEventBus.post(new ModConfigEvent(new ModConfig(type, spec)));
    }
}
