// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    protected static void m_38886_(ContainerData data, int minCount) {
        if (data.m_6499_() < minCount) {
            throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + minCount);
        }
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    // What the server sends the client: each data value, copied into the client's menu of the same type.
    public void copyDataTo(AbstractContainerMenu client) {
        for (int i = 0; i < dataSlots.size() && i < client.dataSlots.size(); i++) {
            ContainerData from = dataSlots.get(i), to = client.dataSlots.get(i);
            for (int j = 0; j < from.m_6499_(); j++) to.m_8050_(j, from.m_6413_(j));
        }
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public boolean m_5882_(ItemStack stack, Slot slot) { return true; }

    /**
     * Does nothing here; in the game, closing the menu gives the carried stack back to the server
     * player or drops it.
     */
    public void m_6877_(Player player) {}

    // Merges into matching stacks of slots [start, end), then into empty ones; true if anything moved.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() || !ItemStack.m_150942_(stack, target)) continue;
                int n = Math.min(stack.m_41613_(), slot.m_5866_(target) - target.m_41613_());
                if (n > 0) {
                    target.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        // The game stops after filling one empty slot; here the loop goes on, so a stack larger
        // than a slot's limit spreads over several empty slots.
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) continue;
            slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
            moved = true;
        }
        return moved;
    }
}
