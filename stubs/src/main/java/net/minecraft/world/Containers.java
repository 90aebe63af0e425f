// Stand-in for Minecraft's net.minecraft.world.Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            // Fixed centre here; Minecraft randomises the spot.
            m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, container.m_8020_(i));
        }
    }

    // Drops the whole stack as one item entity (the stack given is emptied).
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, x, y, z, stack.m_41620_(stack.m_41613_())));
    }
}
