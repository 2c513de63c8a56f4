// Stand-in for Forge's LazyOptional: a capability value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    @Nullable
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(@Nullable Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @Nullable
    private T get() {
        // A null result counts as absent and the supplier is asked again; Forge's throws
        // IllegalStateException.
        if (value == null && supplier != null) value = supplier.get();
        return value;
    }

    /**
     * Forge's skips the supplier here.
     */
    public boolean isPresent() { return get() != null; }

    public T orElse(T other) { return isPresent() ? get() : other; }

    public Optional<T> resolve() { return Optional.ofNullable(get()); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
