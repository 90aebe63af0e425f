// Stand-in for Curios's top.theillusivec4.curios.api.type.capability.ICurioItem.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/** Implemented by items that go in curios slots. */
public interface ICurioItem {
    /** Called every tick while worn in a curios slot. */
    default void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    /** Whether the stack may go into the slot; any slot by default. */
    default boolean canEquip(SlotContext slotContext, ItemStack stack) { return true; }
}
