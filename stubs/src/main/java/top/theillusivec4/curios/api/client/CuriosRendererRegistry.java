// Stand-in for Curios's top.theillusivec4.curios.api.client.CuriosRendererRegistry.
package top.theillusivec4.curios.api.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new LinkedHashMap<>();
    private static final Map<Item, ICurioRenderer> LOADED = new LinkedHashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        RENDERERS.put(item, renderer);
    }

    // Curios makes the renderers once the client's entity models exist.
    public static void load() {
        RENDERERS.forEach((item, renderer) -> LOADED.put(item, renderer.get()));
    }

    public static void forEach(BiConsumer<Item, ICurioRenderer> action) {
        LOADED.forEach(action);
    }
}
