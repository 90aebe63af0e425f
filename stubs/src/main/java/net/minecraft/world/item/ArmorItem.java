// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final ArmorItem.Type type;
    protected final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(withDefaultDurability(properties, material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    private static Item.Properties withDefaultDurability(Item.Properties properties, int durability) {
        return properties.maxDamage == 0 ? properties.m_41503_(durability) : properties;
    }

    public ArmorItem.Type m_266204_() { return type; }
    public ArmorMaterial m_40401_() { return material; }

    // Right-click swaps the held piece with the one worn in its slot.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // No curse-of-binding check or equip sound here, unlike Minecraft's swap.
        ItemStack held = player.m_21120_(hand);
        ItemStack worn = player.m_6844_(type.slot);
        if (ItemStack.m_150942_(held, worn)) return InteractionResultHolder.m_19098_(held);
        player.m_8061_(type.slot, held.m_41777_());
        ItemStack back = worn.m_41619_() ? held : worn.m_41777_();
        if (worn.m_41619_() && !player.m_150110_().f_35937_) held.m_41764_(0);
        return InteractionResultHolder.m_19092_(back, level.f_46443_);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot m_266308_() { return slot; }
    }
}
