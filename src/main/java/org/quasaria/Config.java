/*
 * Declares the mod's Forge configuration spec, in sections for general switches, mushroom
 * generation, radiation propagation, sources, dose, mobs, gas mask and decontamination, and
 * mirrors every value into public static fields that the rest of the mod reads. The static
 * initializers and field initializers run in textual order, so each push/pop block sets the
 * section for the defines that follow it, and SPEC is built only after the last pop. On a
 * ModConfigEvent for this spec, onLoad copies the values, migrates the radioactive block list
 * once, and parses it into an id map and a Block identity map. Runtime add, set and remove calls
 * rebuild the list, save it, parse it again and then notify RadiationWorldIndex.
 */
package org.quasaria;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed on the MOD bus so that onLoad receives this mod's config events.
 */
@Mod.EventBusSubscriber(modid = "radmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Shared by every define below; a define lands in whichever section was last pushed, so moving
     * a field past a static block moves its key into another section.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // --- General ------------------------------------------------------------
    static {
        // Opens the "general" section, so a key such as enableRadiation is stored under
        // general.enableRadiation.
        BUILDER.push("general");
    }
    private static final ForgeConfigSpec.BooleanValue ENABLE_RADIATION = BUILDER
            .comment("Main switch for the entire radiation mechanic.",
                    "false — radiation is not calculated, dose does not accumulate, effects are not applied.")
            .define("enableRadiation", true);
    private static final ForgeConfigSpec.BooleanValue ENABLE_SNOW_SUFFOCATION = BUILDER
            .comment("If true, being under falling snow (precipitation) causes suffocation without a gas mask.",
                    "This is a separate mechanic from radiation dose accumulation.")
            .define("enableSnowSuffocation", true);
    private static final ForgeConfigSpec.BooleanValue PARTICLES_AT_CENTER = BUILDER
            .comment("true — a single particle at the center of the source block, false — 4 points at the corners of the block.")
            .define("particlesAtCenter", true);
    /**
     * The spec bounds this to 4..24, with a default of 12.
     */
    private static final ForgeConfigSpec.IntValue PARTICLE_VISUAL_RADIUS = BUILDER
            .comment("Radius (in blocks) within which a player holding a Geiger counter sees source particles.")
            .defineInRange("particleVisualRadius", 12, 4, 24);

    // --- Metro Mushrooms ----------------------------------------------------
    static {
        // Each section change pops the previous section before pushing the next, so the builder's
        // section stack never holds more than one level.
        BUILDER.pop();
        BUILDER.push("mushroomGeneration");
    }
    private static final ForgeConfigSpec.BooleanValue MUSHROOM_GENERATION_ENABLED = BUILDER
            .comment("Whether metro mushrooms generate in new overworld chunks.")
            .define("enabled", true);
    /**
     * A value of 0 is allowed and means no patch attempts at all.
     */
    private static final ForgeConfigSpec.IntValue MUSHROOM_PATCHES_PER_CHUNK = BUILDER
            .comment("Number of mushroom patch attempts per chunk.",
                    "Increase this value to make mushroom groups more frequent.")
            .defineInRange("patchesPerChunk", 1, 0, 16);
    private static final ForgeConfigSpec.IntValue MUSHROOM_PATCH_CHANCE_PERCENT = BUILDER
            .comment("Chance that each patch attempt creates a group, in percent.")
            .defineInRange("patchChancePercent", 1, 0, 100);
    private static final ForgeConfigSpec.IntValue MUSHROOM_PATCH_TRIES = BUILDER
            .comment("Number of individual mushroom placement attempts inside each group.",
                    "Some attempts can fail on water, leaves, or unsupported blocks.")
            .defineInRange("patchTries", 15, 1, 128);
    private static final ForgeConfigSpec.IntValue MUSHROOM_PATCH_RADIUS = BUILDER
            .comment("Horizontal radius of each mushroom group in blocks.")
            .defineInRange("patchRadius", 4, 1, 16);

    // --- Field propagation --------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("propagation");
    }
    /**
     * The default of 100 ticks is 5 seconds at 20 ticks per second; the range is 5..200 ticks,
     * which is 0.25 to 10 seconds.
     */
    private static final ForgeConfigSpec.IntValue RADIATION_CHECK_INTERVAL_TICKS = BUILDER
            .comment("How often (in ticks) the radiation field is recalculated for each player.",
                    "20 ticks = 1 second. The most expensive part of the mod — increase this if you experience lag.")
            .defineInRange("radiationCheckIntervalTicks", 100, 5, 200);
    /**
     * The upper bound of 1200 ticks is 60 seconds of caching.
     */
    private static final ForgeConfigSpec.IntValue RADIATION_CACHE_TICKS = BUILDER
            .comment("How long an exact position/radius radiation result is cached.",
                    "20 ticks = at most one second of stale readings after a world change; 0 disables the cache.")
            .defineInRange("radiationCacheTicks", 20, 0, 1200);
    private static final ForgeConfigSpec.IntValue RADIATION_MAX_RADIUS = BUILDER
            .comment("Hard limit (in blocks) on how far radiation sources are searched for from the player.",
                    "Actual search radius = min(this parameter, radiationFarZoneRadius).",
                    "A larger radius is more accurate but more expensive (cost grows roughly cubically).")
            .defineInRange("radiationMaxRadius", 64, 4, 192);
    private static final ForgeConfigSpec.IntValue RADIATION_NEAR_ZONE_RADIUS = BUILDER
            .comment("NEAR ZONE (in blocks): radiation arrives at full strength (attenuated only by obstacles).")
            .defineInRange("radiationNearZoneRadius", 7, 1, 48);
    /**
     * Both this range and the far range overlap the near range, so onLoad raises mid and far radii
     * until near < mid < far.
     */
    private static final ForgeConfigSpec.IntValue RADIATION_MID_ZONE_RADIUS = BUILDER
            .comment("MID ZONE (in blocks): from the edge of the near zone, intensity smoothly decreases",
                    "from 100% to radiationMidZoneFactor at the outer boundary of this zone.")
            .defineInRange("radiationMidZoneRadius", 18, 2, 48);
    private static final ForgeConfigSpec.IntValue RADIATION_FAR_ZONE_RADIUS = BUILDER
            .comment("FAR ZONE (in blocks): intensity smoothly decreases from radiationMidZoneFactor to zero",
                    "at the outer boundary. Beyond this zone the source has no effect at all.")
            .defineInRange("radiationFarZoneRadius", 150, 3, 1500);
    private static final ForgeConfigSpec.DoubleValue RADIATION_MID_ZONE_FACTOR = BUILDER
            .comment("Fraction of intensity (0..1) at the boundary between the mid and far zones.",
                    "0.35 = 35% remains from the source when leaving the mid zone.")
            .defineInRange("radiationMidZoneFactor", 0.35D, 0.0D, 1.0D);
    /**
     * Worked example of the stated formula with near 7 and softness 2: at distance 16, factor = (7
     * + 2) / (16 + 2) = 0.5; with softness 0 it is 7 / 16 ≈ 0.44.
     */
    private static final ForgeConfigSpec.DoubleValue RADIATION_FALLOFF_SOFTNESS = BUILDER
            .comment("Softening of the geometric falloff beyond the near zone.",
                    "In the near zone the source keeps full power; beyond it factor = (near + s) / (distance + s).",
                    "A larger value makes the far falloff smoother, 0 gives the plain near / distance falloff.")
            .defineInRange("radiationFalloffSoftness", 2.0D, 0.0D, 48.0D);
    private static final ForgeConfigSpec.DoubleValue RADIATION_SEARCH_BUDGET = BUILDER
            .comment("Minimum ray intensity below which the search stops (cutoff).",
                    "If less than this value remains after absorption along the ray, it is considered extinguished.",
                    "Increasing this speeds up calculation, but weak distant sources will no longer reach the player.")
            .defineInRange("radiationSearchBudget", 0.01D, 1.0E-7D, 5000.0D);
    /**
     * By the stated per-block formula with the default 0.03, ten blocks beyond the near zone leave
     * 0.97^10 ≈ 0.74 of the intensity.
     */
    private static final ForgeConfigSpec.DoubleValue RADIATION_DISTANCE_COST = BUILDER
            .comment("Additional fraction of radiation lost per block of travel beyond the near zone.",
                    "Applies on top of the smooth distance falloff and solid-block shielding.",
                    "0.05 = 5% absorption per block, 0.10 = 10% (faster falloff).",
                    "Formula: remaining = remaining * (1 - this parameter).")
            .defineInRange("radiationDistanceCost", 0.03D, 0.0D, 1.0D);
    /**
     * Worked example of the stated formulas: blast resistance 6 × 2.5 gives shielding 15, so 100 /
     * 115 ≈ 87% passes; shielding stops at absorptionCap.
     */
    private static final ForgeConfigSpec.DoubleValue RADIATION_ABSORPTION_SCALE = BUILDER
            .comment("Multiplier converting a solid block's blast resistance into shielding.",
                    "Shielding = min(explosionResistance * scale, absorptionCap).",
                    "Fraction transmitted = 100 / (100 + shielding): most ordinary blocks are fairly transparent,",
                    "while several layers of very tough materials noticeably suppress radiation.")
            .defineInRange("radiationAbsorptionScale", 2.5D, 0.0D, 100.0D);
    /**
     * With the default cap of 1000, 100 / 1100 ≈ 9.1% still passes; the lower bound of 1.0E-7
     * keeps the cap above zero.
     */
    private static final ForgeConfigSpec.DoubleValue RADIATION_ABSORPTION_CAP = BUILDER
            .comment("Upper limit on the shielding coefficient of a single solid block.",
                    "At a value of 1000, even an extremely tough block still lets through about 9% of radiation.")
            .defineInRange("radiationAbsorptionCap", 1000.0D, 1.0E-7D, 100000.0D);

    // --- Sources ------------------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("sources");
    }
    /**
     * The lower bound is 0.0005, so a full waste block always emits something.
     */
    private static final ForgeConfigSpec.DoubleValue RADIATION_WASTE_EMISSION = BUILDER
            .comment("Emission (Rad/sec) of a full source block of liquid radioactive waste.",
                    "Flowing liquid emits proportionally to its level (full block = 100%).")
            .defineInRange("radiationWasteEmission", 50.0D, 0.0005D, 10000.0D);

    /**
     * Stored as sources.radioactiveBlocks; an empty list is allowed, and Forge checks each element
     * with isValidRadioactiveBlockEntry.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> RADIOACTIVE_BLOCKS = BUILDER
            .comment("List of radioactive blocks in the format \"block_id:radiation\".",
                    "Examples:",
                    "  \"radmod:radioactive_block:100.0\" — a mod block emitting 100 Rad/sec",
                    "  \"minecraft:snow:0.05\" — emission per snow layer",
                    "  \"minecraft:snow_block:1.0\" — a solid snow block emitting 1 Rad/sec",
                    "Use Tab in-game to autocomplete block IDs.")
            .defineListAllowEmpty(List.of("radioactiveBlocks"),
                    () -> List.of(
                            "radmod:radioactive_block:100.0",
                            "minecraft:snow:0.05",
                            "minecraft:snow_block:1.0"
                    ),
                    Config::isValidRadioactiveBlockEntry);
    /**
     * Hidden bookkeeping key with no comment and a range of 0..1; migrateRadioactiveBlocks treats
     * 0 as "snow entries not yet merged" and sets it to 1 once they have been.
     */
    private static final ForgeConfigSpec.IntValue RADIOACTIVE_BLOCKS_VERSION = BUILDER
            .defineInRange("radioactiveBlocksVersion", 0, 0, 1);

    // --- Dose ---------------------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("dose");
    }
    private static final ForgeConfigSpec.DoubleValue DOSE_MAX = BUILDER
            .comment("Maximum accumulated player dose (in Rad).")
            .defineInRange("doseMax", 30000.0D, 0.05D, 100000.0D);
    /**
     * The range caps natural decay at 1 Rad per second.
     */
    private static final ForgeConfigSpec.DoubleValue DOSE_DECAY_PER_SECOND = BUILDER
            .comment("How much the dose naturally decreases (Rad/sec) in a clean zone (no irradiation).",
                    "A gameplay simplification — the human body doesn't actually recover this fast in reality.")
            .defineInRange("doseDecayPerSecond", 1.0D, 0.0D, 1.0D);

    // --- Mobs ---------------------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("mobs");
    }
    private static final ForgeConfigSpec.BooleanValue ENABLE_MOB_RADIATION = BUILDER
            .comment("If true, mobs also accumulate dose and suffer from radiation.",
                    "Undead (zombies, skeletons, etc.) are not affected — they are already dead.")
            .define("enableMobRadiation", true);
    private static final ForgeConfigSpec.IntValue MOB_RADIATION_SEARCH_RADIUS = BUILDER
            .comment("Radius (in blocks) for searching radiation sources for mobs.",
                    "Smaller than the player's radius for performance reasons — there are many mobs.")
            .defineInRange("mobRadiationSearchRadius", 12, 4, 48);
    /**
     * The range is 1..10000, so at least one queued mob calculation is allowed per tick.
     */
    private static final ForgeConfigSpec.IntValue MOB_RADIATION_CHECKS_PER_TICK = BUILDER
            .comment("Maximum number of queued mob radiation calculations performed per server tick.",
                    "Very common configured radioactive blocks can still be expensive because every real source keeps exact ray tracing.")
            .defineInRange("mobRadiationChecksPerTick", 32, 1, 10000);

    // --- Gas mask -----------------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("gasMask");
    }
    private static final ForgeConfigSpec.DoubleValue GAS_MASK_REDUCTION = BUILDER
            .comment("How much (Rad/sec) a gas mask with an active filter reduces the radiation received.",
                    "0 — the mask only protects against suffocation under snowfall, not against background radiation.")
            .defineInRange("gasMaskReductionPerSecond", 1.0D, 0.0D, 10000.0D);
    /**
     * The default 7200 ticks / 20 = 360 seconds, the 6 minutes given in the spec comment.
     */
    private static final ForgeConfigSpec.IntValue FILTER_MAX_CHARGE_TICKS = BUILDER
            .comment("How many ticks of active filtering a fully charged filter provides.",
                    "7200 ticks = 6 minutes of continuous operation under snowfall.")
            .defineInRange("filterMaxChargeTicks", 7200, 20, 720000);
    /**
     * With the defaults, 7200 / 20 = 360 draining checks empty a full filter.
     */
    private static final ForgeConfigSpec.IntValue FILTER_DRAIN_PER_CHECK = BUILDER
            .comment("How much filter charge is consumed per check (once every radiationCheckIntervalTicks).",
                    "Consumed ONLY when the filter is actually working (under snowfall), never wasted otherwise.")
            .defineInRange("filterDrainPerCheck", 20, 1, 1000);
    private static final ForgeConfigSpec.DoubleValue FILTER_RESTORE_PERCENT = BUILDER
            .comment("How many percent (1-100) of the maximum charge a single filter restores.")
            .defineInRange("filterRestorePercent", 100.0D, 1.0D, 100.0D);
    /**
     * Compared as a percentage of filterMaxChargeTicks; at 50 and a 7200-tick maximum, a new
     * filter fits only below 3600 ticks of charge.
     */
    private static final ForgeConfigSpec.DoubleValue FILTER_USE_THRESHOLD = BUILDER
            .comment("Installation threshold: a new filter can only be installed if the current charge",
                    "is LESS than this percentage. Prevents accidentally wasting a filter on an almost-full mask.")
            .defineInRange("filterUseThreshold", 50.0D, 1.0D, 100.0D);

    // --- Decontamination ----------------------------------------------------
    static {
        BUILDER.pop();
        BUILDER.push("decontamination");
    }
    private static final ForgeConfigSpec.IntValue DECON_SUPPRESSION_RADIUS = BUILDER
            .comment("Radius (in blocks) within which a decontamination block suppresses radiation.",
                    "32 — a huge radius, fully covers a small base.")
            .defineInRange("deconSuppressionRadius", 32, 4, 128);
    private static final ForgeConfigSpec.DoubleValue DECON_SUPPRESSION_PER_BLOCK = BUILDER
            .comment("How much radiation (Rad/sec) a single decontamination block suppresses.",
                    "200 — one block fully neutralizes a radioactive block (100 Rad/sec) and surrounding snow.")
            .defineInRange("deconSuppressionPerBlock", 500.0D, 0.0D, 100000.0D);
    private static final ForgeConfigSpec.DoubleValue DECON_DOSE_PER_SECOND = BUILDER
            .comment("How much dose per second a decontamination block removes when a player stands on it.",
                    "100 = very fast player decontamination.")
            .defineInRange("deconDosePerSecond", 100.0D, 0.0D, 10000.0D);
    static {
        // The final pop empties the section stack before build().
        BUILDER.pop();
    }

    /**
     * Built once, after every define and pop above; onLoad compares the event's spec against this
     * exact instance.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    // --- Cached values ------------------------------------------------------
    public static boolean enableRadiation;
    public static boolean enableSnowSuffocation;

    public static boolean mushroomGenerationEnabled = true;
    public static int mushroomPatchesPerChunk = 1;
    public static int mushroomPatchChancePercent = 5;
    public static int mushroomPatchTries = 10;
    public static int mushroomPatchRadius = 2;

    public static int radiationCheckIntervalTicks;
    public static int radiationCacheTicks;
    public static int radiationMaxRadius;
    public static int radiationNearZoneRadius;
    public static int radiationMidZoneRadius;
    public static int radiationFarZoneRadius;
    public static double radiationMidZoneFactor;
    public static double radiationFalloffSoftness;
    public static double radiationSearchBudget;
    public static double radiationDistanceCost;
    public static double radiationAbsorptionScale;
    public static double radiationAbsorptionCap;
    public static double radiationWasteEmission;
    /**
     * Maps block id to emission in config list order, including ids that are not registered
     * blocks; applyRadioactiveBlocks always replaces the whole map rather than editing it.
     */
    public static Map<ResourceLocation, Double> radioactiveBlocks;
    /**
     * Keyed by Block instance identity; at parse time it holds only ids found in the block
     * registry, and getRadioactiveBlockEmission(Block) adds hits to it later.
     */
    public static Map<Block, Double> radioactiveBlockEmissions;

    public static double doseMax;
    public static double doseDecayPerSecond;

    public static boolean enableMobRadiation;
    public static int mobRadiationSearchRadius;
    public static int mobRadiationChecksPerTick;

    public static double gasMaskReductionPerSecond;
    public static int filterMaxChargeTicks;
    public static int filterDrainPerCheck;
    public static double filterRestorePercent;
    public static double filterUseThreshold;

    public static int deconSuppressionRadius;
    public static double deconSuppressionPerBlock;
    public static double deconDosePerSecond;

    public static boolean particlesAtCenter;
    public static int particleVisualRadius;

    /**
     * Tries the identity map first, then falls back to the block's registry key in the id map and
     * copies a hit into the identity map. Blocks that are not listed return 0 and are not cached,
     * so every lookup for them repeats the registry query. Before the first load, both maps are
     * null and the result is 0.
     */
    public static double getRadioactiveBlockEmission(Block block) {
        if (radioactiveBlockEmissions != null) {
            Double cached = radioactiveBlockEmissions.get(block);
            if (cached != null) {
                return cached;
            }
        }
        if (radioactiveBlocks == null) {
            return 0.0D;
        }

        // A block without a registry key cannot match any configured id.
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
        if (blockId == null) {
            return 0.0D;
        }
        Double emission = radioactiveBlocks.get(blockId);
        if (emission == null) {
            return 0.0D;
        }
        // Writes into the current map object; a later applyRadioactiveBlocks swaps in fresh maps,
        // so these cached entries do not survive a reload.
        if (radioactiveBlockEmissions != null) {
            radioactiveBlockEmissions.put(block, emission);
        }
        return emission;
    }

    /**
     * Returns null for unlisted ids instead of 0, so callers can tell "not configured" apart from
     * a configured value; it shares the class lock with the mutators.
     */
    public static synchronized Double getRadioactiveBlockEmission(ResourceLocation blockId) {
        return radioactiveBlocks == null ? null : radioactiveBlocks.get(blockId);
    }

    /**
     * Returns a snapshot copy in list order, so later edits do not change a list the caller
     * already holds; it is empty before the first load.
     */
    public static synchronized List<ResourceLocation> getRadioactiveBlockIds() {
        return radioactiveBlocks == null ? List.of() : List.copyOf(radioactiveBlocks.keySet());
    }

    /**
     * Validation throws before any check, so a bad emission fails even for an id that is already
     * listed. Returns false for an id that is already present, leaving changes to
     * setRadioactiveBlockEmission. The new id is appended to a copy, so the live map is never
     * edited in place.
     */
    public static synchronized boolean addRadioactiveBlockEmission(ResourceLocation blockId, double emission) {
        validateRadiationEmission(emission);
        if (radioactiveBlocks != null && radioactiveBlocks.containsKey(blockId)) {
            return false;
        }
        Map<ResourceLocation, Double> updated = new LinkedHashMap<>();
        if (radioactiveBlocks != null) {
            updated.putAll(radioactiveBlocks);
        }
        updated.put(blockId, emission);
        saveRadioactiveBlocks(updated);
        return true;
    }

    /**
     * Only changes ids that are already listed; put on a LinkedHashMap keeps the entry's original
     * position in the saved list.
     */
    public static synchronized boolean setRadioactiveBlockEmission(ResourceLocation blockId, double emission) {
        validateRadiationEmission(emission);
        if (radioactiveBlocks == null || !radioactiveBlocks.containsKey(blockId)) {
            return false;
        }

        Map<ResourceLocation, Double> updated = new LinkedHashMap<>(radioactiveBlocks);
        updated.put(blockId, emission);
        saveRadioactiveBlocks(updated);
        return true;
    }

    /**
     * Returns false when the id is not listed, and in that case nothing is saved.
     */
    public static synchronized boolean removeRadioactiveBlock(ResourceLocation blockId) {
        Map<ResourceLocation, Double> updated = new LinkedHashMap<>();
        if (radioactiveBlocks != null) {
            updated.putAll(radioactiveBlocks);
        }
        if (updated.remove(blockId) == null) {
            return false;
        }
        saveRadioactiveBlocks(updated);
        return true;
    }

    /**
     * Each pair becomes "namespace:path:value"; for example radmod:radioactive_block with 100
     * becomes "radmod:radioactive_block:100.0". Double.toString output has no colon, so every
     * entry splits back into exactly three parts. The steps run in order: set the value, write it
     * to disk, parse the same strings back into both maps, then notify the index.
     */
    private static void saveRadioactiveBlocks(Map<ResourceLocation, Double> updated) {
        List<String> entries = updated.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + Double.toString(entry.getValue()))
                .toList();
        RADIOACTIVE_BLOCKS.set(entries);
        RADIOACTIVE_BLOCKS.save();
        // Parsing the saved strings rather than assigning updated directly also rebuilds the Block
        // identity map from the registry.
        applyRadioactiveBlocks(entries);
        RadiationWorldIndex.onRadiationConfigChanged();
    }

    /**
     * Rejects NaN, infinities, zero and negatives, so 0.0 throws here even though
     * isValidRadioactiveBlockEntry accepts 0 in the config file.
     */
    private static void validateRadiationEmission(double emission) {
        if (!Double.isFinite(emission) || emission <= 0.0D) {
            throw new IllegalArgumentException("Radiation emission must be finite and greater than zero");
        }
    }

    /**
     * Builds fresh maps and fills them entry by entry. For example, "minecraft:snow:0.05" splits
     * into minecraft, snow and 0.05. A duplicate id keeps the last value seen.
     */
    private static void applyRadioactiveBlocks(List<? extends String> entries) {
        Map<ResourceLocation, Double> blocksById = new LinkedHashMap<>();
        Map<Block, Double> emissionsByBlock = new IdentityHashMap<>();

        for (String entry : entries) {
            try {
                // The limit of -1 keeps trailing empty fields, so "minecraft:snow:" gives three
                // parts and the empty number then fails in parseDouble; "snow:0.05" gives two
                // parts and is skipped.
                String[] parts = entry.split(":", -1);
                if (parts.length != 3) {
                    continue;
                }

                ResourceLocation blockId = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
                double emission = Double.parseDouble(parts[2]);
                blocksById.put(blockId, emission);
                // Ids that are not registered still go into blocksById; they are only left out of
                // the identity map.
                if (ForgeRegistries.BLOCKS.containsKey(blockId)) {
                    Block block = ForgeRegistries.BLOCKS.getValue(blockId);
                    if (block != null) {
                        emissionsByBlock.put(block, emission);
                    }
                }
            } catch (RuntimeException ignored) {
                // Invalid user config entries should not prevent startup.
            }
        }

        // Both fields are assigned after the loop, so a half-filled map is never published; any
        // entries that getRadioactiveBlockEmission cached are dropped along with the old maps.
        radioactiveBlocks = blocksById;
        radioactiveBlockEmissions = emissionsByBlock;
    }

    /**
     * Runs only while the stored version is 0. It adds snow and snow_block entries where no entry
     * for them exists, then saves the list and version 1, so later loads return the list unchanged
     * and deleting the snow entries afterwards is respected.
     */
    private static List<? extends String> migrateRadioactiveBlocks() {
        if (RADIOACTIVE_BLOCKS_VERSION.get() >= 1) {
            return RADIOACTIVE_BLOCKS.get();
        }

        List<String> entries = new ArrayList<>(RADIOACTIVE_BLOCKS.get());
        addRadioactiveBlockIfMissing(entries, "minecraft:snow", 0.05D);
        addRadioactiveBlockIfMissing(entries, "minecraft:snow_block", 1.0D);

        RADIOACTIVE_BLOCKS.set(entries);
        RADIOACTIVE_BLOCKS_VERSION.set(1);
        RADIOACTIVE_BLOCKS.save();
        RADIOACTIVE_BLOCKS_VERSION.save();
        return entries;
    }

    private static void addRadioactiveBlockIfMissing(List<String> entries, String blockId, double emission) {
        // The trailing colon in the prefix stops "minecraft:snow_block:1.0" from counting as an
        // entry for minecraft:snow.
        String prefix = blockId + ":";
        if (entries.stream().noneMatch(entry -> entry.startsWith(prefix))) {
            entries.add(prefix + Double.toString(emission));
        }
    }

    /**
     * Forge passes each list element here as an Object, so anything that is not a String is
     * rejected.
     */
    private static boolean isValidRadioactiveBlockEntry(Object value) {
        if (!(value instanceof String entry)) {
            return false;
        }

        String[] parts = entry.split(":", -1);
        // An entry is rejected unless it has exactly three colon-separated parts and
        // ResourceLocation.m_135820_ returns non-null for the joined namespace and path.
        if (parts.length != 3 || ResourceLocation.m_135820_(parts[0] + ":" + parts[1]) == null) {
            return false;
        }

        try {
            double emission = Double.parseDouble(parts[2]);
            // Accepts 0 but rejects negatives, NaN and infinities; text such as "abc" throws
            // NumberFormatException and returns false.
            return Double.isFinite(emission) && emission >= 0.0D;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The handler can receive events for other configs of this mod, so anything that is not
        // this exact SPEC instance is ignored.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        enableRadiation = ENABLE_RADIATION.get();
        enableSnowSuffocation = ENABLE_SNOW_SUFFOCATION.get();

        mushroomGenerationEnabled = MUSHROOM_GENERATION_ENABLED.get();
        mushroomPatchesPerChunk = MUSHROOM_PATCHES_PER_CHUNK.get();
        mushroomPatchChancePercent = MUSHROOM_PATCH_CHANCE_PERCENT.get();
        mushroomPatchTries = MUSHROOM_PATCH_TRIES.get();
        mushroomPatchRadius = MUSHROOM_PATCH_RADIUS.get();

        radiationCheckIntervalTicks = RADIATION_CHECK_INTERVAL_TICKS.get();
        radiationCacheTicks = RADIATION_CACHE_TICKS.get();
        radiationMaxRadius = RADIATION_MAX_RADIUS.get();
        radiationNearZoneRadius = RADIATION_NEAR_ZONE_RADIUS.get();
        // Forces near < mid < far. For example, near 48 with mid 2 gives mid 49, and far then
        // becomes max(150, 50) = 150; with the defaults 7, 18 and 150, nothing changes.
        radiationMidZoneRadius = Math.max(RADIATION_MID_ZONE_RADIUS.get(), radiationNearZoneRadius + 1);
        radiationFarZoneRadius = Math.max(RADIATION_FAR_ZONE_RADIUS.get(), radiationMidZoneRadius + 1);
        radiationMidZoneFactor = RADIATION_MID_ZONE_FACTOR.get();
        radiationFalloffSoftness = RADIATION_FALLOFF_SOFTNESS.get();
        radiationSearchBudget = RADIATION_SEARCH_BUDGET.get();
        radiationDistanceCost = RADIATION_DISTANCE_COST.get();
        radiationAbsorptionScale = RADIATION_ABSORPTION_SCALE.get();
        radiationAbsorptionCap = RADIATION_ABSORPTION_CAP.get();
        radiationWasteEmission = RADIATION_WASTE_EMISSION.get();
        // Migration runs before parsing so that the maps include any snow entries it added.
        applyRadioactiveBlocks(migrateRadioactiveBlocks());

        doseMax = DOSE_MAX.get();
        doseDecayPerSecond = DOSE_DECAY_PER_SECOND.get();

        enableMobRadiation = ENABLE_MOB_RADIATION.get();
        mobRadiationSearchRadius = MOB_RADIATION_SEARCH_RADIUS.get();
        mobRadiationChecksPerTick = MOB_RADIATION_CHECKS_PER_TICK.get();

        gasMaskReductionPerSecond = GAS_MASK_REDUCTION.get();
        filterMaxChargeTicks = FILTER_MAX_CHARGE_TICKS.get();
        filterDrainPerCheck = FILTER_DRAIN_PER_CHECK.get();
        filterRestorePercent = FILTER_RESTORE_PERCENT.get();
        filterUseThreshold = FILTER_USE_THRESHOLD.get();

        deconSuppressionRadius = DECON_SUPPRESSION_RADIUS.get();
        deconSuppressionPerBlock = DECON_SUPPRESSION_PER_BLOCK.get();
        deconDosePerSecond = DECON_DOSE_PER_SECOND.get();

        particlesAtCenter = PARTICLES_AT_CENTER.get();
        particleVisualRadius = PARTICLE_VISUAL_RADIUS.get();
        // Called last, after every cached field holds its new value.
        RadiationWorldIndex.onRadiationConfigChanged();
    }
}
