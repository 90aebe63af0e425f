// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

// In single player the client's player shows what the server sends of its player: here read straight from it
// (equipment, capabilities such as the Curios inventory, effects, the item in use).
public class LocalPlayer extends Player {
    private final Player server;

    public LocalPlayer(Level level, Player server) {
        super(level, server.m_5446_().getString());
        this.server = server;
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return server.m_6844_(slot); }
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return server.getCapability(cap, side); }
    @Override public boolean m_21023_(MobEffect effect) { return server.m_21023_(effect); }
    @Override public MobEffectInstance m_21124_(MobEffect effect) { return server.m_21124_(effect); }
    @Override public boolean m_6117_() { return server.m_6117_(); }
    @Override public ItemStack m_21211_() { return server.m_21211_(); }
    @Override public int m_21212_() { return server.m_21212_(); }
    @Override public InteractionHand m_7655_() { return server.m_7655_(); }
    @Override public HumanoidArm m_5737_() { return server.m_5737_(); }
}
