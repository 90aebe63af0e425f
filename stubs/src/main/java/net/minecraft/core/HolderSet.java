// Stand-in for Minecraft's net.minecraft.core.HolderSet.
package net.minecraft.core;

import java.util.List;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    List<Holder<T>> contents();

    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        public Direct(List<Holder<T>> contents) { this.contents = contents; }

        @Override public List<Holder<T>> contents() { return contents; }
    }

    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        public Named(TagKey<T> key, List<Holder<T>> contents) { this.key = key; this.contents = contents; }

        public TagKey<T> key() { return key; }
        @Override public List<Holder<T>> contents() { return contents; }
    }
}
