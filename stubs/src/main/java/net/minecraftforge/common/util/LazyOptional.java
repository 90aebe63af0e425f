// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** A value resolved on first use from its supplier, that its owner can invalidate. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T resolved;
    private boolean valid;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
        this.valid = supplier != null;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return valid; }

    /**
     * Resolves without a lock, unlike Forge, which resolves under one so that concurrent callers
     * run the supplier only once.
     */
    private T value() {
        if (!valid) return null;
        if (resolved == null) {
            resolved = supplier.get();
            if (resolved == null) throw new IllegalStateException("Supplier of LazyOptional returned null");
        }
        return resolved;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = value();
        if (value != null) consumer.accept(value);
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        T value = value();
        return value == null ? Optional.empty() : Optional.ofNullable(mapper.apply(value));
    }

    /** Maps lazily: the mapper runs when the result is first used. */
    public <U> LazyOptional<U> lazyMap(Function<? super T, ? extends U> mapper) {
        return valid ? new LazyOptional<U>(() -> {
            T value = value();
            if (value == null) throw new IllegalStateException("LazyOptional was invalidated before its mapped value was used");
            return mapper.apply(value);
        }) : empty();
    }

    /**
     * Calls no invalidation listeners; Forge's invalidate notifies each listener registered with
     * addListener.
     */
    public void invalidate() {
        valid = false;
        resolved = null;
    }
}
