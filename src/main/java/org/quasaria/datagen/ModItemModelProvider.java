/*
 * Generates item model JSON for the mod's flat items in the "radmod" namespace. registerModels
 * calls simpleItem once per listed item. simpleItem builds both the model name and the texture
 * path from the item's registry id, so an item's model, its texture file and its registry name
 * must agree. Items that are not listed get no generated model.
 */
package org.quasaria.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.other.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    /**
     * Models are written under the "radmod" namespace.
     */
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "radmod", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each call produces one model file, and the order of calls does not matter. An item added
        // to ModItems needs its own line here to get a flat model.
        simpleItem(ModItems.GEIGER_COUNTER);
        simpleItem(ModItems.FILTER);
        simpleItem(ModItems.FILTER_EMPTY);
        simpleItem(ModItems.GAS_MASK);

        simpleItem(ModItems.RAW_LEAD);
        simpleItem(ModItems.LEAD_INGOT);
        simpleItem(ModItems.LEAD_PLATE);
        simpleItem(ModItems.RUBBER);

        simpleItem(ModItems.HAZMAT_LIGHT_BOOTS);
        simpleItem(ModItems.HAZMAT_LIGHT_CHEST);
        simpleItem(ModItems.HAZMAT_LIGHT_LEGS);
        simpleItem(ModItems.HAZMAT_LIGHT_HELMET);

        simpleItem(ModItems.HAZMAT_HELMET);
        simpleItem(ModItems.HAZMAT_CHEST);
        simpleItem(ModItems.HAZMAT_LEGS);
        simpleItem(ModItems.HAZMAT_BOOTS);

        simpleItem(ModItems.HAZMAT_HEAVY_HELMET);
        simpleItem(ModItems.HAZMAT_HEAVY_CHEST);
        simpleItem(ModItems.HAZMAT_HEAVY_LEGS);
        simpleItem(ModItems.HAZMAT_HEAVY_BOOTS);

        simpleItem(ModItems.RADIOACTIVE_WASTE_BUCKET);
        simpleItem(ModItems.METRO_MUSHROOM_BLOCK);
        simpleItem(ModItems.METRO_MUSHROOM_STEW);
        simpleItem(ModItems.MUSHROOM_PIE);
        simpleItem(ModItems.MUSHROOM_CAKE);
        simpleItem(ModItems.DRIED_MUSHROOMS);
        simpleItem(ModItems.TOXIC_MUSHROOM);
        simpleItem(ModItems.RESTORATIVE_MUSHROOM);
        simpleItem(ModItems.GLOWCAP_MUSHROOM);

        simpleItem(ModItems.BATTERY);
        simpleItem(ModItems.ENRICHED_URANIUM_FUEL);
        simpleItem(ModItems.NIGHT_GOGGLES);

        simpleItem(ModItems.COMMUNIST_TRIM_TEMPLATE);
        simpleItem(ModItems.REICH_TRIM_TEMPLATE);
        simpleItem(ModItems.HANSA_TRIM_TEMPLATE);
        simpleItem(ModItems.SPARTA_TRIM_TEMPLATE);
    }

    /**
     * Uses the item id's m_135815_ value, called v here, twice: once as the model name and once in
     * the texture path. For v = "x", this gives a model x whose parent is item/generated (no
     * namespace given, so the default minecraft one) and whose layer0 texture is radmod:item/x.
     * Forge's model builder checks through the ExistingFileHelper that the texture exists, so a
     * missing texture file stops the run.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/generated"))
                .texture("layer0",
                        ResourceLocation
                                .fromNamespaceAndPath("radmod",
                                        "item/" + item.getId().m_135815_()));
    }

}
