/*
 * Builds the mod's recipe data. m_245200_ hands one writer through a fixed series of static
 * helpers. Each helper assembles recipes with the library's shaped, shapeless and smithing
 * builders, plus two list-based calls for lead, and passes every finished recipe to that writer.
 * The helpers share no fields, so the writer is the only thing flowing between them and their
 * order only changes the order in which recipes reach it. factionTrimRecipe emits a crafting
 * recipe and a smithing recipe per faction, while mushroomCooking skips the builders and writes
 * JSON itself for the serializer held in ModRecipes.
 */
package org.quasaria.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SmithingTrimRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;
import org.quasaria.other.ModRecipes;
import org.quasaria.other.ModTags;

/**
 * Reads every input through .get() calls on ModItems and ModBlocks entries, and through ModTags,
 * at the moment each helper runs, never at construction.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder
{

    /**
     * Package-private, so only code in org.quasaria.datagen can create the provider; the output is
     * only forwarded to the superclass.
     */
    ModRecipeProvider(PackOutput output)
    {
        super(output);
    }

    /**
     * Overrides the superclass method that receives the writer; every recipe built in this class
     * reaches the writer through one of the helper calls below.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer)
    {
        // No helper uses anything another helper returns; later helpers name lead plates, rubber
        // and ingots by item or tag, so reordering these calls would not change which recipes are
        // written.
        materialRecipes(writer);
        lightHazmatRecipes(writer);
        standardHazmatRecipes(writer);
        heavyHazmatRecipes(writer);
        respiratoryEquipmentRecipes(writer);
        radiationDeviceRecipes(writer);
        reactorRecipes(writer);
        nuclearBombRecipes(writer);
        factionTrimRecipes(writer);
        consumableRecipes(writer);
        mushroomCookingRecipes(writer);
    }

    /**
     * Covers the lead and rubber base materials, each with a block form and a recipe that turns
     * the block back into the material.
     */
    private static void materialRecipes(Consumer<FinishedRecipe> writer)
    {
        // One list feeds both of the next two calls, so adding an input here adds it to both.
        List<ItemLike> leadSmeltables = List.of(ModItems.RAW_LEAD.get(), ModBlocks.LEAD_ORE.get(), ModBlocks.DEEPSLATE_LEAD_ORE.get());
        // The two calls share the inputs, the output, the float 0.7 and the string "lead_ingot";
        // they differ only in the integer argument, 200 here against 100 below.
        m_246272_(writer, leadSmeltables, RecipeCategory.MISC, ModItems.LEAD_INGOT.get(), 0.7f, 200, "lead_ingot");
        // Same call shape as above, with 100 in place of 200 for the same three inputs.
        m_245412_(writer, leadSmeltables, RecipeCategory.MISC, ModItems.LEAD_INGOT.get(), 0.7f, 100, "lead_ingot");

        // Two ingots side by side ("II") give 2 plates, one plate per ingot, so every plate used
        // in the armour, reactor and bomb recipes costs one lead ingot.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.LEAD_PLATE.get(), 2)
            .m_126130_("II")
            .m_206416_('I', ModTags.Items.LEAD_INGOTS)
            .m_126132_(m_176602_(ModItems.LEAD_INGOT.get()), m_206406_(ModTags.Items.LEAD_INGOTS))
            .m_176498_(writer);

        // Nine ingots make one block, and the shapeless recipe below turns one block back into 9
        // ingots, so the round trip loses nothing.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItems.LEAD_BLOCK.get())
            .m_126130_("III")
            .m_126130_("III")
            .m_126130_("III")
            .m_206416_('I', ModTags.Items.LEAD_INGOTS)
            .m_126132_(m_176602_(ModItems.LEAD_INGOT.get()), m_206406_(ModTags.Items.LEAD_INGOTS))
            .m_176498_(writer);
            
        // Takes the storage-block tag rather than the block item, so any block in that tag yields
        // 9 ingots; the explicit id keeps it apart from the other recipes here whose output is
        // also the lead ingot.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.LEAD_INGOT.get(), 9)
            .m_206419_(ModTags.Items.LEAD_STORAGE_BLOCKS)
            .m_126132_(m_176602_(ModItems.LEAD_BLOCK.get()), m_206406_(ModTags.Items.LEAD_STORAGE_BLOCKS))
            .m_176500_(writer, "radmod:lead_ingot_from_lead_block");
        
        // Same 9-to-1 packing for raw lead, with its unpacking recipe directly below.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItems.RAW_LEAD_BLOCK.get())
            .m_126130_("RRR")
            .m_126130_("RRR")
            .m_126130_("RRR")
            .m_206416_('R', ModTags.Items.RAW_LEAD)
            .m_126132_(m_176602_(ModItems.RAW_LEAD.get()), m_206406_(ModTags.Items.RAW_LEAD))
            .m_176498_(writer);
            
        // Unpacks any item in the raw lead storage-block tag into 9 raw lead, under its own radmod
        // id.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.RAW_LEAD.get(), 9)
            .m_206419_(ModTags.Items.RAW_LEAD_STORAGE_BLOCKS)
            .m_126132_(m_176602_(ModItems.RAW_LEAD_BLOCK.get()), m_206406_(ModTags.Items.RAW_LEAD_STORAGE_BLOCKS))
            .m_176500_(writer, "radmod:raw_lead_from_raw_lead_block");
        
        // Three different single items make 4 rubber; the unlock condition watches only the first
        // of them.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.RUBBER.get(), 4)
            .m_126209_(Items.f_42784_)
            .m_126209_(Items.f_42414_)
            .m_126209_(Items.f_42403_)
            .m_126132_(m_176602_(Items.f_42784_), m_125977_(Items.f_42784_))
            .m_176498_(writer);

        // Packs 9 rubber from the rubber tag into one block; the heavy hazmat set is built from
        // these blocks, so each block used there stands for 9 rubber.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModItems.RUBBER_BLOCK.get())
            .m_126130_("RRR")
            .m_126130_("RRR")
            .m_126130_("RRR")
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);
            
        // Its output is also the output of the four-rubber recipe above, which is why it carries
        // the explicit rubber_from_rubber_block id.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.RUBBER.get(), 9)
            .m_206419_(ModTags.Items.RUBBER_STORAGE_BLOCKS)
            .m_126132_(m_176602_(ModItems.RUBBER_BLOCK.get()), m_206406_(ModTags.Items.RUBBER_STORAGE_BLOCKS))
            .m_176500_(writer, "radmod:rubber_from_rubber_block");
    }

    /**
     * The light set uses only rubber, matched through the rubber tag: 5 for the helmet, 8 for the
     * chest, 7 for the legs and 4 for the boots, 24 in all.
     */
    private static void lightHazmatRecipes(Consumer<FinishedRecipe> writer)
    {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_LIGHT_HELMET.get())
            .m_126130_("RRR")
            .m_126130_("R R")
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_LIGHT_CHEST.get())
            .m_126130_("R R")
            .m_126130_("RRR")
            .m_126130_("RRR")
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_LIGHT_LEGS.get())
            .m_126130_("RRR")
            .m_126130_("R R")
            .m_126130_("R R")
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_LIGHT_BOOTS.get())
            .m_126130_("R R")
            .m_126130_("R R")
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);
    }

    /**
     * The standard set mixes lead plates and rubber: helmet 2 plates and 3 rubber, chest 4 and 4,
     * legs 4 and 3, boots 2 and 2. A full set therefore costs 12 plates, which is 12 lead ingots
     * by the plate recipe.
     */
    private static void standardHazmatRecipes(Consumer<FinishedRecipe> writer)
    {
        // Unlocks on lead plates, the ingredient this tier has that the light set lacks; the same
        // condition is repeated for all four pieces.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_HELMET.get())
            .m_126130_("PRP")
            .m_126130_("R R")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_206406_(ModTags.Items.LEAD_PLATES))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_CHEST.get())
            .m_126130_("R R")
            .m_126130_("PRP")
            .m_126130_("PRP")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_206406_(ModTags.Items.LEAD_PLATES))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_LEGS.get())
            .m_126130_("PRP")
            .m_126130_("R R")
            .m_126130_("P P")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_206406_(ModTags.Items.LEAD_PLATES))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_BOOTS.get())
            .m_126130_("P P")
            .m_126130_("R R")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_206406_(ModTags.Items.LEAD_PLATES))
            .m_176498_(writer);
    }

    /**
     * The heavy set uses rubber storage blocks ('B') plus one single item ('D'). Across the four
     * pieces that is 12 blocks and 6 'D', so 108 rubber by the 9-per-block packing.
     */
    private static void heavyHazmatRecipes(Consumer<FinishedRecipe> writer)
    {
        // The helmet takes 2 blocks and 1 'D'; unlocking follows the rubber storage-block tag for
        // every piece in this set.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_HEAVY_HELMET.get())
            .m_126130_(" D ")
            .m_126130_("B B")
            .m_206416_('B', ModTags.Items.RUBBER_STORAGE_BLOCKS)
            .m_126127_('D', Items.f_42415_)
            .m_126132_(m_176602_(ModItems.RUBBER_BLOCK.get()), m_206406_(ModTags.Items.RUBBER_STORAGE_BLOCKS))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_HEAVY_CHEST.get())
            .m_126130_("B B")
            .m_126130_("BDB")
            .m_126130_(" D ")
            .m_206416_('B', ModTags.Items.RUBBER_STORAGE_BLOCKS)
            .m_126127_('D', Items.f_42415_)
            .m_126132_(m_176602_(ModItems.RUBBER_BLOCK.get()), m_206406_(ModTags.Items.RUBBER_STORAGE_BLOCKS))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_HEAVY_LEGS.get())
            .m_126130_("BDB")
            .m_126130_("B B")
            .m_206416_('B', ModTags.Items.RUBBER_STORAGE_BLOCKS)
            .m_126127_('D', Items.f_42415_)
            .m_126132_(m_176602_(ModItems.RUBBER_BLOCK.get()), m_206406_(ModTags.Items.RUBBER_STORAGE_BLOCKS))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HAZMAT_HEAVY_BOOTS.get())
            .m_126130_("B B")
            .m_126130_("D D")
            .m_206416_('B', ModTags.Items.RUBBER_STORAGE_BLOCKS)
            .m_126127_('D', Items.f_42415_)
            .m_126132_(m_176602_(ModItems.RUBBER_BLOCK.get()), m_206406_(ModTags.Items.RUBBER_STORAGE_BLOCKS))
            .m_176498_(writer);
    }

    /**
     * Respiratory gear: empty filters, filled filters and the gas mask.
     */
    private static void respiratoryEquipmentRecipes(Consumer<FinishedRecipe> writer)
    {
        // Four 'I' around one 'P' give 2 empty filters.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.FILTER_EMPTY.get(), 2)
            .m_126130_(" I ")
            .m_126130_("IPI")
            .m_126130_(" I ")
            .m_126127_('I', Items.f_42749_)
            .m_126127_('P', Items.f_42516_)
            .m_126132_(m_176602_(Items.f_42516_), m_125977_(Items.f_42516_))
            .m_176498_(writer);

        // Each filled filter consumes exactly one empty filter plus one more item, so two filled
        // filters need one run of the recipe above.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.FILTER.get())
            .m_126209_(ModItems.FILTER_EMPTY.get())
            .m_126209_(Items.f_42414_)
            .m_126132_(m_176602_(ModItems.FILTER_EMPTY.get()), m_125977_(ModItems.FILTER_EMPTY.get()))
            .m_176498_(writer);

        // 'R' uses the rubber tag, so any tagged rubber fits; the mask takes 2 'G', 3 rubber and 1
        // 'N'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GAS_MASK.get())
            .m_126130_("G G")
            .m_126130_("RRR")
            .m_126130_(" N ")
            .m_126127_('G', Items.f_42027_)
            .m_206416_('R', ModTags.Items.RUBBER)
            .m_126127_('N', Items.f_42749_)
            .m_126132_(m_176602_(ModItems.RUBBER.get()), m_206406_(ModTags.Items.RUBBER))
            .m_176498_(writer);
    }

    /**
     * Devices and radiation items, several of which feed each other: lead plates go into the
     * radioactive block, that block into the waste bucket, and the bucket into the chemgun.
     */
    private static void radiationDeviceRecipes(Consumer<FinishedRecipe> writer)
    {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.GEIGER_COUNTER.get())
            .m_126130_("S S")
            .m_126130_("SDS")
            .m_126130_("SSS")
            .m_126127_('S', Items.f_42416_)
            .m_126127_('D', Items.f_42451_)
            .m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42451_))
            .m_176498_(writer);

        // Three items stacked in one column give 2 batteries; the goggles and their recharge
        // recipe below each consume one battery.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.BATTERY.get(), 2)
            .m_126130_(" I ")
            .m_126130_(" C ")
            .m_126130_(" K ")
            .m_126127_('I', Items.f_42749_)
            .m_126127_('C', Items.f_151052_)
            .m_126127_('K', Items.f_42414_)
            .m_126132_(m_176602_(Items.f_151052_), m_125977_(Items.f_151052_))
            .m_176498_(writer);

        // 'R' here is bound to the RUBBER item itself rather than the rubber tag, so other items
        // in that tag do not fit this slot.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.NIGHT_GOGGLES.get())
            .m_126130_("GGG")
            .m_126130_("RBR")
            .m_126130_(" I ")
            .m_126127_('G', Items.f_42189_)
            .m_126127_('R', ModItems.RUBBER.get())
            .m_126127_('B', ModItems.BATTERY.get())
            .m_126127_('I', Items.f_42416_)
            .m_126132_(m_176602_(ModItems.BATTERY.get()), m_125977_(ModItems.BATTERY.get()))
            .m_176498_(writer);
            
        // The output equals one of the inputs: goggles plus a battery give goggles back. The
        // shaped recipe above already makes the same item, so this one needs the explicit
        // night_goggles_recharged id.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.COMBAT, ModItems.NIGHT_GOGGLES.get())
            .m_126209_(ModItems.NIGHT_GOGGLES.get())
            .m_126209_(ModItems.BATTERY.get())
            .m_126132_(m_176602_(ModItems.NIGHT_GOGGLES.get()), m_125977_(ModItems.NIGHT_GOGGLES.get()))
            .m_176500_(writer, "radmod:night_goggles_recharged");

        // Four lead plates sit at the corners. This block is an input to the waste bucket, the
        // enriched uranium fuel and the fissile core.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.RADIOACTIVE_BLOCK.get())
            .m_126130_("PIP")
            .m_126130_("IGI")
            .m_126130_("PRP")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_126127_('I', Items.f_42416_)
            .m_126127_('G', Items.f_42525_)
            .m_126127_('R', Items.f_42451_)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_206406_(ModTags.Items.LEAD_PLATES))
            .m_176498_(writer);

        // Three inputs, including the radioactive block, give one bucket, which the chemgun below
        // consumes whole.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.RADIOACTIVE_WASTE_BUCKET.get())
            .m_126209_(ModItems.RADIOACTIVE_BLOCK.get())
            .m_126209_(Items.f_42446_)
            .m_126209_(Items.f_42461_)
            .m_126132_(m_176602_(ModItems.RADIOACTIVE_BLOCK.get()), m_125977_(ModItems.RADIOACTIVE_BLOCK.get()))
            .m_176498_(writer);

        // Unlocks once the waste bucket is held, the last step of the chain that starts with lead
        // plates.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.CHEMGUN.get())
            .m_126130_(" PI")
            .m_126130_("DRW")
            .m_126130_(" PI")
            .m_206416_('P', ModTags.Items.LEAD_PLATES)
            .m_126127_('I', Items.f_42416_)
            .m_126127_('D', Items.f_41855_)
            .m_126127_('R', Items.f_42451_)
            .m_126127_('W', ModItems.RADIOACTIVE_WASTE_BUCKET.get())
            .m_126132_(m_176602_(ModItems.RADIOACTIVE_WASTE_BUCKET.get()), m_125977_(ModItems.RADIOACTIVE_WASTE_BUCKET.get()))
            .m_176498_(writer);
            
        // Uses the filled FILTER item, not the empty one, so a filter must go through the
        // shapeless fill recipe first.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.DECON_BLOCK.get())
            .m_126130_("CFC")
            .m_126130_("QWQ")
            .m_126130_("CRC")
            .m_126127_('C', Items.f_151052_)
            .m_126127_('F', ModItems.FILTER.get())
            .m_126127_('Q', Items.f_42692_)
            .m_126127_('W', Items.f_42447_)
            .m_126127_('R', Items.f_42451_)
            .m_126132_(m_176602_(ModItems.FILTER.get()), m_125977_(ModItems.FILTER.get()))
            .m_176498_(writer);
    }

    /**
     * Consumables made on the crafting grid; the mushroom kitchen dishes are built in
     * mushroomCookingRecipes.
     */
    private static void consumableRecipes(Consumer<FinishedRecipe> writer)
    {
        // Four single items give 2 antirad.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BREWING, ModItems.ANTIRAD.get(), 2)
            .m_126209_(Items.f_42576_)
            .m_126209_(Items.f_42501_)
            .m_126209_(Items.f_42590_)
            .m_126209_(Items.f_42784_)
            .m_126132_(m_176602_(Items.f_42576_), m_125977_(Items.f_42576_))
            .m_176498_(writer);

        // This stew shares its output with the kitchen recipe named metro_mushroom_stew; the
        // _crafting suffix keeps the two ids apart.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.FOOD, ModItems.METRO_MUSHROOM_STEW.get())
            .m_126209_(ModBlocks.METRO_MUSHROOM_BLOCK.get())
            .m_126209_(Items.f_42399_)
            .m_126132_(m_176602_(ModBlocks.METRO_MUSHROOM_BLOCK.get()), m_125977_(ModBlocks.METRO_MUSHROOM_BLOCK.get()))
            .m_176500_(writer, "radmod:metro_mushroom_stew_crafting");
    }

    /**
     * Reactor parts. Casings are the shared piece for the controller and both ports.
     */
    private static void reactorRecipes(Consumer<FinishedRecipe> writer)
    {
        // Four plates, four 'G' and one radioactive block give 2 fuel items.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.ENRICHED_URANIUM_FUEL.get(), 2)
            .m_126130_("LGL")
            .m_126130_("GRG")
            .m_126130_("LGL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('G', Items.f_42525_)
            .m_126127_('R', ModItems.RADIOACTIVE_BLOCK.get())
            .m_126132_(m_176602_(ModItems.RADIOACTIVE_BLOCK.get()), m_125977_(ModItems.RADIOACTIVE_BLOCK.get()))
            .m_176498_(writer);

        // Eight items around an empty centre give 4 casings. The controller, the coolant port and
        // the power port each consume exactly 4, so one run of this recipe covers one of those
        // parts.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.REACTOR_CASING.get(), 4)
            .m_126130_("LIL")
            .m_126130_("I I")
            .m_126130_("LIL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('I', Items.f_42416_)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_125977_(ModItems.LEAD_PLATE.get()))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.REACTOR_CONTROLLER.get())
            .m_126130_("CRC")
            .m_126130_("RKR")
            .m_126130_("CRC")
            .m_126127_('C', ModItems.REACTOR_CASING.get())
            .m_126127_('R', Items.f_42451_)
            .m_126127_('K', Items.f_42351_)
            .m_126132_(m_176602_(ModItems.REACTOR_CASING.get()), m_125977_(ModItems.REACTOR_CASING.get()))
            .m_176498_(writer);

        // Plates fill both outer columns and 'C' the middle one, so 6 plates and 3 'C' give 2
        // rods.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.REACTOR_FUEL_ROD.get(), 2)
            .m_126130_("LCL")
            .m_126130_("LCL")
            .m_126130_("LCL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('C', Items.f_151052_)
            .m_126132_(m_176602_(ModItems.LEAD_PLATE.get()), m_125977_(ModItems.LEAD_PLATE.get()))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.REACTOR_CONTROL_ROD.get())
            .m_126130_("LIL")
            .m_126130_("LOL")
            .m_126130_("LIL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('I', Items.f_42416_)
            .m_126127_('O', Items.f_41999_)
            .m_126132_(m_176602_(Items.f_41999_), m_125977_(Items.f_41999_))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.REACTOR_COOLANT_PORT.get())
            .m_126130_("ICI")
            .m_126130_("CWC")
            .m_126130_("ICI")
            .m_126127_('I', Items.f_42416_)
            .m_126127_('C', ModItems.REACTOR_CASING.get())
            .m_126127_('W', Items.f_42447_)
            .m_126132_(m_176602_(ModItems.REACTOR_CASING.get()), m_125977_(ModItems.REACTOR_CASING.get()))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.REACTOR_POWER_PORT.get())
            .m_126130_("ICI")
            .m_126130_("CRC")
            .m_126130_("ICI")
            .m_126127_('I', Items.f_151052_)
            .m_126127_('C', ModItems.REACTOR_CASING.get())
            .m_126127_('R', Items.f_42153_)
            .m_126132_(m_176602_(ModItems.REACTOR_CASING.get()), m_125977_(ModItems.REACTOR_CASING.get()))
            .m_176498_(writer);
    }

    /**
     * Bomb components; the fissile core depends on the reactor helper's enriched fuel and on the
     * radioactive block.
     */
    private static void nuclearBombRecipes(Consumer<FinishedRecipe> writer)
    {
        // Plates at the corners, 'O' on the edges and one 'I' in the centre give 4 casings.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.BOMB_CASING.get(), 4)
            .m_126130_("LOL")
            .m_126130_("OIO")
            .m_126130_("LOL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('O', Items.f_41999_)
            .m_126127_('I', Items.f_41913_)
            .m_126132_(m_176602_(Items.f_41999_), m_125977_(Items.f_41999_))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BOMB_EXPLOSIVE.get())
            .m_126130_("ITI")
            .m_126130_("TST")
            .m_126130_("ITI")
            .m_126127_('I', Items.f_42416_)
            .m_126127_('T', Items.f_41996_)
            .m_126127_('S', Items.f_42518_)
            .m_126132_(m_176602_(Items.f_41996_), m_125977_(Items.f_41996_))
            .m_176498_(writer);

        // Takes 4 enriched fuel, which is two runs of the 2-output fuel recipe, plus 4 plates and
        // one radioactive block, giving 1 core.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BOMB_FISSILE_CORE.get())
            .m_126130_("LUL")
            .m_126130_("URU")
            .m_126130_("LUL")
            .m_126127_('L', ModItems.LEAD_PLATE.get())
            .m_126127_('U', ModItems.ENRICHED_URANIUM_FUEL.get())
            .m_126127_('R', ModItems.RADIOACTIVE_BLOCK.get())
            .m_126132_(m_176602_(ModItems.ENRICHED_URANIUM_FUEL.get()), m_125977_(ModItems.ENRICHED_URANIUM_FUEL.get()))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BOMB_NEUTRON_INITIATOR.get())
            .m_126130_("QRQ")
            .m_126130_("RDR")
            .m_126130_("QRQ")
            .m_126127_('Q', Items.f_42692_)
            .m_126127_('R', Items.f_42451_)
            .m_126127_('D', Items.f_42415_)
            .m_126132_(m_176602_(Items.f_42415_), m_125977_(Items.f_42415_))
            .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.NUCLEAR_BOMB_CONTROLLER.get())
            .m_126130_("ROR")
            .m_126130_("OFO")
            .m_126130_("ROR")
            .m_126127_('R', Items.f_42451_)
            .m_126127_('O', Items.f_42264_)
            .m_126127_('F', Items.f_42409_)
            .m_126132_(m_176602_(ModItems.BOMB_FISSILE_CORE.get()), m_125977_(ModItems.BOMB_FISSILE_CORE.get()))
            .m_176498_(writer);
    }

    /**
     * The calls differ only in the item at the dye positions, the centre item and the id string.
     * The id becomes part of the smithing recipe id, so two factions sharing one would produce the
     * same id.
     */
    private static void factionTrimRecipes(Consumer<FinishedRecipe> writer)
    {
        // With "communist" the smithing recipe id becomes radmod:communist_smithing_trim.
        factionTrimRecipe(writer, ModItems.COMMUNIST_TRIM_TEMPLATE.get(), Items.f_42497_, Items.f_42416_, "communist");
        factionTrimRecipe(writer, ModItems.REICH_TRIM_TEMPLATE.get(), Items.f_42498_, Items.f_42416_, "reich");
        factionTrimRecipe(writer, ModItems.HANSA_TRIM_TEMPLATE.get(), Items.f_42539_, Items.f_42417_, "hansa");
        factionTrimRecipe(writer, ModItems.SPARTA_TRIM_TEMPLATE.get(), Items.f_42496_, Items.f_42415_, "sparta");
    }

    /**
     * Crafting recipe for a trim template plus the smithing recipe that applies it.
     */
    private static void factionTrimRecipe(Consumer<FinishedRecipe> writer, ItemLike template, ItemLike dye, ItemLike center, String id)
    {
        // Four dye items, four 'P' and the centre item make one template; unlocking follows the
        // centre item, not the dye.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, template)
            .m_126130_("DPD")
            .m_126130_("PCP")
            .m_126130_("DPD")
            .m_126127_('D', dye)
            .m_126127_('P', Items.f_42516_)
            .m_126127_('C', center)
            .m_126132_(m_176602_(center), m_125977_(center))
            .m_176498_(writer);
        // The template ingredient is the item crafted just above, so the two recipes form a pair.
        // The other two ingredients come from item tags, and the id is the id argument plus
        // _smithing_trim in the radmod namespace.
        SmithingTrimRecipeBuilder.m_266182_(Ingredient.m_43929_(template), Ingredient.m_204132_(ItemTags.f_265942_), Ingredient.m_204132_(ItemTags.f_265843_), RecipeCategory.MISC)
            .m_266331_("has_template", m_125977_(template))
            .m_266403_(writer, ResourceLocation.fromNamespaceAndPath("radmod", id + "_smithing_trim"));
    }

    /**
     * Mushroom kitchen block and the recipes cooked in it.
     */
    private static void mushroomCookingRecipes(Consumer<FinishedRecipe> writer)
    {
        // Unlocks on the mushroom tag under the literal name has_mushroom, although the
        // ingredients are 'B', 'W' and five lead ingots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, ModItems.MUSHROOM_KITCHEN.get())
            .m_126130_("BBB")
            .m_126130_("PWP")
            .m_126130_("PPP")
            .m_126127_('B', Items.f_42399_)
            .m_126127_('W', Items.f_41960_)
            .m_126127_('P', ModItems.LEAD_INGOT.get())
            .m_126132_("has_mushroom", m_206406_(ModTags.Items.MUSHROOMS))
            .m_176498_(writer);

        // Ingredient order and duplicates go straight into the JSON array, so an item given twice
        // appears as two entries; the pie writes 5 entries.
        mushroomCooking(writer, "mushroom_pie", ModItems.MUSHROOM_PIE.get(),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_43929_(Items.f_42405_),
            Ingredient.m_43929_(Items.f_42405_),
            Ingredient.m_43929_(Items.f_42501_),
            Ingredient.m_43929_(Items.f_42521_));

        // Eight entries: the mushroom tag, three items given twice each, and one item given once.
        mushroomCooking(writer, "mushroom_cake", ModItems.MUSHROOM_CAKE.get(),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_43929_(Items.f_42455_),
            Ingredient.m_43929_(Items.f_42455_),
            Ingredient.m_43929_(Items.f_42501_),
            Ingredient.m_43929_(Items.f_42501_),
            Ingredient.m_43929_(Items.f_42521_),
            Ingredient.m_43929_(Items.f_42405_),
            Ingredient.m_43929_(Items.f_42405_));

        // Three copies of the same mushroom-tag ingredient.
        mushroomCooking(writer, "dried_mushrooms", ModItems.DRIED_MUSHROOMS.get(),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS));

        // Gives the id radmod:metro_mushroom_stew, distinct from the crafting recipe's
        // radmod:metro_mushroom_stew_crafting.
        mushroomCooking(writer, "metro_mushroom_stew", ModItems.METRO_MUSHROOM_STEW.get(),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_204132_(ModTags.Items.MUSHROOMS),
            Ingredient.m_43929_(Items.f_42399_));
    }

    // Writes the recipe JSON directly for the mod's mushroom cooking serializer.
    private static void mushroomCooking(Consumer<FinishedRecipe> writer, String name, ItemLike result, Ingredient... ingredients)
    {
        // Ids always use the radmod namespace with the name as path; for example, "mushroom_pie"
        // gives radmod:mushroom_pie, and two calls with one name would produce the same id.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("radmod", name);
        // The anonymous recipe captures id, result and the ingredients array. Its JSON is built
        // only when m_7917_ is called on it, reading those captured values at that moment.
        writer.accept(new FinishedRecipe()
        {
            @Override
            public void m_7917_(JsonObject json)
            {
                JsonArray ingredientArray = new JsonArray();
                // An empty varargs call would leave the array empty; every call in this class
                // passes at least three ingredients.
                for (Ingredient ingredient : ingredients)
                {
                    // Each Ingredient supplies its own JSON element, so tag-based and single-item
                    // ingredients sit side by side in one array.
                    ingredientArray.add(ingredient.m_43942_());
                }
                json.add("ingredients", ingredientArray);

                JsonObject resultJson = new JsonObject();
                // The result carries only an item string, taken from the registry name of result's
                // item; no count is written.
                resultJson.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(result.m_5456_()).toString());
                json.add("result", resultJson);
            }

            // Returns the radmod id built before the object was created.
            @Override
            public ResourceLocation m_6445_() { return id; }

            // Ties this JSON to the serializer held in ModRecipes rather than to one from the
            // library.
            @Override
            public RecipeSerializer<?> m_6637_()
            {
                return ModRecipes.MUSHROOM_COOKING_SERIALIZER.get();
            }

            // Returns null, so no extra JsonObject accompanies this recipe.
            @Nullable
            @Override
            public JsonObject m_5860_() { return null; }

            // Also null, matching the null object above.
            @Nullable
            @Override
            public ResourceLocation m_6448_() { return null; }
        });
    }
}
