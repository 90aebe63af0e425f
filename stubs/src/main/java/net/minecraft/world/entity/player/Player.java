// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    protected GameType gameType = GameType.SURVIVAL;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        // The eye height is fixed here; the game lowers it while crouching.
        this.eyeHeight = 1.62F;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return gameType == GameType.SPECTATOR; }

    @Override public Component m_5446_() { return Component.m_237113_(name); }

    @Override public HumanoidArm m_5737_() { return mainArm; }
    public void m_36163_(HumanoidArm arm) { this.mainArm = arm; }

    // Hands and armour are the inventory's slots.
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    // Only the server side records stats, shows messages and opens menus.
    public void m_36246_(Stat<?> stat) {}
    public void m_5661_(Component message, boolean actionBar) {}
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }

    // The thrown stack as an item entity at eye height (the server side adds it to the level).
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        // No throw motion or pickup delay is set, unlike the game, which gives the item a velocity
        // and a 40-tick pickup delay.
        return new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
    }

    // PlayerTickEvent START and END around the living tick, the inventory's items and the cooldowns.
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.tick();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
