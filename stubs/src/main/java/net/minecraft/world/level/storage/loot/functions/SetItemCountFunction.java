// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// Sets the stack count; it is its own builder here.
public class SetItemCountFunction extends LootItemConditionalFunction.Builder<SetItemCountFunction> {
    public final NumberProvider value;

    private SetItemCountFunction(NumberProvider value) {
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        return new SetItemCountFunction(value);
    }
}
