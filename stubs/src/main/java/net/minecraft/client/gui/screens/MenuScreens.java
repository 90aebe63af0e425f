// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.putIfAbsent(type, factory) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for the type " + type);
        }
    }

    // The client's screen for a menu the server opened (none when no factory is registered for its type).
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Screen create(MenuType<?> type, int containerId, Inventory inventory, Component title) {
        // Minecraft's create returns nothing and shows the screen; this stub returns it.
        ScreenConstructor factory = SCREENS.get(type);
        return factory == null ? null : factory.m_96214_(type.m_39985_(containerId, inventory), inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
