// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Function;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T m_79078_(LootItemFunction.Builder function);

    @SuppressWarnings("unchecked")
    default <E> T m_230984_(Iterable<E> values, Function<E, LootItemFunction.Builder> function) {
        T builder = (T) this;
        for (E value : values) builder = builder.m_79078_(function.apply(value));
        return builder;
    }
}
