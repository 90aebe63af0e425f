/*
 * Defines hazmat armour in three tiers, where each enum constant carries radiation absorption,
 * durability, defense, toughness and a texture path pattern, and an ArmorMaterial is built from
 * the tier. getArmorAbsorptionRad adds up absorption over the entity's worn armour, multiplies a
 * piece's share by 1.1 when that piece has a faction trim, and adds a set bonus for four pieces of
 * one tier. applyProtection subtracts that total from incoming radiation, never going below zero.
 * The tooltip shows the tier, the per-piece and full-set figures, and the faction trim when one is
 * present.
 */
package org.quasaria.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;
import org.quasaria.client.HazmatArmorClient;
import org.quasaria.other.ModItems;

public class HazmatArmorItem extends ArmorItem {
    /**
     * Constructor order is id, absorption per piece, durability, defense, toughness and texture
     * pattern; the pattern's %d receives the armour layer number.
     */
    public enum HazmatTier {
        LIGHT("light", 10.0D, 20, 1, 0.0F,
                "radmod:textures/models/armor/hazmat_light_layer_%d.png"),
        STANDARD("standard", 50.0D, 30, 2, 5.0F,
                "radmod:textures/models/armor/hazmat_standard_layer_%d.png"),
        HEAVY("heavy", 120.0D, 60, 3, 8.0F,
                "radmod:textures/models/armor/hazmat_heavy_layer_%d.png");

        public final String id;
        public final double absorptionPerPiece;
        public final int durability;
        public final int defense;
        public final float toughness;
        public final String textureTemplate;

        HazmatTier(final String id, final double absorptionPerPiece, final int durability,
                   final int defense, final float toughness, final String textureTemplate) {
            this.id = id;
            this.absorptionPerPiece = absorptionPerPiece;
            this.durability = durability;
            this.defense = defense;
            this.toughness = toughness;
            this.textureTemplate = textureTemplate;
        }

        /**
         * The full-set bonus equals one extra piece's absorption.
         */
        public double fullSetBonus() {
            return this.absorptionPerPiece;
        }

        /**
         * For example, STANDARD gives 50 × 4 + 50 = 250. This tooltip figure leaves out the
         * faction-trim boost.
         */
        public double fullSetTotal() {
            return this.absorptionPerPiece * 4.0D + this.fullSetBonus();
        }
    }

    private final HazmatTier tier;

    public HazmatArmorItem(final ArmorItem.Type type, final HazmatTier tier) {
        // The tier's durability becomes both the item's maximum damage and the material's
        // durability for every armour type.
        super(materialFor(tier), type, new Item.Properties().m_41503_(tier.durability));
        this.tier = tier;
    }

    public HazmatTier getTier() {
        return this.tier;
    }

    @Override
    public void initializeClient(final Consumer<IClientItemExtensions> consumer) {
        consumer.accept(HazmatArmorClient.create());
    }

    public static double getArmorAbsorptionRad(final LivingEntity entity) {
        double totalRad = 0.0D;
        HazmatTier setTier = null;
        int hazmatPieces = 0;
        boolean sameTier = true;

        // Items in the armour slots that are not hazmat pieces add nothing and do not count toward
        // the set.
        for (final ItemStack armorStack : entity.m_6168_()) {
            if (armorStack.m_41720_() instanceof HazmatArmorItem hazmat) {
                double pieceAbsorption = hazmat.tier.absorptionPerPiece;
                // The boost applies to the trimmed piece only: a trimmed HEAVY piece gives 132
                // instead of 120.
                if (FactionArmorTrims.getFaction(armorStack) != null) {
                    pieceAbsorption *= 1.1D;
                }
                totalRad += pieceAbsorption;
                hazmatPieces++;
                // The first hazmat piece sets the reference tier, and any later piece of a
                // different tier rules out the set bonus.
                if (setTier == null) {
                    setTier = hazmat.tier;
                } else if (setTier != hazmat.tier) {
                    sameTier = false;
                }
            }
        }

        // The bonus needs four hazmat pieces of one tier and ignores trims: four STANDARD pieces
        // with one trimmed give 50 × 3 + 55 + 50 = 255.
        if (hazmatPieces == 4 && sameTier && setTier != null) {
            totalRad += setTier.fullSetBonus();
        }

        return totalRad;
    }

    public static double applyProtection(final LivingEntity entity, final double incomingRad) {
        final double absorption = getArmorAbsorptionRad(entity);
        // For example, 40 incoming against a full LIGHT set's 50 leaves 0 rather than a negative
        // amount.
        return Math.max(0.0D, incomingRad - absorption);
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level,
                                final List<Component> tip, final TooltipFlag flag) {
        tip.add(Component.m_237115_("tooltip.radmod.hazmat.tier." + this.tier.id)
                .m_130940_(ChatFormatting.GOLD));
        tip.add(Component.m_237110_("tooltip.radmod.hazmat.absorption",
                        String.format("%.0f", this.tier.absorptionPerPiece))
                .m_130940_(ChatFormatting.GREEN));
        tip.add(Component.m_237110_("tooltip.radmod.hazmat.full_set",
                        String.format("%.0f", this.tier.fullSetBonus()),
                        String.format("%.0f", this.tier.fullSetTotal()))
                .m_130940_(ChatFormatting.DARK_GREEN));
        tip.add(Component.m_237115_("tooltip.radmod.hazmat.usage")
                .m_130940_(ChatFormatting.DARK_GRAY));

        final String faction = FactionArmorTrims.getFaction(stack);
        if (faction != null) {
            tip.add(Component.m_237115_("tooltip.radmod.faction_trim." + faction)
                    .m_130940_(ChatFormatting.AQUA));
        }
    }

    @Override
    @Nullable
    public String getArmorTexture(final ItemStack stack, final Entity entity,
                                  final EquipmentSlot slot, final String type) {
        // Leggings use layer 2 and every other slot uses layer 1, inserted into the tier's path
        // pattern.
        return String.format(this.tier.textureTemplate, slot == EquipmentSlot.LEGS ? 2 : 1);
    }

    /**
     * Builds a new anonymous material on each call, so each hazmat item has its own instance
     * backed by its tier.
     */
    private static ArmorMaterial materialFor(final HazmatTier tier) {
        return new ArmorMaterial() {
            @Override
            public int m_266425_(final ArmorItem.Type type) {
                return tier.durability;
            }

            @Override
            public int m_7366_(final ArmorItem.Type type) {
                return tier.defense;
            }

            @Override
            public int m_6646_() {
                // Fixed enchantability of 5 for every tier.
                return 5;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11678_;
            }

            @Override
            public Ingredient m_6230_() {
                // Repairs with the decontamination block's item.
                return Ingredient.m_43929_(ModItems.DECON_BLOCK.get());
            }

            @Override
            public String m_6082_() {
                // The tier id in the name keeps each tier's material distinct.
                return "radmod_hazmat_" + tier.id;
            }

            @Override
            public float m_6651_() {
                return tier.toughness;
            }

            @Override
            public float m_6649_() {
                // No tier gives knockback resistance.
                return 0.0F;
            }
        };
    }
}
