/*
 * Registers three operator command trees (radiation, radiation-admin and filter) when the command
 * registration event fires, and holds each command's handler. The radiation handlers read or
 * change each target player's dose through the capability from CapabilityHandler, and the check
 * command asks RadiationCalc for the ambient level at the caller's position. The admin handlers
 * read and edit the table of radioactive blocks and their emission values in Config. The filter
 * handlers find a gas mask on one player and read or write its filter charge through GasMaskItem.
 * Every handler answers with a translated message whose numbers go through format, and returns an
 * int that becomes the command's result.
 */
package org.quasaria;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.quasaria.item.GasMaskItem;
import org.quasaria.other.ModItems;
import org.quasaria.other.RadiationCalc;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@Mod.EventBusSubscriber(modid = "radmod")
public class RadiationCommands {
    /**
     * Reads Config.getRadioactiveBlockIds() on each suggestion request, so blocks added or removed
     * at runtime show up at once. It is attached to get, set and remove but not to add, because
     * add fails for ids that are already configured.
     */
    private static final SuggestionProvider<CommandSourceStack> RADIOACTIVE_BLOCK_SUGGESTIONS =
            (ctx, builder) -> SharedSuggestionProvider.m_82926_(Config.getRadioactiveBlockIds(), builder);

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // All three trees go into the same dispatcher, and each is guarded by its own requires
        // predicate, so that check applies to every subcommand below it.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // In this tree, set's amount parser has a lower bound of 0 while add's has none, so a
        // negative dose change is only possible through add. The check command takes no arguments
        // and acts on the executing source's own player.
        dispatcher.register(Commands.m_82127_("radiation")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82127_("get")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                                .executes(RadiationCommands::cmdGet)))
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0))
                                        .executes(RadiationCommands::cmdSet))))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
                                        .executes(RadiationCommands::cmdAdd))))
                .then(Commands.m_82127_("clear")
                                .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                                        .executes(RadiationCommands::cmdClear)))
                .then(Commands.m_82127_("check")
                        .executes(RadiationCommands::cmdCheck)));

        // Both emission parsers have a lower bound of 0.0000001, so zero or negative emissions are
        // rejected before a handler runs. The block argument needs the event's build context, and
        // only its block type is used later (see getBlock).
        dispatcher.register(Commands.m_82127_("radiation-admin")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82127_("get")
                        .then(Commands.m_82129_("block", BlockStateArgument.m_234650_(event.getBuildContext()))
                                .suggests(RADIOACTIVE_BLOCK_SUGGESTIONS)
                                .executes(RadiationCommands::cmdAdminGet)))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("block", BlockStateArgument.m_234650_(event.getBuildContext()))
                                .then(Commands.m_82129_("emission", DoubleArgumentType.doubleArg(0.0000001))
                                        .executes(RadiationCommands::cmdAdminAdd))))
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("block", BlockStateArgument.m_234650_(event.getBuildContext()))
                                .suggests(RADIOACTIVE_BLOCK_SUGGESTIONS)
                                .then(Commands.m_82129_("emission", DoubleArgumentType.doubleArg(0.0000001))
                                        .executes(RadiationCommands::cmdAdminSet))))
                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("block", BlockStateArgument.m_234650_(event.getBuildContext()))
                                .suggests(RADIOACTIVE_BLOCK_SUGGESTIONS)
                                .executes(RadiationCommands::cmdAdminRemove)))
                .then(Commands.m_82127_("list")
                        .executes(RadiationCommands::cmdAdminList)));

        // Unlike the radiation tree, each filter command takes a single target. The charge must be
        // an int of at least 0, and no upper bound is enforced here.
        dispatcher.register(Commands.m_82127_("filter")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82127_("get")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(RadiationCommands::cmdFilterGet)))
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("charge", IntegerArgumentType.integer(0))
                                        .executes(RadiationCommands::cmdFilterSet))))
                .then(Commands.m_82127_("refill")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(RadiationCommands::cmdFilterRefill))));
    }

    /**
     * Sends one line per target with the dose, the Config.doseMax ceiling and the stored ambient
     * value. A player with no capability gets no line but is still counted in the returned total.
     */
    private static int cmdGet(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
        for (ServerPlayer player : targets) {
            CapabilityHandler.get(player).ifPresent(cap ->
                    ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.radiation.get",
                                    player.m_5446_(), format(cap.getDose(), 1), format(Config.doseMax, 0), format(cap.getAmbient(), 1)),
                            false));
        }
        return targets.size();
    }

    /**
     * The dose is set on every target that has the capability, then one summary message is sent.
     * Its count, like the return value, includes targets without the capability.
     */
    private static int cmdSet(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
        double amount = DoubleArgumentType.getDouble(ctx, "amount");
        for (ServerPlayer player : targets) {
            CapabilityHandler.get(player).ifPresent(cap -> cap.setDose(amount));
        }
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.radiation.set",
                        format(amount, 1), targets.size()),
                true);
        return targets.size();
    }

    private static int cmdAdd(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
        double amount = DoubleArgumentType.getDouble(ctx, "amount");
        for (ServerPlayer player : targets) {
            CapabilityHandler.get(player).ifPresent(cap -> cap.addDose(amount));
        }
        // Only a non-negative amount gets an explicit plus sign: 2.5 becomes "+2.5" and -3 becomes
        // "-3.0". Note that -0.04 also shows as "-0.0", because rounding happens after the sign
        // test.
        String signedAmount = (amount >= 0 ? "+" : "") + format(amount, 1);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation.add", signedAmount, targets.size()),
                true);
        return targets.size();
    }

    /**
     * Clearing is the same as setting the dose to 0, with its own message.
     */
    private static int cmdClear(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
        for (ServerPlayer player : targets) {
            CapabilityHandler.get(player).ifPresent(cap -> cap.setDose(0));
        }
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.radiation.clear", targets.size()),
                true);
        return targets.size();
    }

    /**
     * Unlike cmdGet, which shows the ambient value stored in the capability, this computes it from
     * RadiationCalc at the player's current block position and shows two decimals. It always
     * returns 1.
     */
    private static int cmdCheck(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        double ambient = RadiationCalc.getAmbientRadiation(player.m_9236_(), player.m_20183_());
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.radiation.check", format(ambient, 2)),
                false);
        return 1;
    }

    /**
     * Resolves the Block itself instead of calling getBlockId, because the reply also needs the
     * block's display name. A null emission means the id is not in Config's table and yields
     * result 0.
     */
    private static int cmdAdminGet(CommandContext<CommandSourceStack> ctx) {
        Block block = getBlock(ctx);
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
        Double emission = Config.getRadioactiveBlockEmission(blockId);
        if (emission == null) {
            ctx.getSource().m_81352_(
                    Component.m_237110_("command.radmod.radiation_admin.block.not_configured", blockId));
            return 0;
        }
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation_admin.block.get",
                        block.m_49954_(), blockId, format(emission, 3)),
                false);
        return 1;
    }

    /**
     * A false result from Config is reported as "not configured", so set only changes entries that
     * exist, while add creates them.
     */
    private static int cmdAdminSet(CommandContext<CommandSourceStack> ctx) {
        ResourceLocation blockId = getBlockId(ctx);
        double emission = DoubleArgumentType.getDouble(ctx, "emission");
        if (!Config.setRadioactiveBlockEmission(blockId, emission)) {
            ctx.getSource().m_81352_(
                    Component.m_237110_("command.radmod.radiation_admin.block.not_configured", blockId));
            return 0;
        }
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation_admin.block.set", blockId, format(emission, 3)),
                true);
        return 1;
    }

    /**
     * The mirror of cmdAdminSet: here a false result from Config is reported as "already
     * configured", so add never overwrites an existing emission.
     */
    private static int cmdAdminAdd(CommandContext<CommandSourceStack> ctx) {
        ResourceLocation blockId = getBlockId(ctx);
        double emission = DoubleArgumentType.getDouble(ctx, "emission");
        if (!Config.addRadioactiveBlockEmission(blockId, emission)) {
            ctx.getSource().m_81352_(
                    Component.m_237110_("command.radmod.radiation_admin.block.already_configured", blockId));
            return 0;
        }
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation_admin.block.add", blockId, format(emission, 3)),
                true);
        return 1;
    }

    /**
     * Returns 0 with the "not configured" error when Config reports nothing removed.
     */
    private static int cmdAdminRemove(CommandContext<CommandSourceStack> ctx) {
        ResourceLocation blockId = getBlockId(ctx);
        if (!Config.removeRadioactiveBlock(blockId)) {
            ctx.getSource().m_81352_(
                    Component.m_237110_("command.radmod.radiation_admin.block.not_configured", blockId));
            return 0;
        }
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation_admin.block.remove", blockId),
                true);
        return 1;
    }

    /**
     * An empty table still returns 1 with its own message. Otherwise it prints a header followed
     * by one line per id and returns the number of ids.
     */
    private static int cmdAdminList(CommandContext<CommandSourceStack> ctx) {
        List<ResourceLocation> blockIds = Config.getRadioactiveBlockIds();
        if (blockIds.isEmpty()) {
            ctx.getSource().m_288197_(
                    () -> Component.m_237115_("command.radmod.radiation_admin.list.empty"),
                    false);
            return 1;
        }

        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.radiation_admin.list.header", blockIds.size()),
                false);
        for (ResourceLocation blockId : blockIds) {
            Block block = ForgeRegistries.BLOCKS.getValue(blockId);
            // When the registry lookup gives null, the raw id text is used as the name so the line
            // can still be printed.
            Component blockName = block == null ? Component.m_237113_(blockId.toString()) : block.m_49954_();
            // A null emission for a listed id is shown as 0.000 instead of failing.
            Double emission = Config.getRadioactiveBlockEmission(blockId);
            ctx.getSource().m_288197_(
                    () -> Component.m_237110_("command.radmod.radiation_admin.block.get",
                            blockName, blockId, format(emission == null ? 0 : emission, 3)),
                    false);
        }
        return blockIds.size();
    }

    /**
     * Maps the parsed block to its registry id, which is the key Config's table uses.
     */
    private static ResourceLocation getBlockId(CommandContext<CommandSourceStack> ctx) {
        return ForgeRegistries.BLOCKS.getKey(getBlock(ctx));
    }

    /**
     * The parsed block state is reduced to its Block, so any state properties typed in the
     * argument are dropped, and two states of the same block address the same Config entry.
     */
    private static Block getBlock(CommandContext<CommandSourceStack> ctx) {
        return BlockStateArgument.m_116123_(ctx, "block").m_114669_().m_60734_();
    }

    /**
     * The m_41619_ branch reports no_mask and returns 0. A mask without a filter is not treated as
     * an error: it returns 1 with its own message.
     */
    private static int cmdFilterGet(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
        ItemStack mask = findGasMask(target);
        if (mask.m_41619_()) {
            ctx.getSource().m_81352_(Component.m_237110_("command.radmod.filter.no_mask",
                    target.m_5446_()));
            return 0;
        } else if (!GasMaskItem.hasFilter(mask)) {
            ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.filter.no_filter",
                    target.m_5446_()), false);
            return 1;
        }
        int charge = GasMaskItem.getFilterCharge(mask);
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.filter.get",
                target.m_5446_(), charge, GasMaskItem.getMaxFilterCharge()),
                false);
        return 1;
    }

    /**
     * Does not check GasMaskItem.hasFilter before writing. The charge is read back after
     * setFilterCharge so the message shows the value GasMaskItem stored, not the raw argument.
     */
    private static int cmdFilterSet(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
        int charge = IntegerArgumentType.getInteger(ctx, "charge");
        ItemStack mask = findGasMask(target);
        if (mask.m_41619_()) {
            ctx.getSource().m_81352_(Component.m_237110_("command.radmod.filter.no_mask",
                    target.m_5446_()));
            return 0;
        }
        GasMaskItem.setFilterCharge(mask, charge);
        int appliedCharge = GasMaskItem.getFilterCharge(mask);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("command.radmod.filter.set", appliedCharge, target.m_5446_()),
                true);
        return 1;
    }

    /**
     * Writes GasMaskItem.getMaxFilterCharge() as the charge, using the same no-mask check as set,
     * and the message carries no number.
     */
    private static int cmdFilterRefill(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
        ItemStack mask = findGasMask(target);
        if (mask.m_41619_()) {
            ctx.getSource().m_81352_(Component.m_237110_("command.radmod.filter.no_mask",
                    target.m_5446_()));
            return 0;
        }
        GasMaskItem.setFilterCharge(mask, GasMaskItem.getMaxFilterCharge());
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.radmod.filter.refill",
                target.m_5446_()),
                true);
        return 1;
    }

    // Looks in the helmet slot first, then in the Curios inventory.
    private static ItemStack findGasMask(ServerPlayer player) {
        // The helmet test accepts any item whose class is GasMaskItem or a subclass of it, while
        // the Curios search below only matches the exact ModItems.GAS_MASK item.
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        if (helmet.m_41720_() instanceof GasMaskItem) {
            return helmet;
        }
        // There are two layers of optional results: a missing Curios inventory and a missing curio
        // both fall back to ItemStack.f_41583_, so callers only ever need the single m_41619_
        // check.
        return CuriosApi.getCuriosInventory(player)
                .lazyMap(handler -> handler.findFirstCurio(ModItems.GAS_MASK.get()))
                .map(result -> result.map(SlotResult::stack).orElse(ItemStack.f_41583_))
                .orElse(ItemStack.f_41583_);
    }

    /**
     * Locale.ROOT keeps the decimal separator a dot whatever the server's locale. For example,
     * format(12.34, 1) gives "12.3" and format(1000, 0) gives "1000".
     */
    private static String format(double value, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }
}
