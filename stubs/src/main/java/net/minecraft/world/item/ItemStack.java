// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    // Reads a stack written by save: {id, Count, tag}; unknown ids give the empty stack.
    public static ItemStack m_41712_(CompoundTag nbt) {
        ResourceLocation id = ResourceLocation.m_135820_(nbt.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.f_257033_.get(id);
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, nbt.m_128451_("Count"));
        if (nbt.m_128441_("tag")) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = item == null ? null : BuiltInRegistries.f_257033_.m_7981_(item);
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // The game writes Count as a byte tag, but this stub writes it as an int.
        nbt.m_128405_("Count", count);
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }

    /**
     * For an empty stack this stub gives null, where the game gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { m_41764_(count + amount); }
    public void m_41774_(int amount) { m_41769_(-amount); }

    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(n);
        m_41774_(n);
        return part;
    }

    public int m_41741_() { return m_41619_() ? 64 : item.maxStackSize; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    /**
     * This stub treats an empty tag as present, while the game's check also needs the tag to hold
     * at least one entry.
     */
    public boolean m_41782_() { return !m_41619_() && tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128441_(key) ? tag.getCompound(key) : null;
    }

    // Damage lives in the "Damage" tag, as in the game.
    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0; }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41619_() ? 0 : item.maxDamage; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // This stub ignores the Unbreakable tag and the Unbreaking enchantment, both of which the
        // game honours, and it also damages on the client side.
        if (!m_41763_() || entity instanceof Player player && player.m_150110_().f_35937_) return;
        int damage = m_41773_() + amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        } else {
            m_41721_(damage);
        }
    }

    // Stand-in items need no feature flag, so every item is enabled.
    public boolean m_246617_(FeatureFlagSet flags) { return true; }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null);
    }

    // Forge stack extensions.
    public FoodProperties getFoodProperties(LivingEntity entity) { return m_41619_() ? null : item.foodProperties; }
    public boolean hasCraftingRemainingItem() { return !m_41619_() && item.craftingRemainingItem != null; }
    public ItemStack getCraftingRemainingItem() {
        return hasCraftingRemainingItem() ? new ItemStack(item.craftingRemainingItem) : f_41583_;
    }

    @Override public String toString() { return m_41613_() + " " + (m_41619_() ? "air" : BuiltInRegistries.f_257033_.m_7981_(item)); }
}
