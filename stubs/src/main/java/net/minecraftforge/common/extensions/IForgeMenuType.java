// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeMenuType.
package net.minecraftforge.common.extensions;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T extends AbstractContainerMenu> {
    /** A menu type whose menus are built by the factory, enabled with the default (vanilla) feature flag. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory, new FeatureFlagSet(Set.of(ResourceLocation.parse("minecraft:vanilla"))));
    }
}
