/*
 * Registers a single menu type, the mushroom cooking menu, in a deferred register under "radmod".
 */
package org.quasaria.other;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.inventory.MushroomCookingMenu;

public final class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "radmod");

    /**
     * The factory ignores the extra data buffer, so a menu opened on the client is built from the
     * container id and player inventory alone.
     */
    public static final RegistryObject<MenuType<MushroomCookingMenu>> MUSHROOM_COOKING =
            MENUS.register("mushroom_cooking",
                    () -> IForgeMenuType.create((containerId, inventory, data) ->
                            new MushroomCookingMenu(containerId, inventory)));

    /**
     * The constructor is private so this holder of static registry fields cannot be instantiated
     * from outside.
     */
    private ModMenus() {
    }
}
