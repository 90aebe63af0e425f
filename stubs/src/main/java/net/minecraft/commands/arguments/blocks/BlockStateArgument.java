// Stand-in for Minecraft's net.minecraft.commands.arguments.blocks.BlockStateArgument.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** A block state: "minecraft:furnace" (its default state) or "minecraft:furnace[facing=north,lit=true]". */
public class BlockStateArgument implements ArgumentType<BlockInput> {
    public static BlockStateArgument m_234650_(CommandBuildContext context) { return new BlockStateArgument(); }

    public static BlockInput m_116123_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, BlockInput.class); }

    @Override
    public BlockInput parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Block-entity NBT in {} after the state is not read; the game parses it into the block
        // input.
        String text = read(reader, "abcdefghijklmnopqrstuvwxyz0123456789_:/.-");
        ResourceLocation id = ResourceLocation.m_135820_(text);
        Block block = id == null ? null : ForgeRegistries.BLOCKS.getValue(id);
        if (block == null) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown block type '" + text + "'");
        }
        BlockState state = block.m_49966_();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            // Spaces inside the brackets are not skipped, so "[lit = true]" fails at the space,
            // and a property given twice keeps its last value; the game skips whitespace and
            // rejects a repeated property.
            while (reader.canRead() && reader.peek() != ']') {
                String name = read(reader, null);
                Property<?> property = state.getValues().keySet().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
                if (property == null) throw new CommandSyntaxException("Block " + id + " does not have property '" + name + "'");
                if (!reader.canRead() || reader.peek() != '=') throw new CommandSyntaxException("Expected value for property '" + name + "' on block " + id);
                reader.skip();
                state = with(state, property, read(reader, null), id);
                if (!reader.canRead() || reader.peek() != ',') break;
                reader.skip();
            }
            if (!reader.canRead() || reader.peek() != ']') throw new CommandSyntaxException("Expected closing ] for block state properties");
            reader.skip();
        }
        return new BlockInput(state);
    }

    // Reads the characters allowed (any but the separators "=,] " when allowed is null).
    private static String read(StringReader reader, String allowed) {
        int start = reader.getCursor();
        while (reader.canRead() && (allowed == null ? "=,] ".indexOf(reader.peek()) < 0 : allowed.indexOf(reader.peek()) >= 0)) reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }

    // A value is named as the game writes it: lower case (true, 3, north).
    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String name, ResourceLocation id) throws CommandSyntaxException {
        for (T value : property.getPossibleValues()) {
            if (String.valueOf(value).toLowerCase(Locale.ROOT).equals(name)) return state.m_61124_(property, value);
        }
        throw new CommandSyntaxException("Block " + id + " does not accept '" + name + "' for " + property.getName() + " property");
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.m_82926_(ForgeRegistries.BLOCKS.getValues().stream().map(ForgeRegistries.BLOCKS::getKey).toList(), builder);
    }
}
