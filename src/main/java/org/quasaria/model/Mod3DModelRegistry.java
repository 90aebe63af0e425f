/*
 * Collects client model registrations for one namespace and later replays them into Forge events.
 * Layer suppliers are stored by ModelLayerLocation together with extra baked models to load, and
 * registerHeadItem adds a layer, its baked model and a head-item entry in one call.
 * registerLayerDefinitions and registerAdditionalModels hand the collected entries to their events
 * in insertion order, while findHeadItem looks up head items by stack.
 */
package org.quasaria.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;

import org.jetbrains.annotations.Nullable;

public final class Mod3DModelRegistry {
    private final String namespace;

    /**
     * Keyed by the full location, so a repeated path plus layer name is rejected; insertion order
     * is kept for event registration.
     */
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions =
            new LinkedHashMap<>();

    /**
     * A set, so a baked model named by several registrations is passed to the event only once.
     */
    private final Set<ResourceLocation> additionalModels =
            new LinkedHashSet<>();

    private final List<HeadItemModel> headItemModels =
            new ArrayList<>();

    public Mod3DModelRegistry(String namespace) {
        this.namespace = Objects.requireNonNull(namespace, "namespace");
    }

    public ModelLayerLocation register(
            String path,
            Supplier<LayerDefinition> layerDefinition,
            ResourceLocation... additionalModels
    ) {
        // Uses the layer name "main", so two calls with the same path collide, while the
        // four-argument form can add "inner" and "outer" layers under one path.
        return register(path, "main", layerDefinition, additionalModels);
    }

    public ModelLayerLocation register(
            String path,
            String layer,
            Supplier<LayerDefinition> layerDefinition,
            ResourceLocation... additionalModels
    ) {
        ModelLayerLocation location = new ModelLayerLocation(
                ResourceLocation.fromNamespaceAndPath(namespace, path),
                layer
        );

        // putIfAbsent both checks and inserts; the null check runs first, so a null supplier
        // throws before anything is stored, and on a duplicate the original supplier stays in
        // place.
        Supplier<LayerDefinition> previous =
                layerDefinitions.putIfAbsent(
                        location,
                        Objects.requireNonNull(
                                layerDefinition,
                                "layerDefinition"
                        )
                );

        if (previous != null) {
            throw new IllegalArgumentException(
                    "Duplicate 3D model layer: " + location
            );
        }

        // Only reached for a new layer; a null entry throws midway, leaving the layer and any
        // earlier models registered.
        for (ResourceLocation model : additionalModels) {
            this.additionalModels.add(
                    Objects.requireNonNull(model, "additionalModel")
            );
        }

        return location;
    }

    public HeadItemModel registerHeadItem(
            String path,
            Supplier<? extends Item> item,
            ResourceLocation bakedModel,
            HeadItemUsage usage
    ) {
        // The baked model goes in as an additional model, so it is loaded alongside the anchor
        // layer.
        ModelLayerLocation layer = register(
                path,
                Mod3DModelRegistry::createHeadAnchorLayer,
                bakedModel
        );

        HeadItemModel model = new HeadItemModel(
                layer,
                Objects.requireNonNull(item, "item"),
                Objects.requireNonNull(bakedModel, "bakedModel"),
                Objects.requireNonNull(usage, "usage")
        );

        headItemModels.add(model);

        return model;
    }

    @Nullable
    public HeadItemModel findHeadItem(ItemStack stack) {
        for (HeadItemModel model : headItemModels) {
            // Returns the first match in registration order, or null when no head item matches the
            // stack.
            if (stack.m_150930_(model.item().get())) {
                return model;
            }
        }

        return null;
    }

    public List<HeadItemModel> headItemModels() {
        return Collections.unmodifiableList(headItemModels);
    }

    public void registerLayerDefinitions(
            EntityRenderersEvent.RegisterLayerDefinitions event
    ) {
        layerDefinitions.forEach(event::registerLayerDefinition);
    }

    public void registerAdditionalModels(
            ModelEvent.RegisterAdditional event
    ) {
        additionalModels.forEach(event::register);
    }

    /**
     * Supplies a 16 by 16 mesh holding one part named "head", built from CubeListBuilder.m_171558_
     * at PartPose.f_171404_, so each head item has a layer with a head part.
     */
    private static LayerDefinition createHeadAnchorLayer() {
        MeshDefinition mesh = new MeshDefinition();

        mesh.m_171576_().m_171599_(
                "head",
                CubeListBuilder.m_171558_(),
                PartPose.f_171404_
        );

        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    public enum HeadItemUsage {
        ARMOR,
        ARMOR_AND_CURIO
    }

    public record HeadItemModel(
            ModelLayerLocation layer,
            Supplier<? extends Item> item,
            ResourceLocation bakedModel,
            HeadItemUsage usage
    ) {
        /**
         * True only for ARMOR_AND_CURIO; ModModelLayers uses it to choose which items get a curio
         * renderer.
         */
        public boolean supportsCurio() {
            return usage == HeadItemUsage.ARMOR_AND_CURIO;
        }
    }
}
