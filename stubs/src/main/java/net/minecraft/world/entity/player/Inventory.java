// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    // Fills matching stacks first, then empty main slots; false if some of the stack is left over.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // The game's Inventory tries the selected slot and the off-hand first; here only the 36
        // main slots are searched, in order.
        for (ItemStack slot : f_35974_) {
            if (stack.m_41619_()) break;
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), Math.min(slot.m_41741_(), m_6893_()) - slot.m_41613_());
                if (moved > 0) {
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41741_(), m_6893_())));
        }
        return stack.m_41619_();
    }

    // Each stack's inventoryTick, with its index in its compartment; selected for the held main-hand slot.
    public void tick() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                // Selected is true only in the main compartment here; the game passes it for a
                // stack in any compartment whose index equals the selected slot.
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, i, list == f_35974_ && i == f_35977_);
            }
        }
    }

    private NonNullList<ItemStack> compartment(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list;
            slot -= list.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return slot;
            slot -= list.size();
        }
        return -1;
    }

    @Override public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    @Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }
    @Override public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> list = compartment(slot);
        return list == null ? ItemStack.f_41583_ : list.get(indexIn(slot));
    }
    @Override public ItemStack m_7407_(int slot, int amount) {
        NonNullList<ItemStack> list = compartment(slot);
        return list == null ? ItemStack.f_41583_ : ContainerHelper.m_18969_(list, indexIn(slot), amount);
    }
    @Override public ItemStack m_8016_(int slot) {
        NonNullList<ItemStack> list = compartment(slot);
        return list == null ? ItemStack.f_41583_ : ContainerHelper.m_18966_(list, indexIn(slot));
    }
    @Override public void m_6836_(int slot, ItemStack stack) {
        NonNullList<ItemStack> list = compartment(slot);
        if (list != null) list.set(indexIn(slot), stack);
    }
    @Override public void m_6596_() {}
    /**
     * Only the living owner passes here; the game's Inventory instead accepts any player within 8
     * blocks of an owner that is not removed.
     */
    @Override public boolean m_6542_(Player player) { return player == f_35978_ && player.m_6084_(); }
    @Override public void m_6211_() { compartments.forEach(List::clear); }
}
