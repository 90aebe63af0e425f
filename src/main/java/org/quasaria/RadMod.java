/*
 * Mod entry point. The constructor hands each deferred registry to the mod event bus, hooks the
 * two lifecycle listeners and registers the common config spec. Later, commonSetup registers
 * networking and sets compost values for four mushroom items on the main thread. The instance
 * itself is also registered on the game bus, and addCreative checks one tab key but adds nothing.
 */
package org.quasaria;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.quasaria.other.ModBlockEntities;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModCreativeTab;
import org.quasaria.other.ModEffects;
import org.quasaria.other.ModFeatures;
import org.quasaria.other.ModFluids;
import org.quasaria.other.ModItems;
import org.quasaria.other.ModMenus;
import org.quasaria.other.ModNetworking;
import org.quasaria.other.ModRecipes;
import org.slf4j.Logger;

@Mod(RadMod.MODID)
public class RadMod
{
    public static final String MODID = "radmod";
    public static final Logger LOGGER = LogUtils.getLogger();

    @SuppressWarnings("removal")
    public RadMod(FMLJavaModLoadingContext ctx)
    {
        // The mod bus carries the registry and lifecycle events wired below; the game bus
        // registered next is a separate bus.
        IEventBus modEventBus = ctx.getModEventBus();
        // register this *mod instance* on the game bus
        MinecraftForge.EVENT_BUS.register(this);
        // item / block / BE / fluid registries
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModFluids.FLUID_TYPES.register(modEventBus);
        ModFluids.FLUIDS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        // menus
        ModMenus.MENUS.register(modEventBus);
        // recipes
        ModRecipes.SERIALIZERS.register(modEventBus);
        ModRecipes.TYPES.register(modEventBus);
        // tabs
        ModCreativeTab.TABS.register(modEventBus);

        // event listeners
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        // Config.SPEC is registered as the COMMON config type.
        ctx.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork runs the body on the main thread after the parallel setup phase, so the
        // writes to shared static maps and the networking registration do not race other mods.
        event.enqueueWork(() -> {
            ModNetworking.register();

            // compost chances for the mushroom items
            ComposterBlock.f_51914_.put(ModItems.METRO_MUSHROOM_BLOCK.get(), 0.5f);
            // The block item gets a chance of 0.5, while each of the three single mushroom items
            // gets 0.65.
            ComposterBlock.f_51914_.put(ModItems.GLOWCAP_MUSHROOM.get(), 0.65f);
            ComposterBlock.f_51914_.put(ModItems.RESTORATIVE_MUSHROOM.get(), 0.65f);
            ComposterBlock.f_51914_.put(ModItems.TOXIC_MUSHROOM.get(), 0.65f);
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // The branch is empty, so nothing is added to any tab here even when the key matches.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {}
    }
}
