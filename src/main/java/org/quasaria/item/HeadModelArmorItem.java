/*
 * Base class for helmet items drawn with a custom head model through HeadItemClientExtensions.
 * initializeClient is final, so subclasses such as GasMaskItem keep that client hook and choose
 * only material, slot type and properties.
 */
package org.quasaria.item;

import java.util.function.Consumer;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.quasaria.client.HeadItemClientExtensions;

/** Head-slot armour rendered with a custom head model. */
public abstract class HeadModelArmorItem extends ArmorItem {

    protected HeadModelArmorItem(final ArmorMaterial material, final ArmorItem.Type type, final Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public final void initializeClient(final Consumer<IClientItemExtensions> consumer) {
        consumer.accept(HeadItemClientExtensions.create());
    }
}
