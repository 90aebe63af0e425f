// Stand-in for Minecraft's net.minecraft.commands.Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

// The server's command dispatcher: vanilla /setblock and /give, then whatever RegisterCommandsEvent adds.
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        CommandBuildContext context = new CommandBuildContext() {};
        // Coordinates here are plain integers, so the ~ and ^ relative forms fail to parse; the
        // game's /setblock takes a block-position argument and an optional destroy, keep or
        // replace mode.
        dispatcher.register(m_82127_("setblock").requires(s -> s.m_6761_(2))
                .then(m_82129_("x", IntegerArgumentType.integer(Integer.MIN_VALUE))
                        .then(m_82129_("y", IntegerArgumentType.integer(Integer.MIN_VALUE))
                                .then(m_82129_("z", IntegerArgumentType.integer(Integer.MIN_VALUE))
                                        .then(m_82129_("block", BlockStateArgument.m_234650_(context)).executes(Commands::setBlock))))));
        dispatcher.register(m_82127_("give").requires(s -> s.m_6761_(2))
                .then(m_82129_("targets", EntityArgument.m_91460_())
                        .then(m_82129_("item", ItemArgument.item(context)).executes(c -> give(c, 1))
                                .then(m_82129_("count", IntegerArgumentType.integer(1))
                                        .executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, context));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    // Runs "/command" or "command"; a syntax error goes back to the source as a failure; returns the command's result.
    public int m_230957_(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237110_("command.failed", String.valueOf(e)));
        }
        return 0;
    }

    private static int setBlock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
        if (!c.getSource().getLevel().m_7731_(pos, BlockStateArgument.m_116123_(c, "block").m_114669_(), 3))
            throw new CommandSyntaxException("Could not set the block");
        c.getSource().m_288197_(() -> Component.m_237110_("commands.setblock.success", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
        return 1;
    }

    // Whole stacks into each target's inventory; what does not fit is dropped at the player.
    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.m_91477_(c, "targets");
        Item item = ItemArgument.getItem(c, "item");
        for (ServerPlayer player : targets) {
            for (int left = count; left > 0; ) {
                ItemStack stack = new ItemStack(item, Math.min(left, new ItemStack(item).m_41741_()));
                left -= stack.m_41613_();
                if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
            }
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        Component name = item instanceof BlockItem block ? block.m_40614_().m_49954_()
                : Component.m_237115_("item." + id.getNamespace() + "." + id.m_135815_().replace('/', '.'));
        c.getSource().m_288197_(() -> targets.size() == 1
                ? Component.m_237110_("commands.give.success.single", count, name, targets.iterator().next().m_5446_())
                : Component.m_237110_("commands.give.success.multiple", count, name, targets.size()), true);
        return targets.size();
    }
}
