/*
 * Builds the mod's translation table for one locale during data generation, and Forge's
 * LanguageProvider writes it out as that locale's language file under the mod id "radmod". The
 * constructor stores the locale. addTranslations then chooses one branch: addRussian for exactly
 * "ru_ru" and addEnglish for anything else. Each branch first calls its machines-and-trims helper
 * and then adds the general item, block, command and tooltip keys. The English and Russian
 * branches use the same key names. A key added to one branch and not the other is simply absent
 * from that language's file.
 */
package org.quasaria.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Each instance produces one language file, so supporting two languages means registering two
 * providers with different locale strings. Every entry passes through the inherited add(key,
 * value). That method rejects a key already added to the same provider, so every key may appear
 * only once per language, across the main method and its helper together.
 */
public class ModLanguageProvider extends LanguageProvider {
    /**
     * Kept here only so addTranslations can choose a branch. The superclass receives the same
     * string and uses it to name the output file.
     */
    private final String locale;

    /**
     * The locale string does two jobs: it sets the output file name and it selects the branch.
     * Passing "ru_ru" therefore produces a Russian file, and every other value, "en_us" included,
     * produces an English file.
     */
    public ModLanguageProvider(PackOutput output, String locale) {
        // "radmod" is the namespace of the generated file. It must match the namespace used in
        // keys such as item.radmod.* and block.radmod.*, or those keys would be written for a
        // different mod id.
        super(output, "radmod", locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // The comparison is exact and case-sensitive, and the constant is on the left. "ru_RU" or
        // a null locale therefore falls through to English rather than throwing. Adding a third
        // language means adding a branch here, not just a new provider.
        if ("ru_ru".equals(locale)) {
            addRussian();
        } else {
            addEnglish();
        }
    }

    /**
     * Produces the English file. The order of add calls changes nothing in lookup, because each
     * key is looked up by name. A repeated key fails generation instead of silently overwriting
     * the earlier value.
     */
    private void addEnglish() {
        // Machine, trim and multiblock keys come from a separate helper. Any key added there must
        // not also be added below, or the provider rejects the duplicate.
        addEnglishMachinesAndTrims();
        // This is the name of the creative-mode tab. The key has to match the title key the tab is
        // built with.
        add("itemGroup.radmod", "Radiation");
        add("item.radmod.geiger_counter", "Geiger Counter");
        add("item.radmod.chemgun", "Radioactive Waste Sprayer");
        add("item.radmod.gas_mask", "Gas Mask");
        add("item.radmod.filter", "Gas Mask Filter");
        add("item.radmod.filter_empty", "Used Filter");
        add("item.radmod.raw_lead", "Raw Lead");
        add("item.radmod.lead_ingot", "Lead Ingot");
        add("item.radmod.lead_plate", "Lead Plate");
        add("item.radmod.rubber", "Rubber");
        // The three hazmat tiers follow one pattern: hazmat_light_*, hazmat_* and hazmat_heavy_*,
        // each with helmet, chest, legs and boots. That makes twelve keys, and the same twelve are
        // needed in the Russian branch.
        add("item.radmod.hazmat_light_helmet", "Light Hazmat Hood");
        add("item.radmod.hazmat_light_chest", "Light Hazmat Suit");
        add("item.radmod.hazmat_light_legs", "Light Hazmat Leggings");
        add("item.radmod.hazmat_light_boots", "Light Hazmat Boots");
        add("item.radmod.hazmat_helmet", "Lead-Lined Hazmat Helmet");
        add("item.radmod.hazmat_chest", "Lead-Lined Hazmat Suit");
        add("item.radmod.hazmat_legs", "Lead-Lined Hazmat Leggings");
        add("item.radmod.hazmat_boots", "Lead-Lined Hazmat Boots");
        add("item.radmod.hazmat_heavy_helmet", "Heavy NBC Helmet");
        add("item.radmod.hazmat_heavy_chest", "Heavy NBC Suit");
        add("item.radmod.hazmat_heavy_legs", "Heavy NBC Leggings");
        add("item.radmod.hazmat_heavy_boots", "Heavy NBC Boots");
        // item.* and block.* entries are separate keys. A placeable block and its inventory item
        // each need their own line, even when the text is the same, as with radioactive_block and
        // decon_block here.
        add("item.radmod.radioactive_block", "Radioactive Block");
        add("item.radmod.decon_block", "Decontamination Block");
        add("item.radmod.radioactive_waste_bucket", "Radioactive Waste Bucket");
        add("item.radmod.antirad", "Antirad");
        add("item.radmod.metro_mushroom_stew", "Metro Mushroom Stew");
        add("item.radmod.mushroom_pie", "Mushroom Pie");
        add("item.radmod.mushroom_cake", "Mushroom Cake");
        add("item.radmod.dried_mushrooms", "Dried Mushrooms");
        add("item.radmod.glowcap_mushroom", "Glowcap Mushroom");
        add("item.radmod.restorative_mushroom", "Restorative Mushroom");
        add("item.radmod.toxic_mushroom", "Toxic Mushroom");
        add("item.radmod.mushroom_kitchen", "Mushroom Kitchen");

        // Block keys are used where the block itself is named, while the item.* lines above cover
        // the held form. Both sets stay so that every place that shows the name finds an entry.
        add("block.radmod.radioactive_block", "Radioactive Block");
        add("block.radmod.decon_block", "Decontamination Block");
        add("block.radmod.lead_ore", "Lead Ore");
        add("block.radmod.deepslate_lead_ore", "Deepslate Lead Ore");
        add("block.radmod.raw_lead_block", "Block of Raw Lead");
        add("block.radmod.lead_block", "Block of Lead");
        add("block.radmod.rubber_block", "Rubber Block");
        add("block.radmod.radioactive_mist", "Radioactive Waste Mist");
        add("block.radmod.radioactive_waste", "Radioactive Waste");
        add("block.radmod.metro_mushroom_block", "Metro Mushroom");
        add("block.radmod.glowcap_mushroom", "Glowcap Mushroom");
        add("block.radmod.restorative_mushroom", "Restorative Mushroom");
        add("block.radmod.toxic_mushroom", "Toxic Mushroom");
        add("block.radmod.mushroom_kitchen", "Mushroom Kitchen");
        // The container key and the recipe-category key reuse the Mushroom Kitchen name. They are
        // looked up by separate code paths, so each must be present on its own.
        add("container.radmod.mushroom_kitchen", "Mushroom Kitchen");
        add("jei.radmod.category.mushroom_cooking", "Mushroom Kitchen");

        // Names for the fluid type and the two mob effects. Their keys must match the registry
        // names of those objects.
        add("fluid_type.radmod.radioactive_waste", "Radioactive Waste");
        add("effect.radmod.rad_resistance", "Radiation Detoxification");
        add("effect.radmod.rad_immunity", "Radiation Immunity");
        // This key is not under the radmod namespace, so the value overrides a shared key in this
        // language file rather than adding one of the mod's own.
        add("curios.identifier.head", "Head");

        // Each %s is filled in order from the arguments passed when the message is built. Here the
        // first slot is the incoming rate and the second is the accumulated dose, so the caller
        // must pass them in that order.
        add("message.radmod.geiger_reading", "Incoming: %s Rad/sec | Accumulated: %s Rad");
        // This value takes four arguments: player name, current dose, maximum dose and ambient
        // rate. The Russian value keeps the same four slots in the same order, because the
        // arguments are positional.
        add("command.radmod.radiation.get", "%s: dose = %s / %s Rad, ambient = %s Rad/sec");
        add("command.radmod.radiation.set", "Dose set to %s Rad. Players affected: %s.");
        add("command.radmod.radiation.add", "Dose changed by %s Rad. Players affected: %s.");
        add("command.radmod.radiation.clear", "Dose cleared. Players affected: %s.");
        add("command.radmod.radiation.check", "Ambient radiation at this position: %s Rad/sec");
        // The admin command texts come in pairs: a success text and a matching failure text
        // (already_configured, not_configured). The pairs must stay together in both languages.
        add("command.radmod.radiation_admin.block.get", "%s (%s) emits %s Rad/sec.");
        add("command.radmod.radiation_admin.block.add", "Added %s with an emission of %s Rad/sec.");
        add("command.radmod.radiation_admin.block.already_configured", "%s is already a configured radioactive block.");
        add("command.radmod.radiation_admin.block.set", "Set %s emission to %s Rad/sec.");
        add("command.radmod.radiation_admin.block.remove", "Removed %s from radioactive blocks.");
        add("command.radmod.radiation_admin.block.not_configured", "%s is not a configured radioactive block.");
        // The header takes one argument, and the empty text takes none. The empty text is for the
        // case where nothing is configured, so it can never be filled with a list.
        add("command.radmod.radiation_admin.list.header", "Configured radioactive blocks: %s");
        add("command.radmod.radiation_admin.list.empty", "No radioactive blocks are configured.");
        add("command.radmod.filter.no_mask", "%s is not wearing a gas mask.");
        add("command.radmod.filter.no_filter", "%s: no filter installed.");
        add("command.radmod.filter.get", "%s: filter charge = %s / %s");
        add("command.radmod.filter.set", "Filter charge set to %s for %s.");
        add("command.radmod.filter.refill", "Filter fully refilled for %s.");

        // Both slots are numbers, current charge first and then maximum. The no_filter line below
        // takes no argument.
        add("tooltip.radmod.filter_charge", "Filter: %s/%s");
        add("tooltip.radmod.no_filter", "No filter installed (right-click with a filter in inventory)");
        add("tooltip.radmod.hazmat.tier.light", "Tier I Hazmat (Light)");
        add("tooltip.radmod.hazmat.tier.standard", "Tier II Hazmat (Lead-Lined)");
        add("tooltip.radmod.hazmat.tier.heavy", "Tier III Hazmat (Heavy NBC)");
        // absorption takes one rate. full_set takes two: the bonus first and then the total.
        // Swapping the argument order in code would swap the numbers shown.
        add("tooltip.radmod.hazmat.absorption", "Reduces incoming radiation by %s Rad/sec");
        add("tooltip.radmod.hazmat.full_set", "Full set: +%s Rad/sec (%s Rad/sec total)");
        // This usage line and most of the .desc and .usage lines below have no placeholders. Any
        // number they mention is fixed text.
        add("tooltip.radmod.hazmat.usage", "Wear all four pieces of one tier for the set bonus. Repaired with a Decontamination Block.");
        add("tooltip.radmod.geiger_counter.desc", "Measures ambient radiation and your accumulated dose.");
        add("tooltip.radmod.geiger_counter.usage", "Hold in either hand to view readings and highlight radiation sources.");
        add("tooltip.radmod.antirad.desc", "Removes %s Rad/sec from accumulated dose for %s seconds.");
        add("tooltip.radmod.gas_mask.desc", "Prevents snowfall suffocation and slightly reduces incoming radiation.");
        add("tooltip.radmod.gas_mask.usage", "Right-click to wear. Sneak and right-click to insert or extract a filter.");
        add("tooltip.radmod.filter.desc", "A charged replaceable filter for the gas mask.");
        add("tooltip.radmod.filter.usage", "Sneak and right-click with the gas mask to install it.");
        add("tooltip.radmod.filter_empty.desc", "A spent filter that no longer provides protection.");
        add("tooltip.radmod.filter_empty.usage", "Hold it and right-click to refill it with coal or charcoal.");
        // The "100 Rad/sec" here is literal text in this file. It does not follow any emission
        // value set at runtime or by the admin block commands.
        add("tooltip.radmod.radioactive_block.desc", "A powerful radiation source (100 Rad/sec by default).");
        add("tooltip.radmod.radioactive_block.usage", "Do not approach without protection. Thick walls and lead provide shielding.");
        add("tooltip.radmod.decon_block.desc", "Suppresses nearby radiation and removes accumulated dose.");
        add("tooltip.radmod.decon_block.usage", "Stand on the block to rapidly reduce your accumulated dose.");
        add("tooltip.radmod.radioactive_waste_bucket.desc", "Glowing liquid radioactive waste that contaminates its surroundings.");
        add("tooltip.radmod.radioactive_waste_bucket.usage", "Emits radiation in proportion to fluid depth. Do not swim in it.");
        // The 20-block cone, five minutes and 64 charges are typed into the text. Changing the
        // item's behaviour does not change these words, so both language branches need editing by
        // hand.
        add("tooltip.radmod.radioactive_waste_sprayer.desc", "Sprays radioactive waste in a 20-block cone.");
        add("tooltip.radmod.radioactive_waste_sprayer.usage", "Right-click to contaminate the area for five minutes. Holds 64 charges.");
        // The effect names and durations are written out per mushroom: 30, 40, 10 and 8 seconds.
        // They are plain text, like the tooltip numbers above.
        add("tooltip.radmod.mushroom_effect.glowcap", "Effect: Night Vision (30 seconds)");
        add("tooltip.radmod.mushroom_effect.metro", "Effect: Nausea II (40 seconds)");
        add("tooltip.radmod.mushroom_effect.restorative", "Effect: Regeneration (10 seconds)");
        add("tooltip.radmod.mushroom_effect.toxic", "Effect: Poison (8 seconds)");
        // The fallback line for the kitchen, which takes no arguments. It is the last English key,
        // and the Russian branch ends with the same key.
        add("tooltip.radmod.mushroom_effect.none", "Add one mushroom variety in the Mushroom Kitchen");
    }

    /**
     * Produces the Russian file. It must cover the same keys as addEnglish, or the Russian file
     * lacks them. The key order differs in places, for example mushroom_cake comes last in the
     * item block, which has no effect because entries are looked up by key.
     */
    private void addRussian() {
        // Called first, like its English counterpart. Its keys must stay distinct from those added
        // below for the same reason: a duplicate would stop generation.
        addRussianMachinesAndTrims();
        // Values are UTF-8 Cyrillic text. The source file and the generated file must both keep
        // that encoding for the text to show correctly.
        add("itemGroup.radmod", "Радиация");
        add("item.radmod.geiger_counter", "Счётчик Гейгера");
        add("item.radmod.chemgun", "Распылитель радиоактивных отходов");
        add("item.radmod.gas_mask", "Противогаз");
        add("item.radmod.filter", "Фильтр противогаза");
        add("item.radmod.filter_empty", "Использованный фильтр");
        add("item.radmod.raw_lead", "Необработанный свинец");
        add("item.radmod.lead_ingot", "Свинцовый слиток");
        add("item.radmod.lead_plate", "Свинцовая пластина");
        add("item.radmod.rubber", "Резина");
        add("item.radmod.hazmat_light_helmet", "Лёгкий капюшон химзащиты");
        add("item.radmod.hazmat_light_chest", "Лёгкий костюм химзащиты");
        add("item.radmod.hazmat_light_legs", "Лёгкие штаны химзащиты");
        add("item.radmod.hazmat_light_boots", "Лёгкие бахилы химзащиты");
        add("item.radmod.hazmat_helmet", "Освинцованный шлем химзащиты");
        add("item.radmod.hazmat_chest", "Освинцованный костюм химзащиты");
        add("item.radmod.hazmat_legs", "Освинцованные штаны химзащиты");
        add("item.radmod.hazmat_boots", "Освинцованные ботинки химзащиты");
        add("item.radmod.hazmat_heavy_helmet", "Тяжёлый шлем РХБЗ");
        add("item.radmod.hazmat_heavy_chest", "Тяжёлый костюм РХБЗ");
        add("item.radmod.hazmat_heavy_legs", "Тяжёлые штаны РХБЗ");
        add("item.radmod.hazmat_heavy_boots", "Тяжёлые сапоги РХБЗ");
        add("item.radmod.radioactive_block", "Радиоактивный блок");
        add("item.radmod.decon_block", "Блок дезактивации");
        add("item.radmod.radioactive_waste_bucket", "Ведро радиоактивных отходов");
        add("item.radmod.antirad", "Антирад");
        add("item.radmod.metro_mushroom_stew", "Суп из метро-грибов");
        add("item.radmod.mushroom_pie", "Грибной пирожок");
        add("item.radmod.dried_mushrooms", "Сушёные грибы");
        add("item.radmod.glowcap_mushroom", "Светошляпник");
        add("item.radmod.restorative_mushroom", "Целебный гриб");
        add("item.radmod.toxic_mushroom", "Ядовитый гриб");
        add("item.radmod.mushroom_kitchen", "Грибная кухня");
        add("item.radmod.mushroom_cake", "Тортик");

        add("block.radmod.radioactive_block", "Радиоактивный блок");
        add("block.radmod.decon_block", "Блок дезактивации");
        add("block.radmod.lead_ore", "Свинцовая руда");
        add("block.radmod.deepslate_lead_ore", "Глубинная свинцовая руда");
        add("block.radmod.raw_lead_block", "Блок необработанного свинца");
        add("block.radmod.lead_block", "Свинцовый блок");
        add("block.radmod.rubber_block", "Резиновый блок");
        add("block.radmod.radioactive_mist", "Радиоактивный туман отходов");
        add("block.radmod.radioactive_waste", "Радиоактивные отходы");
        add("block.radmod.metro_mushroom_block", "Метро-гриб");
        add("block.radmod.glowcap_mushroom", "Светошляпник");
        add("block.radmod.restorative_mushroom", "Целебный гриб");
        add("block.radmod.toxic_mushroom", "Ядовитый гриб");
        add("block.radmod.mushroom_kitchen", "Грибная кухня");
        add("container.radmod.mushroom_kitchen", "Грибная кухня");
        add("jei.radmod.category.mushroom_cooking", "Грибная кухня");

        add("fluid_type.radmod.radioactive_waste", "Радиоактивные отходы");
        add("effect.radmod.rad_resistance", "Выведение радиации");
        add("effect.radmod.rad_immunity", "Радиоиммунитет");
        add("curios.identifier.head", "Голова");

        // The slot order matches the English value: incoming rate first, then accumulated dose.
        // Only the unit text changes to Рад/с.
        add("message.radmod.geiger_reading", "Поступает: %s Рад/с | Накоплено: %s Рад");
        // Four positional slots, as in English: name, dose, maximum, ambient. Reordering the words
        // of the translation must not reorder the %s slots without changing the caller.
        add("command.radmod.radiation.get", "%s: доза = %s / %s Рад, фон = %s Рад/с");
        add("command.radmod.radiation.set", "Доза установлена на %s Рад. Затронуто игроков: %s.");
        add("command.radmod.radiation.add", "Доза изменена на %s Рад. Затронуто игроков: %s.");
        add("command.radmod.radiation.clear", "Доза очищена. Затронуто игроков: %s.");
        add("command.radmod.radiation.check", "Радиационный фон в этой точке: %s Рад/с");
        add("command.radmod.radiation_admin.block.get", "%s (%s) излучает %s Рад/с.");
        add("command.radmod.radiation_admin.block.add", "%s добавлен с излучением %s Рад/с.");
        add("command.radmod.radiation_admin.block.already_configured", "%s уже настроен как радиоактивный блок.");
        add("command.radmod.radiation_admin.block.set", "Излучение %s установлено на %s Рад/с.");
        add("command.radmod.radiation_admin.block.remove", "%s удалён из списка радиоактивных блоков.");
        add("command.radmod.radiation_admin.block.not_configured", "%s не настроен как радиоактивный блок.");
        add("command.radmod.radiation_admin.list.header", "Настроено радиоактивных блоков: %s");
        add("command.radmod.radiation_admin.list.empty", "Список радиоактивных блоков пуст.");
        add("command.radmod.filter.no_mask", "%s не носит противогаз.");
        add("command.radmod.filter.no_filter", "%s: фильтр не установлен.");
        add("command.radmod.filter.get", "%s: заряд фильтра = %s / %s");
        add("command.radmod.filter.set", "Заряд фильтра установлен на %s для %s.");
        add("command.radmod.filter.refill", "Фильтр полностью заправлен для %s.");

        add("tooltip.radmod.filter_charge", "Фильтр: %s/%s");
        // ПКМ stands for the right mouse button. It takes the place of "right-click" throughout
        // the Russian usage texts.
        add("tooltip.radmod.no_filter", "Фильтр не установлен (ПКМ с фильтром в инвентаре)");
        add("tooltip.radmod.hazmat.tier.light", "Химзащита I уровня (лёгкая)");
        add("tooltip.radmod.hazmat.tier.standard", "Химзащита II уровня (освинцованная)");
        add("tooltip.radmod.hazmat.tier.heavy", "Химзащита III уровня (тяжёлая РХБЗ)");
        // Same slot counts as the English hazmat lines: one here and two in full_set below.
        add("tooltip.radmod.hazmat.absorption", "Снижает входящую радиацию на %s Рад/с");
        add("tooltip.radmod.hazmat.full_set", "Полный комплект: +%s Рад/с (всего %s Рад/с)");
        add("tooltip.radmod.hazmat.usage", "Наденьте все четыре части одного уровня для бонуса. Чинится блоком дезактивации.");
        add("tooltip.radmod.geiger_counter.desc", "Измеряет радиационный фон и накопленную дозу.");
        add("tooltip.radmod.geiger_counter.usage", "Держите в любой руке для замеров и подсветки источников радиации.");
        add("tooltip.radmod.antirad.desc", "Выводит %s Рад/с накопленной дозы в течение %s секунд.");
        add("tooltip.radmod.gas_mask.desc", "Защищает от удушья под снегопадом и немного снижает входящую радиацию.");
        add("tooltip.radmod.gas_mask.usage", "ПКМ — надеть. Присев, нажмите ПКМ для установки или извлечения фильтра.");
        add("tooltip.radmod.filter.desc", "Заряженный сменный фильтр для противогаза.");
        add("tooltip.radmod.filter.usage", "Устанавливается в противогаз через приседание и ПКМ.");
        add("tooltip.radmod.filter_empty.desc", "Отработанный фильтр, который больше не защищает.");
        add("tooltip.radmod.filter_empty.usage", "Возьмите в руку и нажмите ПКМ, чтобы заправить углём.");
        add("tooltip.radmod.radioactive_block.desc", "Мощный источник радиации (по умолчанию 100 Рад/с).");
        add("tooltip.radmod.radioactive_block.usage", "Не подходите без защиты. Толстые стены и свинец экранируют излучение.");
        add("tooltip.radmod.decon_block.desc", "Подавляет радиацию вокруг и выводит накопленную дозу.");
        add("tooltip.radmod.decon_block.usage", "Стойте на блоке для быстрого снижения накопленной дозы.");
        add("tooltip.radmod.radioactive_waste_bucket.desc", "Светящиеся жидкие отходы, заражающие всё вокруг.");
        add("tooltip.radmod.radioactive_waste_bucket.usage", "Излучение зависит от глубины жидкости. Не купаться.");
        add("tooltip.radmod.radioactive_waste_sprayer.desc", "Распрыскивает радиоактивные отходы конусом длиной 20 блоков.");
        // The numbers repeat the English text as fixed words: five minutes and 64 charges. Editing
        // one language's figures means editing the other by hand.
        add("tooltip.radmod.radioactive_waste_sprayer.usage", "ПКМ — заражает область на пять минут. Запас: 64 распыления.");
        add("tooltip.radmod.mushroom_effect.glowcap", "Эффект: ночное зрение (30 секунд)");
        add("tooltip.radmod.mushroom_effect.metro", "Эффект: тошнота II (40 секунд)");
        add("tooltip.radmod.mushroom_effect.restorative", "Эффект: регенерация (10 секунд)");
        add("tooltip.radmod.mushroom_effect.toxic", "Эффект: отравление (8 секунд)");
        // Last general Russian key. It matches the final English key so both files end up with the
        // same set.
        add("tooltip.radmod.mushroom_effect.none", "Добавьте один вид гриба на грибной кухне");
    }

    /**
     * Holds the English keys for the battery, goggles, fuel, the four trim templates and patterns,
     * and the reactor and bomb multiblocks. It is only called from addEnglish.
     */
    private void addEnglishMachinesAndTrims() {
        add("item.radmod.battery", "Battery");
        add("item.radmod.night_goggles", "Night Goggles");
        add("item.radmod.enriched_uranium_fuel", "Enriched Uranium Fuel");
        // The four trim factions each need three keys: the smithing template item, the
        // trim_pattern name and the faction_trim tooltip. Adding a faction means adding all three
        // here and in the Russian helper.
        add("item.radmod.communist_armor_trim_smithing_template", "Communist Trim Template");
        add("item.radmod.reich_armor_trim_smithing_template", "Reich Trim Template");
        add("item.radmod.hansa_armor_trim_smithing_template", "Hansa Trim Template");
        add("item.radmod.sparta_armor_trim_smithing_template", "Sparta Trim Template");
        add("trim_pattern.radmod.communist", "Communist");
        add("trim_pattern.radmod.reich", "Reich");
        add("trim_pattern.radmod.hansa", "Hansa");
        add("trim_pattern.radmod.sparta", "Sparta");
        // The %s takes the charge value, and %% prints a single literal percent sign, so a value
        // of 75 reads "Battery: 75%". The Russian value uses the same %%.
        add("tooltip.radmod.device.battery", "Battery: %s%%");
        // The % in "+10%" is followed by a space rather than a letter, so it is not a slot and
        // this value takes no arguments. The 10 is fixed text, like the other tooltip figures.
        add("tooltip.radmod.faction_trim.communist", "Communist chemical seal (+10% radiation protection)");
        add("tooltip.radmod.faction_trim.reich", "Reich chemical seal (+10% radiation protection)");
        add("tooltip.radmod.faction_trim.hansa", "Hansa chemical seal (+10% radiation protection)");
        add("tooltip.radmod.faction_trim.sparta", "Sparta chemical seal (+10% radiation protection)");

        // Reactor messages: fueled takes one number of seconds, and the rest, apart from status,
        // take none.
        add("message.radmod.reactor.fueled", "Reactor fuel: %s seconds");
        add("message.radmod.reactor.no_fuel", "The reactor has no fuel");
        add("message.radmod.reactor.started", "Reactor started");
        add("message.radmod.reactor.stopped", "Reactor stopped");
        // status takes eight arguments in this order: the three shell dimensions, fuel rod count,
        // control rod count, heat, energy and fuel seconds. "%sx%sx%s" reads as slot, x, slot, x,
        // slot, so a 5x5x5 shell prints "Reactor 5x5x5". The "/1000" after heat is literal text.
        add("message.radmod.reactor.status", "Reactor %sx%sx%s | fuel rods %s | control rods %s | heat %s/1000 | energy %s | fuel %ss");
        add("message.radmod.reactor.unchecked", "Reactor structure has not been checked yet");
        // The 3 to 9 limit is written into the text. The line1 tooltip below repeats it as 3x3x3
        // to 9x9x9, so the two must change together.
        add("message.radmod.reactor.bad_size", "Reactor shell must be between 3 and 9 blocks on every axis");
        add("message.radmod.reactor.open_shell", "Reactor shell is incomplete");
        add("message.radmod.reactor.bad_interior", "Reactor interior contains an invalid component");
        // One message lists every required part. The structure check shows the same text whichever
        // part is missing.
        add("message.radmod.reactor.missing_component", "Reactor needs fuel, control rods, water, coolant and power ports");
        add("block.radmod.reactor_casing", "Reactor Casing");
        add("block.radmod.reactor_controller", "Reactor Controller");
        add("block.radmod.reactor_fuel_rod", "Fuel Rod");
        add("block.radmod.reactor_control_rod", "Control Rod");
        add("block.radmod.reactor_coolant_port", "Coolant Port");
        add("block.radmod.reactor_power_port", "Power Port");

        // Bomb part names and bomb status messages. They pair with the bomb tooltip lines further
        // down, which describe where each named block goes.
        add("block.radmod.bomb_casing", "Bomb Casing");
        add("block.radmod.bomb_explosive", "Conventional Explosive");
        add("block.radmod.bomb_fissile_core", "Fissile Core");
        add("block.radmod.bomb_neutron_initiator", "Neutron Initiator");
        add("block.radmod.nuclear_bomb_controller", "Nuclear Bomb Controller");
        add("message.radmod.bomb.complete", "All nuclear bomb components are present");
        add("message.radmod.bomb.incomplete", "Nuclear bomb assembly is incomplete");
        // armed takes no arguments. The redstone instruction is fixed text that repeats line5 of
        // the bomb tooltip.
        add("message.radmod.bomb.armed", "Nuclear bomb armed; connect a redstone signal to detonate");

        // The reactor and bomb multiblock tooltips each consist of a title and five lines, line1
        // to line5. Showing a line6 would need a key added here and in the Russian helper.
        add("tooltip.radmod.multiblock.reactor.title", "Multiblock: Reactor");
        add("tooltip.radmod.multiblock.reactor.line1", "Build a closed cuboid from 3x3x3 to 9x9x9 blocks.");
        add("tooltip.radmod.multiblock.reactor.line2", "Shell: casing, controller, at least one coolant port and one power port.");
        add("tooltip.radmod.multiblock.reactor.line3", "Interior: at least one fuel rod, one control rod and one water block.");
        add("tooltip.radmod.multiblock.reactor.line4", "Only rods, water and air may be placed inside.");
        add("tooltip.radmod.multiblock.reactor.line5", "Insert enriched fuel; Shift-right-click the controller to start.");
        add("tooltip.radmod.multiblock.bomb.title", "Multiblock: Nuclear Bomb");
        add("tooltip.radmod.multiblock.bomb.line1", "Bottom 3x3: explosive in the center, casing around it.");
        add("tooltip.radmod.multiblock.bomb.line2", "Middle 3x3: fissile core in the center, explosives on four sides.");
        add("tooltip.radmod.multiblock.bomb.line3", "Middle-layer corners must be filled with bomb casing.");
        add("tooltip.radmod.multiblock.bomb.line4", "Top 3x3: initiator in the center, casing around; controller above.");
        add("tooltip.radmod.multiblock.bomb.line5", "Arm with flint and steel, then apply a redstone signal.");
    }

    /**
     * The Russian counterpart of addEnglishMachinesAndTrims, called only from addRussian. It has
     * to define the same set of keys.
     */
    private void addRussianMachinesAndTrims() {
        add("item.radmod.battery", "Батарейка");
        add("item.radmod.night_goggles", "Очки ночного видения");
        add("item.radmod.enriched_uranium_fuel", "Обогащённое ядерное топливо");
        add("item.radmod.communist_armor_trim_smithing_template", "Шаблон коммунистов");
        add("item.radmod.reich_armor_trim_smithing_template", "Шаблон фашистов");
        add("item.radmod.hansa_armor_trim_smithing_template", "Шаблон Ганзы");
        add("item.radmod.sparta_armor_trim_smithing_template", "Шаблон Спарты");
        add("trim_pattern.radmod.communist", "Коммунисты");
        add("trim_pattern.radmod.reich", "Фашисты");
        add("trim_pattern.radmod.hansa", "Ганза");
        add("trim_pattern.radmod.sparta", "Спарта");
        // Keeps the English slot and the %% escape, so a charge of 75 shows as 75 followed by a
        // percent sign.
        add("tooltip.radmod.device.battery", "Заряд: %s%%");
        // The four faction_trim values, like their English versions, have a bare % followed by a
        // space and take no arguments.
        add("tooltip.radmod.faction_trim.communist", "Химзащита коммунистов (+10% защиты от радиации)");
        add("tooltip.radmod.faction_trim.reich", "Химзащита фашистов (+10% защиты от радиации)");
        add("tooltip.radmod.faction_trim.hansa", "Химзащита Ганзы (+10% защиты от радиации)");
        add("tooltip.radmod.faction_trim.sparta", "Химзащита Спарты (+10% защиты от радиации)");

        // The Russian reactor messages keep the English slot counts: one here and none in the
        // stopped and started texts.
        add("message.radmod.reactor.fueled", "Топливо реактора: %s сек.");
        add("message.radmod.reactor.no_fuel", "В реакторе нет топлива");
        add("message.radmod.reactor.started", "Реактор запущен");
        add("message.radmod.reactor.stopped", "Реактор остановлен");
        // Eight slots in the same order as the English status line. Only the surrounding words and
        // the "сек." suffix differ.
        add("message.radmod.reactor.status", "Реактор %sx%sx%s | топливные стержни %s | управляющие стержни %s | тепло %s/1000 | энергия %s | топливо %s сек.");
        add("message.radmod.reactor.unchecked", "Структура реактора ещё не проверена");
        add("message.radmod.reactor.bad_size", "Корпус реактора должен быть от 3 до 9 блоков по каждой оси");
        add("message.radmod.reactor.open_shell", "Корпус реактора не замкнут");
        add("message.radmod.reactor.bad_interior", "Внутри реактора находится недопустимый компонент");
        add("message.radmod.reactor.missing_component", "Нужны топливо, управляющие стержни, вода и порты охлаждения и энергии");
        add("block.radmod.reactor_casing", "Корпус реактора");
        add("block.radmod.reactor_controller", "Контроллер реактора");
        add("block.radmod.reactor_fuel_rod", "Топливный стержень");
        add("block.radmod.reactor_control_rod", "Управляющий стержень");
        add("block.radmod.reactor_coolant_port", "Порт охлаждения");
        add("block.radmod.reactor_power_port", "Энергетический порт");
        // The bomb block keys follow directly after the reactor keys here, with no blank line. As
        // elsewhere, grouping and order have no effect on lookup.
        add("block.radmod.bomb_casing", "Корпус бомбы");
        add("block.radmod.bomb_explosive", "Обычная взрывчатка");
        add("block.radmod.bomb_fissile_core", "Делящийся заряд");
        add("block.radmod.bomb_neutron_initiator", "Нейтронный инициатор");
        add("block.radmod.nuclear_bomb_controller", "Контроллер ядерной бомбы");
        add("message.radmod.bomb.complete", "Все компоненты ядерной бомбы на месте");
        add("message.radmod.bomb.incomplete", "Сборка ядерной бомбы неполна");
        add("message.radmod.bomb.armed", "Ядерная бомба взведена; подайте сигнал редстоуна для подрыва");
        // The multiblock tooltip block mirrors the English title and line1 to line5 keys one for
        // one.
        add("tooltip.radmod.multiblock.reactor.title", "Мультиблок: реактор");
        add("tooltip.radmod.multiblock.reactor.line1", "Постройте замкнутый параллелепипед размером от 3x3x3 до 9x9x9.");
        add("tooltip.radmod.multiblock.reactor.line2", "Оболочка: корпус, контроллер, минимум по одному порту охлаждения и энергии.");
        add("tooltip.radmod.multiblock.reactor.line3", "Внутри: минимум по одному топливному и управляющему стержню и блоку воды.");
        add("tooltip.radmod.multiblock.reactor.line4", "Внутри допустимы только стержни, вода и воздух.");
        add("tooltip.radmod.multiblock.reactor.line5", "Загрузите топливо; Shift+ПКМ по контроллеру запускает реактор.");
        add("tooltip.radmod.multiblock.bomb.title", "Мультиблок: ядерная бомба");
        add("tooltip.radmod.multiblock.bomb.line1", "Нижний слой 3x3: взрывчатка в центре, вокруг неё корпус.");
        add("tooltip.radmod.multiblock.bomb.line2", "Средний слой: заряд в центре, взрывчатка с четырёх сторон.");
        add("tooltip.radmod.multiblock.bomb.line3", "Углы среднего слоя заполните блоками корпуса бомбы.");
        add("tooltip.radmod.multiblock.bomb.line4", "Верхний слой: инициатор в центре, вокруг корпус; контроллер над ним.");
        // The last Russian key, the bomb's line5. It matches the English arming instruction and
        // takes no arguments.
        add("tooltip.radmod.multiblock.bomb.line5", "Взведите огнивом, затем подайте сигнал редстоуна.");
    }
}
