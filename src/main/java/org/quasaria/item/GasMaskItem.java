/*
 * Manages a gas mask that can be worn in the head armour slot or a Curios slot, storing all filter
 * state in the mask stack's own tag: a HasFilter flag, a FilterFuel tick count capped by
 * getMaxFilterCharge, and a NeedsExtraction flag set once a filter runs dry. Other code asks
 * isProtecting whether an entity is covered and drains charge through tryConsume; both check the
 * helmet first, then the first Curios mask. Sneak-using the mask first ejects a spent filter as an
 * empty-filter item, and otherwise installs one filter from the inventory through insertFilter. A
 * plain use swaps the mask into the Curios head slot. The durability bar and tooltip show the
 * remaining charge.
 */
package org.quasaria.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.quasaria.Config;
import org.quasaria.other.ModItems;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class GasMaskItem extends HeadModelArmorItem implements ICurioItem {
    /**
     * Default full charge in ticks, used only when the configured maximum is zero or negative.
     */
    public static final int FILTER_FUEL = 7200;

    /**
     * A filter counts as installed only when HasFilter is true and FilterFuel is above zero, so
     * every writer below updates both keys together.
     */
    private static final String HAS_FILTER      = "HasFilter";
    private static final String FUEL            = "FilterFuel";

    public GasMaskItem(final Properties properties) {
        super(ArmorMaterials.GOLD, ArmorItem.Type.HELMET, properties);
    }

    @Override
    public boolean canEquip(final SlotContext slotContext, final ItemStack stack) {
        // Accepts the mask in whatever Curios slot asks, with no check on the slot or the wearer.
        return true;
    }

    // === filter data, stored as NBT on the mask itself ===

    public static boolean hasFilter(final ItemStack mask) {
        // Reads the tag without creating one, so checking a plain stack does not give it an empty
        // tag.
        final CompoundTag tag = mask.m_41783_();
        // Any other item, including an empty head slot, yields false before the tag is touched.
        return mask.m_41720_() instanceof GasMaskItem
                && tag != null
                && tag.m_128471_(HAS_FILTER)
                && tag.m_128451_(FUEL) > 0;
    }

    public static int getMaxFilterCharge() {
        // For example, a configured value of 0 or -5 falls back to 7200 ticks.
        return Config.filterMaxChargeTicks > 0 ? Config.filterMaxChargeTicks : FILTER_FUEL;
    }

    public static int getFilterCharge(final ItemStack mask) {
        final CompoundTag tag = mask.m_41783_();
        // A missing tag or key reads as 0, and a stored value above the current maximum is
        // clamped: 9000 with a maximum of 7200 reports 7200.
        return tag == null ? 0 : Math.max(0, Math.min(tag.m_128451_(FUEL), getMaxFilterCharge()));
    }

    /** True if the user may install a filter right now. */
    public static boolean canInsertFilter(final ItemStack mask) {
        if (!(mask.m_41720_() instanceof GasMaskItem)) {
            return false;
        }
        final CompoundTag tag = mask.m_41783_();
        // A spent filter has to be taken out before a new one can go in.
        if (tag != null && tag.m_128471_("NeedsExtraction")) {
            return false;
        }
        // For example, 1800 of 7200 ticks gives 25.0, and insertion is then allowed only if that
        // is below the configured threshold or no filter is present.
        final double percent = getFilterCharge(mask) * 100.0D / getMaxFilterCharge();
        return !hasFilter(mask) || percent < Config.filterUseThreshold;
    }

    public static boolean insertFilter(final ItemStack mask, final ItemStack filter) {
        // The second stack must hold exactly the filter item and must not be empty.
        if (!canInsertFilter(mask) || filter.m_41720_() != ModItems.FILTER.get() || filter.m_41619_()) {
            return false;
        }

        // Creates the tag if it is missing, because the writes below need one.
        final CompoundTag tag = mask.m_41784_();
        // For example, a maximum of 7200 and a restore percent of 50 gives 3600; the floor of 1
        // makes even a zero percent add one tick.
        final int restored = Math.max(1, (int) Math.round(getMaxFilterCharge() * Config.filterRestorePercent / 100.0D));
        tag.m_128379_(HAS_FILTER, true);
        // The restored amount is added to the current charge and capped, so 5000 plus 3600 is
        // stored as 7200 and the surplus is lost.
        tag.m_128405_(FUEL, Math.min(getMaxFilterCharge(), getFilterCharge(mask) + restored));
        tag.m_128473_("NeedsExtraction");
        // Uses up one filter from the stack that was passed in.
        filter.m_41774_(1);
        return true;
    }

    public static void setFilterCharge(final ItemStack mask, final int charge) {
        if (!(mask.m_41720_() instanceof GasMaskItem)) {
            return;
        }

        final CompoundTag tag = mask.m_41784_();
        // A zero or negative request empties the mask and marks it for extraction, just as running
        // dry in consumeFilter does.
        final int clamped = Math.max(0, Math.min(charge, getMaxFilterCharge()));
        tag.m_128379_(HAS_FILTER, clamped > 0);
        if (clamped > 0) {
            tag.m_128405_(FUEL, clamped);
            tag.m_128473_("NeedsExtraction");
        } else {
            tag.m_128473_(FUEL);
            tag.m_128379_("NeedsExtraction", true);
        }
    }

    private static void consumeFilter(final ItemStack mask) {
        final CompoundTag tag = mask.m_41784_();
        // Drains at least one tick per call even when the configured drain is zero or negative, so
        // a filter always runs out eventually.
        final int fuel = tag.m_128451_(FUEL) - Math.max(1, Config.filterDrainPerCheck);
        // For example, 3 ticks left with a drain of 5 gives -2, which ends the filter instead of
        // storing a negative charge.
        if (fuel <= 0) {
            tag.m_128379_(HAS_FILTER, false);
            tag.m_128473_(FUEL);
            tag.m_128379_("NeedsExtraction", true);
        } else {
            tag.m_128405_(FUEL, fuel);
        }
    }

    /** Mask worn in armour head OR in any Curios slot that has a filter. */
    public static boolean isProtecting(final LivingEntity entity) {
        // The armour head slot takes priority over any Curios slot.
        final ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        if (hasFilter(helmet)) {
            return true;
        }

        // Only the first gas mask found among the Curios is checked, so a second mask with a
        // filter elsewhere is ignored; with no Curios inventory the result is false.
        return CuriosApi.getCuriosInventory(entity)
                .lazyMap(handler -> handler.findFirstCurio(ModItems.GAS_MASK.get()))
                .map(result -> result.map(r -> hasFilter(r.stack())).orElse(false))
                .orElse(false);
    }

    /**
     * Returns true only when charge was drained, following the same order as isProtecting so the
     * mask that protected is the one that pays.
     */
    public static boolean tryConsume(final LivingEntity entity) {
        final ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        if (hasFilter(helmet)) {
            consumeFilter(helmet);
            return true;
        }

        return CuriosApi.getCuriosInventory(entity)
                .lazyMap(handler -> handler.findFirstCurio(ModItems.GAS_MASK.get()))
                .map(result -> result
                        .filter(r -> hasFilter(r.stack()))
                        .map(r -> {
                            consumeFilter(r.stack());
                            return true;
                        })
                        .orElse(false))
                .orElse(false);
    }

    // === right click: sneak to manage filter, else equip to head ===

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player, final InteractionHand hand) {
        final ItemStack mask = player.m_21120_(hand);

        // Sneaking manages the filter; otherwise the mask is equipped.
        if (player.m_6047_()) {
            // take the spent filter out
            final CompoundTag tag = mask.m_41784_();
            // Extraction is handled before installation, so one sneak-use never both removes and
            // inserts a filter.
            if (tag.m_128471_("NeedsExtraction")) {
                // Tag and inventory changes happen on the server only, while both sides report
                // success.
                if (!level.f_46443_) {
                    tag.m_128473_("NeedsExtraction");
                    final ItemStack emptyFilter = new ItemStack(ModItems.FILTER_EMPTY.get());
                    // If the inventory cannot take the empty filter, it is dropped into the world
                    // instead.
                    if (!player.m_150109_().m_36054_(emptyFilter)) {
                        player.m_36176_(emptyFilter, false);
                    }
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11678_,
                            SoundSource.PLAYERS, 1.0F, 0.8F);
                }
                return InteractionResultHolder.m_19090_(mask);
            }
            // Fails when the mask still needs extraction or its charge is at or above the use
            // threshold.
            if (!canInsertFilter(mask)) {
                return InteractionResultHolder.m_19098_(mask);
            }
            // install: take one filter item out of the inventory
            for (ItemStack s : player.m_150109_().f_35974_) {
                if (s.m_41720_() == ModItems.FILTER.get()) {
                    if (!level.f_46443_) {
                        insertFilter(mask, s);
                    }
                    return InteractionResultHolder.m_19090_(mask);
                }
            }
            // No filter item was found anywhere in the main inventory.
            return InteractionResultHolder.m_19098_(mask);
        }

        // Swaps with slot 0 of the Curios "head" slots: a copy of the held mask goes in, and the
        // previous occupant, possibly empty, replaces it in the hand. Without that slot type
        // nothing changes.
        if (!level.f_46443_) {
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                final Optional<ICurioStacksHandler> slots = handler.getStacksHandler("head");
                if (slots.isPresent()) {
                    final IDynamicStackHandler stacks = slots.get().getStacks();
                    final ItemStack current = stacks.getStackInSlot(0);
                    stacks.setStackInSlot(0, mask.m_41777_());
                    player.m_21008_(hand, current);
                }
            });
        }

        // Reports success on the client and consume on the server, even when no swap took place.
        return InteractionResultHolder.m_19092_(mask, level.f_46443_);
    }

    // === durability bar shows the remaining filter charge ===

    @Override
    public boolean m_142522_(final ItemStack stack) {
        // The bar is hidden whenever no charged filter is installed.
        return hasFilter(stack);
    }

    @Override
    public int m_142158_(final ItemStack stack) {
        // Scales charge onto the 13-step bar: 3600 of 7200 gives 6.5, which rounds to 7.
        return Math.round(13.0F * getFilterCharge(stack) / getMaxFilterCharge());
    }

    @Override
    public int m_142159_(final ItemStack stack) {
        // Fixed bar colour that does not change with the charge level.
        return 0xCC44;
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level,
                                final List<Component> tip, final TooltipFlag flag) {
        // With a filter, shows the current and maximum charge; otherwise shows the no-filter line.
        tip.add(hasFilter(stack)
                ? Component.m_237110_("tooltip.radmod.filter_charge", getFilterCharge(stack), getMaxFilterCharge())
                : Component.m_237115_("tooltip.radmod.no_filter"));
    }
}
