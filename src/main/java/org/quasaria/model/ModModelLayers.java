/*
 * Declares the mod's model layers and head items in one static registry under the radmod namespace
 * and exposes them to client setup. The static fields register in declaration order during class
 * initialisation, and hazmat picks one of six layer constants from tier and side. The three event
 * and lookup methods forward to the shared registry, and registerClientRenderers attaches a Curios
 * renderer to each curio-capable head item.
 */
package org.quasaria.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;

import org.jetbrains.annotations.Nullable;
import org.quasaria.client.HeadItemCurioRenderer;
import org.quasaria.item.HazmatArmorItem;
import org.quasaria.other.ModItems;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public final class ModModelLayers {
    /**
     * Must stay above the fields below: static initialisers run top to bottom, and any field
     * registering before it would see null.
     */
    private static final Mod3DModelRegistry MODELS =
            new Mod3DModelRegistry("radmod");

    /**
     * Registers path gas_mask with the default main layer and adds radmod:item/gas_mask3d as an
     * extra model to load.
     */
    public static final Mod3DModelRegistry.HeadItemModel GAS_MASK =
            MODELS.registerHeadItem(
                    "gas_mask",
                    ModItems.GAS_MASK,
                    bakedItemModel("gas_mask3d"),
                    Mod3DModelRegistry.HeadItemUsage.ARMOR_AND_CURIO
            );

    public static final Mod3DModelRegistry.HeadItemModel NIGHT_GOGGLES =
            MODELS.registerHeadItem(
                    "night_goggles",
                    ModItems.NIGHT_GOGGLES,
                    bakedItemModel("night_goggles3d"),
                    Mod3DModelRegistry.HeadItemUsage.ARMOR_AND_CURIO
            );

    public static final ModelLayerLocation ANTIRAD =
            MODELS.register("antirad", AntiRadModel::createLayer);

    /**
     * Each hazmat tier uses one path with separate outer and inner layer names, so the pair does
     * not trip the duplicate check; the lambdas defer building the mesh until the supplier is
     * called.
     */
    public static final ModelLayerLocation HAZMAT_LIGHT_OUTER =
            MODELS.register(
                    "hazmat_light",
                    "outer",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.LIGHT,
                            false
                    )
            );

    public static final ModelLayerLocation HAZMAT_LIGHT_INNER =
            MODELS.register(
                    "hazmat_light",
                    "inner",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.LIGHT,
                            true
                    )
            );

    public static final ModelLayerLocation HAZMAT_STANDARD_OUTER =
            MODELS.register(
                    "hazmat_standard",
                    "outer",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.STANDARD,
                            false
                    )
            );

    public static final ModelLayerLocation HAZMAT_STANDARD_INNER =
            MODELS.register(
                    "hazmat_standard",
                    "inner",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.STANDARD,
                            true
                    )
            );

    public static final ModelLayerLocation HAZMAT_HEAVY_OUTER =
            MODELS.register(
                    "hazmat_heavy",
                    "outer",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.HEAVY,
                            false
                    )
            );

    public static final ModelLayerLocation HAZMAT_HEAVY_INNER =
            MODELS.register(
                    "hazmat_heavy",
                    "inner",
                    () -> HazmatArmorModel.createLayer(
                            HazmatArmorItem.HazmatTier.HEAVY,
                            true
                    )
            );

    private ModModelLayers() {}

    /**
     * For example HEAVY with inner true returns HAZMAT_HEAVY_INNER, path hazmat_heavy with layer
     * inner; the switch must gain a case for any new tier.
     */
    public static ModelLayerLocation hazmat(
            HazmatArmorItem.HazmatTier tier,
            boolean inner
    ) {
        return switch (tier) {
            case LIGHT -> inner ? HAZMAT_LIGHT_INNER : HAZMAT_LIGHT_OUTER;
            case STANDARD -> inner ? HAZMAT_STANDARD_INNER : HAZMAT_STANDARD_OUTER;
            case HEAVY -> inner ? HAZMAT_HEAVY_INNER : HAZMAT_HEAVY_OUTER;
        };
    }

    @Nullable
    public static Mod3DModelRegistry.HeadItemModel findHeadItem(
            ItemStack stack
    ) {
        return MODELS.findHeadItem(stack);
    }

    public static void registerClientRenderers() {
        // Only ARMOR_AND_CURIO items are registered, and item().get() runs here, so this must be
        // called once the item suppliers can return their items; each renderer gets its own
        // HeadItemModel.
        for (Mod3DModelRegistry.HeadItemModel model : MODELS.headItemModels()) {
            if (!model.supportsCurio()) {
                continue;
            }

            CuriosRendererRegistry.register(
                    model.item().get(),
                    () -> new HeadItemCurioRenderer(model)
            );
        }
    }

    public static void registerLayerDefinitions(
            EntityRenderersEvent.RegisterLayerDefinitions event
    ) {
        MODELS.registerLayerDefinitions(event);
    }

    public static void registerAdditionalModels(
            ModelEvent.RegisterAdditional event
    ) {
        MODELS.registerAdditionalModels(event);
    }

    /**
     * Prefixes item/, so bakedItemModel("night_goggles3d") gives radmod:item/night_goggles3d, in
     * the same namespace MODELS uses.
     */
    private static ResourceLocation bakedItemModel(String path) {
        return ResourceLocation.fromNamespaceAndPath(
                "radmod",
                "item/" + path
        );
    }
}
