// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final Component upgradeDescription;

    private SmithingTemplateItem(Component upgradeDescription) {
        super(new Item.Properties());
        this.upgradeDescription = upgradeDescription;
    }

    public static SmithingTemplateItem m_266172_(ResourceLocation trimPattern) {
        return new SmithingTemplateItem(Component.m_237115_("trim_pattern." + trimPattern.getNamespace() + "." + trimPattern.m_135815_()));
    }

    @Override
    public void m_7373_(ItemStack stack, net.minecraft.world.level.Level level, java.util.List<Component> tooltip, TooltipFlag flag) {
        // The game's tooltip adds further lines around this one.
        tooltip.add(upgradeDescription);
    }
}
