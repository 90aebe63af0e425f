// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;

public class Items {
    // First: the filled buckets name it as their remainder.
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_151052_ = item("copper_ingot");
    /**
     * Here this and the dispenser, iron block, obsidian, glass panes, observer and comparator are
     * plain items that place no block; in Minecraft they are block items.
     */
    public static final Item f_41855_ = item("dispenser");
    public static final Item f_41913_ = item("iron_block");
    public static final Item f_41960_ = register("crafting_table", new BlockItem(Blocks.f_50091_, new Item.Properties()));
    public static final Item f_41996_ = register("tnt", new BlockItem(Blocks.f_50077_, new Item.Properties()));
    public static final Item f_41999_ = item("obsidian");
    public static final Item f_42027_ = item("glass_pane");
    public static final Item f_42153_ = register("redstone_block", new BlockItem(Blocks.REDSTONE_BLOCK, new Item.Properties()));
    public static final Item f_42189_ = item("green_stained_glass_pane");
    public static final Item f_42264_ = item("observer");
    public static final Item f_42351_ = item("comparator");
    public static final Item f_42399_ = item("bowl");
    public static final Item f_42403_ = item("gunpowder");
    public static final Item f_42405_ = item("wheat");
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_42413_ = item("coal");
    public static final Item f_42414_ = item("charcoal");
    public static final Item f_42415_ = item("diamond");
    public static final Item f_42416_ = item("iron_ingot");
    public static final Item f_42417_ = item("gold_ingot");
    /**
     * A plain item here, so it pours nothing; Minecraft's water bucket places water.
     */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42451_ = item("redstone");
    /**
     * A plain item that cannot be drunk here; Minecraft's milk bucket clears effects.
     */
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42461_ = item("clay_ball");
    public static final Item f_42496_ = item("green_dye");
    public static final Item f_42497_ = item("red_dye");
    public static final Item f_42498_ = item("black_dye");
    public static final Item f_42501_ = item("sugar");
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item f_42516_ = item("paper");
    public static final Item f_42518_ = item("slime_ball");
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42525_ = item("glowstone_dust");
    public static final Item f_42539_ = item("yellow_dye");
    public static final Item f_42576_ = register("dried_kelp", new Item(new Item.Properties().m_41489_(food(1, 0.3F, true))));
    public static final Item f_42590_ = item("glass_bottle");
    public static final Item f_42692_ = item("quartz");
    public static final Item f_42749_ = item("iron_nugget");
    public static final Item f_42784_ = item("honeycomb");
    /**
     * Carrot and potato plant no crop here; in Minecraft they place their crop blocks.
     */
    public static final Item f_42619_ = register("carrot", new Item(new Item.Properties().m_41489_(food(3, 0.6F, false))));
    public static final Item f_42620_ = register("potato", new Item(new Item.Properties().m_41489_(food(1, 0.3F, false))));
    /**
     * No durability here; Minecraft's wears with use and stacks to one.
     */
    public static final Item f_42684_ = item("carrot_on_a_stick");
    public static final Item f_42732_ = register("beetroot", new Item(new Item.Properties().m_41489_(food(1, 0.6F, false))));

    private static FoodProperties food(int nutrition, float saturation, boolean fast) {
        FoodProperties.Builder builder = new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation);
        return (fast ? builder.m_38766_() : builder).m_38767_();
    }

    private static Item item(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item register(String id, Item item) {
        return BuiltInRegistries.f_257033_.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), item);
    }
}
