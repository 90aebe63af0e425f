/*
 * Links a kitchen container of SLOT_COUNT slots and a four-value data block to the player's
 * inventory. Slots are added in a fixed order, which the MENU_* constants rely on: the result slot
 * first, then nine input slots, one fuel slot, 27 inventory slots and 9 hotbar slots, giving menu
 * indices 0..46. The screen reads cooking and fuel progress from the synced data through the
 * scaled getters. Shift-click transfer routes items between the kitchen and the player slots by
 * menu index.
 */
package org.quasaria.inventory;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.quasaria.block.MushroomKitchenBlockEntity;
import org.quasaria.other.ModMenus;

public class MushroomCookingMenu extends AbstractContainerMenu {
    /**
     * Upper bounds named *_END are exclusive: inputs span menu indices 1..9 and player slots span
     * 11..46.
     */
    private static final int MENU_RESULT_SLOT = 0;
    private static final int MENU_INPUT_START = 1;
    private static final int MENU_INPUT_END = 10;
    private static final int MENU_FUEL_SLOT = 10;
    private static final int MENU_PLAYER_INVENTORY_START = 11;
    private static final int MENU_PLAYER_INVENTORY_END = 47;
    private static final int PLAYER_INVENTORY_ROWS = 3;
    private static final int PLAYER_INVENTORY_COLUMNS = 9;
    private final Container container;
    private final ContainerData data;

    public MushroomCookingMenu(int containerId, Inventory inventory) {
        // Creates a blank container and data block, whose contents come from the other side
        // through the slot and data syncing set up below.
        this(containerId, inventory, new SimpleContainer(MushroomKitchenBlockEntity.SLOT_COUNT), new SimpleContainerData(4));
    }

    public MushroomCookingMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(ModMenus.MUSHROOM_COOKING.get(), containerId);

        // Both size checks run before any slot is added, so a container or data block that is too
        // small fails here rather than when a slot is used.
        m_38869_(container, MushroomKitchenBlockEntity.SLOT_COUNT);
        m_38886_(data, 4);

        this.container = container;
        this.data = data;
        container.m_5856_(inventory.f_35978_);

        addKitchenSlots();
        addPlayerInventory(inventory);
        addPlayerHotbar(inventory);

        // Registers the four data values for syncing. Index 0 is cooking progress, 1 maximum
        // progress, 2 fuel remaining and 3 maximum fuel.
        m_38884_(data);
    }

    private void addKitchenSlots() {
        // The result slot is added first so it becomes menu index 0 (MENU_RESULT_SLOT), whatever
        // its container index OUTPUT_SLOT is.
        m_38897_(new ResultSlot(container, MushroomKitchenBlockEntity.OUTPUT_SLOT, 124, 35));

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Input slots use container indices 0..8 (column + row*3) in a 3x3 grid and become
                // menu indices 1..9.
                m_38897_(new Slot(container, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }

        // Added after the nine inputs, so the fuel slot is menu index 10.
        m_38897_(new FuelSlot(container, MushroomKitchenBlockEntity.FUEL_SLOT, 8, 17));
    }

    private void addPlayerInventory(Inventory inventory) {
        for (int row = 0; row < PLAYER_INVENTORY_ROWS; row++) {
            for (int column = 0; column < PLAYER_INVENTORY_COLUMNS; column++) {
                // The +9 skips the hotbar, so these map to inventory indices 9..35 across three
                // rows at y 84, 102 and 120.
                m_38897_(new Slot(inventory, column + row * PLAYER_INVENTORY_COLUMNS + 9, 8 + column * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inventory) {
        for (int column = 0; column < 9; column++) {
            // Hotbar inventory indices 0..8 sit in one row at y 142, as menu indices 38..46.
            m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    public boolean isCooking() {
        return data.m_6413_(0) > 0;
    }

    public int getScaledCookingProgress() {
        int maxProgress = data.m_6413_(1);
        // Rounds up to a 0..22 pixel width. Progress 50 of 200 gives 5.5, drawn as 6. A zero
        // maximum yields 0 and avoids dividing by zero.
        return maxProgress > 0 ? Mth.m_14167_(data.m_6413_(0) * 22.0F / maxProgress) : 0;
    }

    public boolean isBurning() {
        return data.m_6413_(2) > 0;
    }

    public int getScaledFuelProgress() {
        int maxFuelTime = data.m_6413_(3);
        // Rounds up to a 0..33 pixel height. For example, 100 of 1600 gives 2.06, drawn as 3.
        return maxFuelTime > 0 ? Mth.m_14167_(data.m_6413_(2) * 33.0F / maxFuelTime) : 0;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The container is notified after the base close handling has run.
        container.m_5785_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack original = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return original;
        }

        ItemStack moving = slot.m_7993_();
        original = moving.m_41777_();

        // Output goes to the player slots with the reverse flag set, so the search starts from the
        // end of the range. onQuickCraft then receives the original and remaining stacks.
        if (index == MENU_RESULT_SLOT) {
            if (!m_38903_(moving, MENU_PLAYER_INVENTORY_START, MENU_PLAYER_INVENTORY_END, true)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(moving, original);
        } else if (index >= MENU_PLAYER_INVENTORY_START && index < MENU_PLAYER_INVENTORY_END) {
            // Fuel may only go to the range [10, 11), which is the single fuel slot. Everything
            // else goes to the inputs 1..9. If the target range is full, the stack does not fall
            // through to the other range.
            if (MushroomKitchenBlockEntity.isFuel(moving)) {
                if (!m_38903_(moving, MENU_FUEL_SLOT, MENU_PLAYER_INVENTORY_START, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!m_38903_(moving, MENU_INPUT_START, MENU_INPUT_END, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(moving, MENU_PLAYER_INVENTORY_START, MENU_PLAYER_INVENTORY_END, false)) {
            return ItemStack.f_41583_;
        }

        if (moving.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // An unchanged count means nothing moved, and the empty return tells the caller to stop
        // repeating the transfer.
        if (moving.m_41613_() == original.m_41613_()) {
            return ItemStack.f_41583_;
        }

        slot.m_142406_(player, moving);
        return original;
    }

    @Override
    public boolean m_5882_(ItemStack stack, Slot slot) {
        // Collect-all gathering is allowed from every slot except the kitchen container's output
        // slot.
        return slot.f_40218_ != container || slot.m_150661_() != MushroomKitchenBlockEntity.OUTPUT_SLOT;
    }

    /**
     * The output slot never accepts placed items and can only be emptied.
     */
    private static class ResultSlot extends Slot {
        private ResultSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false;
        }
    }

    /**
     * Placement is limited to stacks that MushroomKitchenBlockEntity.isFuel accepts, matching the
     * fuel branch of the transfer logic.
     */
    private static class FuelSlot extends Slot {
        private FuelSlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return MushroomKitchenBlockEntity.isFuel(stack);
        }
    }
}
