// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F, lastHurt;
    private int invulnerableTime;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public boolean f_20911_;
    public InteractionHand f_20912_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    // Equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : ARMOR) armor.add(m_6844_(slot));
        return armor;
    }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        f_20911_ = true;
        f_20912_ = hand;
    }

    // Item breaking shows only client particles.
    public void m_21190_(InteractionHand hand) {}

    // Effects
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance existing = activeEffects.get(effect.m_19544_());
        if (existing == null) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return existing.m_19558_(effect);
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    // Undead mobs (zombies) say yes.
    public boolean m_21222_() { return false; }

    // Health
    public float m_21223_() { return health; }
    /**
     * Health is floored at 0 but not capped; the game also caps it at the entity's maximum health.
     */
    public void m_21153_(float health) { this.health = Math.max(0.0F, health); }
    public DamageSource m_21225_() { return lastDamageSource; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // After a hit, for 10 ticks only the part of a stronger hit above the last one counts.
        float dealt = invulnerableTime > 10 ? amount - lastHurt : amount;
        // Armour, resistance, absorption, knockback, death and the Forge hurt events are absent
        // here, so health drops by exactly dealt, unlike the game.
        if (!m_6084_() || dealt <= 0.0F) return false;
        if (invulnerableTime <= 10) invulnerableTime = 20;
        lastHurt = amount;
        lastDamageSource = source;
        m_21153_(health - dealt);
        return true;
    }

    // Using items
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // No Forge item-use start event is posted, so nothing can change the use duration or
        // cancel the use, as it can in the game.
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
        usedHand = hand;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public InteractionHand m_7655_() { return usedHand; }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // One tick (unless LivingTickEvent is cancelled): effects run and count down, the item in use finishes.
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (invulnerableTime > 0) invulnerableTime--;
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.m_19552_(this, () -> {})) activeEffects.remove(effect.m_19544_(), effect);
        }
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) {
                m_5810_();
            } else if (--useItemRemaining <= 0) {
                ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
                m_21008_(usedHand, result);
                m_5810_();
            }
        }
    }
}
