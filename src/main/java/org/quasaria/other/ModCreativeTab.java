/*
 * Registers one creative tab, "main", under "radmod" and fills it with the mod's items in a fixed
 * order. The builder gets a Component from the key itemGroup.radmod, a supplier that builds a
 * Geiger counter stack, and a position after a vanilla tab through withTabsBefore. The display
 * lambda calls get() on each ModItems entry through slot. Those entries must therefore be
 * registered before the tab contents are built.
 */
package org.quasaria.other;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {

  public static final DeferredRegister<CreativeModeTab> TABS =
      DeferredRegister.create(Registries.f_279569_, "radmod");

  /**
   * The whole builder sits in the registration supplier, so no ModItems entry is touched until
   * TABS fires.
   */
  public static final RegistryObject<CreativeModeTab> MAIN = TABS.register(
      "main",
      () -> CreativeModeTab.builder()
          .m_257941_(Component.m_237115_("itemGroup.radmod"))
          .m_257737_(() -> new ItemStack(ModItems.GEIGER_COUNTER.get()))
          .withTabsBefore(CreativeModeTabs.f_256797_)
          .m_257501_((params, out) -> {
            // Items appear in exactly the order of these calls. To move an item, move its line; a
            // new ModItems entry shows up in this tab only after a slot call is added here.
            slot(out, ModItems.GEIGER_COUNTER);
            slot(out, ModItems.BATTERY);
            slot(out, ModItems.NIGHT_GOGGLES);
            slot(out, ModItems.CHEMGUN);
            slot(out, ModItems.GAS_MASK);
            slot(out, ModItems.FILTER);
            slot(out, ModItems.FILTER_EMPTY);
            // Lead materials, rubber and fuel follow the tools and protective gear.
            slot(out, ModItems.RAW_LEAD);
            slot(out, ModItems.LEAD_INGOT);
            slot(out, ModItems.LEAD_PLATE);
            slot(out, ModItems.RUBBER);
            slot(out, ModItems.ENRICHED_URANIUM_FUEL);
            // Multiblock parts: six reactor pieces, then five bomb pieces ending with the bomb
            // controller.
            slot(out, ModItems.REACTOR_CASING);
            slot(out, ModItems.REACTOR_CONTROLLER);
            slot(out, ModItems.REACTOR_FUEL_ROD);
            slot(out, ModItems.REACTOR_CONTROL_ROD);
            slot(out, ModItems.REACTOR_COOLANT_PORT);
            slot(out, ModItems.REACTOR_POWER_PORT);
            slot(out, ModItems.BOMB_CASING);
            slot(out, ModItems.BOMB_EXPLOSIVE);
            slot(out, ModItems.BOMB_FISSILE_CORE);
            slot(out, ModItems.BOMB_NEUTRON_INITIATOR);
            slot(out, ModItems.NUCLEAR_BOMB_CONTROLLER);
            // The four trim templates are kept together between the bomb parts and the ore blocks.
            slot(out, ModItems.COMMUNIST_TRIM_TEMPLATE);
            slot(out, ModItems.REICH_TRIM_TEMPLATE);
            slot(out, ModItems.HANSA_TRIM_TEMPLATE);
            slot(out, ModItems.SPARTA_TRIM_TEMPLATE);
            // Ores and storage blocks, in the same order as their ModBlocks declarations.
            slot(out, ModItems.LEAD_ORE);
            slot(out, ModItems.DEEPSLATE_LEAD_ORE);
            slot(out, ModItems.RAW_LEAD_BLOCK);
            slot(out, ModItems.LEAD_BLOCK);
            slot(out, ModItems.RUBBER_BLOCK);
            // Hazmat armor comes in three tiers, light, plain and heavy, each listed helmet,
            // chest, legs, boots. A new tier or piece keeps this grouping only if it is inserted
            // in the same order.
            slot(out, ModItems.HAZMAT_LIGHT_HELMET);
            slot(out, ModItems.HAZMAT_LIGHT_CHEST);
            slot(out, ModItems.HAZMAT_LIGHT_LEGS);
            slot(out, ModItems.HAZMAT_LIGHT_BOOTS);
            slot(out, ModItems.HAZMAT_HELMET);
            slot(out, ModItems.HAZMAT_CHEST);
            slot(out, ModItems.HAZMAT_LEGS);
            slot(out, ModItems.HAZMAT_BOOTS);
            slot(out, ModItems.HAZMAT_HEAVY_HELMET);
            slot(out, ModItems.HAZMAT_HEAVY_CHEST);
            slot(out, ModItems.HAZMAT_HEAVY_LEGS);
            slot(out, ModItems.HAZMAT_HEAVY_BOOTS);
            // Radioactive and decontamination blocks and the waste bucket come next, then the
            // mushroom blocks, foods and the kitchen.
            slot(out, ModItems.RADIOACTIVE_BLOCK);
            slot(out, ModItems.DECON_BLOCK);
            slot(out, ModItems.RADIOACTIVE_WASTE_BUCKET);
            slot(out, ModItems.METRO_MUSHROOM_BLOCK);
            slot(out, ModItems.METRO_MUSHROOM_STEW);
            slot(out, ModItems.GLOWCAP_MUSHROOM);
            slot(out, ModItems.RESTORATIVE_MUSHROOM);
            slot(out, ModItems.TOXIC_MUSHROOM);
            slot(out, ModItems.MUSHROOM_KITCHEN);
            slot(out, ModItems.MUSHROOM_PIE);
            slot(out, ModItems.MUSHROOM_CAKE);
            slot(out, ModItems.DRIED_MUSHROOMS);
            // Antirad is the last entry, so it shows at the end of the tab.
            slot(out, ModItems.ANTIRAD);
          })
          .m_257652_());

  /**
   * Taking RegistryObject<? extends ItemLike> lets both item and block entries be passed.
   * item.get() is resolved each time the lambda runs, not when the tab is registered.
   */
  private static void slot(
      CreativeModeTab.Output out, RegistryObject<? extends ItemLike> item) {
    out.m_246326_(item.get());
  }
}
