/*
 * Declares the items of this class in one deferred register under "radmod". Each entry is a
 * supplier that Forge calls at item registration, not at class load. Plain materials are bare Item
 * objects, and block-backed items wrap blocks fetched from ModBlocks inside their suppliers. Three
 * private helpers build shared mushroom food stats, multiblock part items tied to a guide, and
 * smithing templates with a derived id. Each id string must be unique within ITEMS, because a
 * second registration under the same name fails.
 */
package org.quasaria.other;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.item.AntiRadItem;
import org.quasaria.item.EmptyFilterItem;
import org.quasaria.item.GasMaskItem;
import org.quasaria.item.GeigerCounterItem;
import org.quasaria.item.HazmatArmorItem;
import org.quasaria.item.MetroStewItem;
import org.quasaria.item.MultiblockPartItem;
import org.quasaria.item.MushroomCakeItem;
import org.quasaria.item.MushroomDishItem;
import org.quasaria.item.MushroomVariant;
import org.quasaria.item.NightGogglesItem;
import org.quasaria.item.RadioactiveWasteSprayerItem;
import org.quasaria.item.SpecialMushroomItem;

public class ModItems {
    /**
     * ITEMS must stay declared above every field that calls register or a helper. Static
     * initializers run top to bottom, so if ITEMS came later it would still be null when those
     * fields run.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "radmod");

    public static final RegistryObject<Item> GEIGER_COUNTER = ITEMS.register("geiger_counter", () -> new GeigerCounterItem(
            new Item.Properties().m_41487_(1)));
    /**
     * The registry key is the id string chemgun, not the field or class name.
     */
    public static final RegistryObject<Item> CHEMGUN = ITEMS.register("chemgun", () -> new RadioactiveWasteSprayerItem(
            new Item.Properties().m_41503_(64)));
    public static final RegistryObject<Item> BATTERY = ITEMS.register("battery", () -> new Item(
            new Item.Properties().m_41487_(16)));
    /**
     * A no-argument constructor is used here, so this item's properties are set inside
     * NightGogglesItem rather than in this class.
     */
    public static final RegistryObject<Item> NIGHT_GOGGLES = ITEMS.register("night_goggles", NightGogglesItem::new);
    public static final RegistryObject<Item> ENRICHED_URANIUM_FUEL = ITEMS.register("enriched_uranium_fuel", () -> new Item(
            new Item.Properties().m_41487_(16).m_41486_()));

    /**
     * Each call yields an id such as communist_armor_trim_smithing_template and a pattern location
     * radmod:communist, as built in trimTemplate.
     */
    public static final RegistryObject<Item> COMMUNIST_TRIM_TEMPLATE = trimTemplate("communist");
    public static final RegistryObject<Item> REICH_TRIM_TEMPLATE = trimTemplate("reich");
    public static final RegistryObject<Item> HANSA_TRIM_TEMPLATE = trimTemplate("hansa");
    public static final RegistryObject<Item> SPARTA_TRIM_TEMPLATE = trimTemplate("sparta");

    public static final RegistryObject<Item> GAS_MASK = ITEMS.register("gas_mask", () -> new GasMaskItem(
            new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FILTER_EMPTY = ITEMS.register("filter_empty", () -> new EmptyFilterItem(
            new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> FILTER = ITEMS.register("filter", () -> new Item(
            new Item.Properties().m_41487_(16)));

    /**
     * These crafting materials use default properties and add no behaviour beyond Item.
     */
    public static final RegistryObject<Item> RAW_LEAD = ITEMS.register("raw_lead", () -> new Item(
            new Item.Properties()));
    public static final RegistryObject<Item> LEAD_INGOT = ITEMS.register("lead_ingot", () -> new Item(
            new Item.Properties()));
    public static final RegistryObject<Item> LEAD_PLATE = ITEMS.register("lead_plate", () -> new Item(
            new Item.Properties()));
    public static final RegistryObject<Item> RUBBER = ITEMS.register("rubber", () -> new Item(
            new Item.Properties()));

    /**
     * HazmatArmorItem receives only a slot and a tier, so its properties come from that class.
     * Three tiers times four slots give the twelve pieces below.
     */
    public static final RegistryObject<Item> HAZMAT_LIGHT_HELMET = ITEMS.register("hazmat_light_helmet", () -> new HazmatArmorItem(
            ArmorItem.Type.HELMET, HazmatArmorItem.HazmatTier.LIGHT));
    public static final RegistryObject<Item> HAZMAT_LIGHT_CHEST = ITEMS.register("hazmat_light_chest", () -> new HazmatArmorItem(
            ArmorItem.Type.CHESTPLATE, HazmatArmorItem.HazmatTier.LIGHT));
    public static final RegistryObject<Item> HAZMAT_LIGHT_LEGS = ITEMS.register("hazmat_light_legs", () -> new HazmatArmorItem(
            ArmorItem.Type.LEGGINGS, HazmatArmorItem.HazmatTier.LIGHT));
    public static final RegistryObject<Item> HAZMAT_LIGHT_BOOTS = ITEMS.register("hazmat_light_boots", () -> new HazmatArmorItem(
            ArmorItem.Type.BOOTS, HazmatArmorItem.HazmatTier.LIGHT));

    public static final RegistryObject<Item> HAZMAT_HELMET = ITEMS.register("hazmat_helmet", () -> new HazmatArmorItem(
            ArmorItem.Type.HELMET, HazmatArmorItem.HazmatTier.STANDARD));
    public static final RegistryObject<Item> HAZMAT_CHEST = ITEMS.register("hazmat_chest", () -> new HazmatArmorItem(
            ArmorItem.Type.CHESTPLATE, HazmatArmorItem.HazmatTier.STANDARD));
    public static final RegistryObject<Item> HAZMAT_LEGS = ITEMS.register("hazmat_legs", () -> new HazmatArmorItem(
            ArmorItem.Type.LEGGINGS, HazmatArmorItem.HazmatTier.STANDARD));
    public static final RegistryObject<Item> HAZMAT_BOOTS = ITEMS.register("hazmat_boots", () -> new HazmatArmorItem(
            ArmorItem.Type.BOOTS, HazmatArmorItem.HazmatTier.STANDARD));

    public static final RegistryObject<Item> HAZMAT_HEAVY_HELMET = ITEMS.register("hazmat_heavy_helmet", () -> new HazmatArmorItem(
            ArmorItem.Type.HELMET, HazmatArmorItem.HazmatTier.HEAVY));
    public static final RegistryObject<Item> HAZMAT_HEAVY_CHEST = ITEMS.register("hazmat_heavy_chest", () -> new HazmatArmorItem(
            ArmorItem.Type.CHESTPLATE, HazmatArmorItem.HazmatTier.HEAVY));
    public static final RegistryObject<Item> HAZMAT_HEAVY_LEGS = ITEMS.register("hazmat_heavy_legs", () -> new HazmatArmorItem(
            ArmorItem.Type.LEGGINGS, HazmatArmorItem.HazmatTier.HEAVY));
    public static final RegistryObject<Item> HAZMAT_HEAVY_BOOTS = ITEMS.register("hazmat_heavy_boots", () -> new HazmatArmorItem(
            ArmorItem.Type.BOOTS, HazmatArmorItem.HazmatTier.HEAVY));

    /**
     * Each BlockItem calls get() on its ModBlocks entry inside the supplier, which works only once
     * that block is registered. Forge registers blocks before items.
     */
    public static final RegistryObject<Item> RADIOACTIVE_BLOCK = ITEMS.register("radioactive_block", () -> new BlockItem(
            ModBlocks.RADIOACTIVE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> LEAD_ORE = ITEMS.register("lead_ore", () -> new BlockItem(
            ModBlocks.LEAD_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEEPSLATE_LEAD_ORE = ITEMS.register("deepslate_lead_ore", () -> new BlockItem(
            ModBlocks.DEEPSLATE_LEAD_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAW_LEAD_BLOCK = ITEMS.register("raw_lead_block", () -> new BlockItem(
            ModBlocks.RAW_LEAD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> LEAD_BLOCK = ITEMS.register("lead_block", () -> new BlockItem(
            ModBlocks.LEAD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_BLOCK = ITEMS.register("rubber_block", () -> new BlockItem(
            ModBlocks.RUBBER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> DECON_BLOCK = ITEMS.register("decon_block", () -> new BlockItem(
            ModBlocks.DECON_BLOCK.get(), new Item.Properties()));

    /**
     * The six reactor parts and five bomb parts below share one helper and differ only in id,
     * block and the guide they carry.
     */
    public static final RegistryObject<Item> REACTOR_CASING = multiblockItem("reactor_casing", ModBlocks.REACTOR_CASING, MultiblockPartItem.Guide.REACTOR);
    public static final RegistryObject<Item> REACTOR_CONTROLLER = multiblockItem("reactor_controller", ModBlocks.REACTOR_CONTROLLER, MultiblockPartItem.Guide.REACTOR);
    public static final RegistryObject<Item> REACTOR_FUEL_ROD = multiblockItem("reactor_fuel_rod", ModBlocks.REACTOR_FUEL_ROD, MultiblockPartItem.Guide.REACTOR);
    public static final RegistryObject<Item> REACTOR_CONTROL_ROD = multiblockItem("reactor_control_rod", ModBlocks.REACTOR_CONTROL_ROD, MultiblockPartItem.Guide.REACTOR);
    public static final RegistryObject<Item> REACTOR_COOLANT_PORT = multiblockItem("reactor_coolant_port", ModBlocks.REACTOR_COOLANT_PORT, MultiblockPartItem.Guide.REACTOR);
    public static final RegistryObject<Item> REACTOR_POWER_PORT = multiblockItem("reactor_power_port", ModBlocks.REACTOR_POWER_PORT, MultiblockPartItem.Guide.REACTOR);

    public static final RegistryObject<Item> BOMB_CASING = multiblockItem("bomb_casing", ModBlocks.BOMB_CASING, MultiblockPartItem.Guide.NUCLEAR_BOMB);
    public static final RegistryObject<Item> BOMB_EXPLOSIVE = multiblockItem("bomb_explosive", ModBlocks.BOMB_EXPLOSIVE, MultiblockPartItem.Guide.NUCLEAR_BOMB);
    public static final RegistryObject<Item> BOMB_FISSILE_CORE = multiblockItem("bomb_fissile_core", ModBlocks.BOMB_FISSILE_CORE, MultiblockPartItem.Guide.NUCLEAR_BOMB);
    public static final RegistryObject<Item> BOMB_NEUTRON_INITIATOR = multiblockItem("bomb_neutron_initiator", ModBlocks.BOMB_NEUTRON_INITIATOR, MultiblockPartItem.Guide.NUCLEAR_BOMB);
    public static final RegistryObject<Item> NUCLEAR_BOMB_CONTROLLER = multiblockItem("nuclear_bomb_controller", ModBlocks.NUCLEAR_BOMB_CONTROLLER, MultiblockPartItem.Guide.NUCLEAR_BOMB);

    /**
     * Unlike the three variants further down, this mushroom builds its own food stats instead of
     * using mushroomProperties and createEffect. It gives a fixed effect of 800 ticks (40 seconds
     * at 20 ticks per second) at amplifier 1, with chance 1.0.
     */
    public static final RegistryObject<Item> METRO_MUSHROOM_BLOCK = ITEMS.register("metro_mushroom_block",
            () -> new SpecialMushroomItem(ModBlocks.METRO_MUSHROOM_BLOCK.get(), new Item.Properties().m_41487_(64)
                    .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38766_().m_38758_(2.0F).effect(() -> new MobEffectInstance(MobEffects.f_19604_, 800, 1), 1.0F).m_38767_()), MushroomVariant.METRO));
    /**
     * The effect lasts 100 ticks at amplifier 0 and is granted with chance 0.9, so roughly one
     * meal in ten gives none. It is passed as a supplier rather than as one shared instance.
     */
    public static final RegistryObject<Item> METRO_MUSHROOM_STEW = ITEMS.register("metro_mushroom_stew",
            () -> new MetroStewItem(new Item.Properties().m_41495_(Items.f_42399_).m_41487_(64)
                    .m_41489_(new FoodProperties.Builder().m_38760_(10).m_38766_().effect(() -> new MobEffectInstance(MobEffects.f_19604_, 100, 0), 0.9F).m_38758_(9.0F).m_38767_())));
    /**
     * These three mushrooms share mushroomProperties and differ only in block and variant.
     */
    public static final RegistryObject<Item> GLOWCAP_MUSHROOM = ITEMS.register("glowcap_mushroom",
            () -> new SpecialMushroomItem(ModBlocks.GLOWCAP_MUSHROOM.get(), mushroomProperties(MushroomVariant.GLOWCAP), MushroomVariant.GLOWCAP));
    public static final RegistryObject<Item> RESTORATIVE_MUSHROOM = ITEMS.register("restorative_mushroom",
            () -> new SpecialMushroomItem(ModBlocks.RESTORATIVE_MUSHROOM.get(), mushroomProperties(MushroomVariant.RESTORATIVE), MushroomVariant.RESTORATIVE));
    public static final RegistryObject<Item> TOXIC_MUSHROOM = ITEMS.register("toxic_mushroom",
            () -> new SpecialMushroomItem(ModBlocks.TOXIC_MUSHROOM.get(), mushroomProperties(MushroomVariant.TOXIC), MushroomVariant.TOXIC));
    public static final RegistryObject<Item> MUSHROOM_KITCHEN = ITEMS.register("mushroom_kitchen",
            () -> new BlockItem(ModBlocks.MUSHROOM_KITCHEN.get(), new Item.Properties()));
    /**
     * The pie and the dried mushrooms add no effect. The dried ones also pass Items.f_42399_ to
     * m_41495_, the same value the stew uses.
     */
    public static final RegistryObject<Item> MUSHROOM_PIE = ITEMS.register("mushroom_pie",
            () -> new MushroomDishItem(new Item.Properties().m_41487_(16)
                    .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38767_())));
    public static final RegistryObject<Item> MUSHROOM_CAKE = ITEMS.register("mushroom_cake",
            () -> new MushroomCakeItem(ModBlocks.MUSHROOM_CAKE.get(), new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> DRIED_MUSHROOMS = ITEMS.register("dried_mushrooms",
            () -> new MushroomDishItem(new Item.Properties().m_41495_(Items.f_42399_)
                    .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38766_().m_38767_())));

    public static final RegistryObject<Item> ANTIRAD = ITEMS.register("antirad", () -> new AntiRadItem(
            new Item.Properties().m_41487_(8)));
    /**
     * The ModFluids RegistryObject is passed as a supplier, so the fluid resolves after fluid
     * registration. ModFluids.properties in turn names this bucket, and only this laziness breaks
     * that cycle.
     */
    public static final RegistryObject<Item> RADIOACTIVE_WASTE_BUCKET = ITEMS.register("radioactive_waste_bucket", () -> new BucketItem(
            ModFluids.RADIOACTIVE_WASTE, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));

    /**
     * Every variant that uses this gets the same hunger values, and only the effect differs. That
     * effect comes from the variant's createEffect through a method reference, with chance 1.0.
     */
    private static Item.Properties mushroomProperties(MushroomVariant variant) {
        return new Item.Properties()
                .m_41489_(new FoodProperties.Builder().m_38760_(2)
                        .m_38758_(0.2F)
                        .m_38766_()
                        .effect(variant::createEffect, 1.0F)
                        .m_38767_());
    }

    /**
     * Takes the block's RegistryObject rather than the block itself, deferring get() until Forge
     * calls the supplier. Calling get() here, during static init, would run before blocks are
     * registered.
     */
    private static RegistryObject<Item> multiblockItem(String id, RegistryObject<Block> block, MultiblockPartItem.Guide guide) {
        return ITEMS.register(id, () -> new MultiblockPartItem(block.get(), new Item.Properties(), guide));
    }

    /**
     * Example: id hansa registers hansa_armor_trim_smithing_template and passes radmod:hansa to
     * m_266172_. That method builds the template item itself, so no Properties are given here.
     */
    private static RegistryObject<Item> trimTemplate(String id) {
        return ITEMS.register(id + "_armor_trim_smithing_template",
                () -> SmithingTemplateItem.m_266172_(ResourceLocation.fromNamespaceAndPath("radmod", id)));
    }
}
