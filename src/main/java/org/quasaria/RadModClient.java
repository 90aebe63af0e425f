/*
 * Client-only mod-bus handlers that set up rendering and UI. They set render layers for the waste
 * fluids and three mushroom blocks, and bind the mushroom cooking menu to its screen. Model layer
 * definitions and extra models are delegated to ModModelLayers. A HeadItemRenderLayer is added to
 * player skin renderers and to living entity renderers, and two overlays are drawn above all
 * others. Setup work that writes to shared client maps runs inside enqueueWork on the main thread.
 */
package org.quasaria;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.quasaria.client.HeadItemRenderLayer;
import org.quasaria.client.NightVisionOverlay;
import org.quasaria.client.RadiationNoiseOverlay;
import org.quasaria.inventory.MushroomCookingScreen;
import org.quasaria.model.ModModelLayers;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModFluids;
import org.quasaria.other.ModMenus;

@Mod.EventBusSubscriber(modid = RadMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RadModClient
{
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event)
    {
        // enqueueWork defers the body to the main thread after parallel setup, so these map writes
        // do not race other mods.
        event.enqueueWork(() -> {
            // Register all custom model layers and renderers first
            ModModelLayers.registerClientRenderers();

            // fluid and mushroom render-layers
            ItemBlockRenderTypes.setRenderLayer(ModFluids.RADIOACTIVE_WASTE.get(), RenderType.m_110466_());
            // The source and flowing fluids are given the same layer so that both variants render
            // alike.
            ItemBlockRenderTypes.setRenderLayer(ModFluids.RADIOACTIVE_WASTE_FLOWING.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLOWCAP_MUSHROOM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESTORATIVE_MUSHROOM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TOXIC_MUSHROOM.get(), RenderType.m_110463_());

            // Binds the menu type to a factory, so a MUSHROOM_COOKING menu opened on the client
            // builds a MushroomCookingScreen.
            MenuScreens.m_96206_(
                ModMenus.MUSHROOM_COOKING.get(),
                (menu, inv, title) ->
                    new MushroomCookingScreen(menu, inv, title)
            );
        });
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        ModModelLayers.registerLayerDefinitions(event);
    }

    @SubscribeEvent
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addRenderLayers(EntityRenderersEvent.AddLayers event)
    {
        // Add HeadItemRenderLayer to player skin renderers
        for(String skin : event.getSkins()) {
            // getSkin may give null for a skin name that has no renderer, which is why the null
            // check follows.
            LivingEntityRenderer renderer = event.getSkin(skin);
            if(renderer != null) {
                // Raw casts are used because the renderer's entity and model type arguments are
                // unknown here; the layer takes whatever parent type the renderer has.
                renderer.m_115326_(new HeadItemRenderLayer<>((RenderLayerParent) renderer));
            }
        }

        // Add HeadItemRenderLayer to all living entity renderers
        for(EntityType<?> entityType : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // This one entity type is skipped in the registry loop; every other registered type is
            // checked below.
            if(entityType == EntityType.f_20532_) continue;

            EntityRenderer<?> renderer = event.getEntityRenderer(entityType);
            // Types with no renderer give null, which fails instanceof, so they and any non-living
            // renderers get no layer.
            if(renderer instanceof LivingEntityRenderer) {
                LivingEntityRenderer livingRenderer = (LivingEntityRenderer) renderer;
                livingRenderer.m_115326_(new HeadItemRenderLayer<>((RenderLayerParent) livingRenderer));
            }
        }
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event)
    {
        ModModelLayers.registerAdditionalModels(event);
    }

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event)
    {
        // Both overlays are registered above all others, in this order; the noise overlay receives
        // partialTick, while the night vision overlay needs only the screen size.
        event.registerAboveAll("radiation_noise", (gui, graphics, partialTick, width, height) -> {
            RadiationNoiseOverlay.render(graphics, partialTick, width, height);
        });
        event.registerAboveAll("night_vision", (gui, graphics, partialTick, width, height) -> {
            NightVisionOverlay.render(graphics, width, height);
        });
    }
}
