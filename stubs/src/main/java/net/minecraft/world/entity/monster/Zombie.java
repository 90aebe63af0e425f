// Stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Even for babies; Minecraft's use 0.93.
        this.eyeHeight = 1.74F;
    }

    // Undead: healing hurts it and harming heals it.
    @Override public boolean m_21222_() { return true; }
}
