// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final String descriptionId;

    public Enchantment(String descriptionId) { this.descriptionId = descriptionId; }

    /**
     * The game builds this from the enchantment's registry id.
     */
    public String m_44704_() { return descriptionId; }
}
