// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(key, bootstrap);
        return this;
    }

    // Runs the bootstraps in order: registry key -> (entry key -> value), in registration order.
    public Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> build() {
        Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> registries = new LinkedHashMap<>();
        bootstraps.forEach((key, bootstrap) -> run(bootstrap, registries.computeIfAbsent(key, k -> new LinkedHashMap<>()), registries));
        return registries;
    }

    private static <T> void run(RegistryBootstrap<T> bootstrap, Map<ResourceKey<?>, Object> values,
                                Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> registries) {
        bootstrap.run(new BootstapContext<>() {
            @Override
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
                return new Holder.Reference<>(key, value);
            }

            // Entries of registries built before this one are bound; tags stay unresolved (data of the game).
            @Override
            @SuppressWarnings("unchecked")
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return new HolderGetter<>() {
                    @Override
                    public Holder.Reference<S> m_255043_(ResourceKey<S> key) {
                        // A key not registered yet gives a reference holding null; the game makes
                        // an unbound reference and fails the build if it stays unbound.
                        return new Holder.Reference<>(key, (S) registries.getOrDefault(registry, Map.of()).get(key));
                    }

                    @Override
                    public HolderSet.Named<S> m_254956_(TagKey<S> tag) {
                        return new HolderSet.Named<>(tag, List.of());
                    }
                };
            }
        });
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
