// Stand-in for Create's SimpleRegistry: values registered per key (a block, a block entity type), looked up by key.
package com.simibubi.create.api.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class SimpleRegistry<K, V> {
    private final Map<K, V> values = new HashMap<>();

    public void register(K key, V value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Already registered for " + key);
    }

    @Nullable
    public V get(K key) { return values.get(key); }

    /** Several values per key, in the order they were added. */
    public static class Multi<K, V> {
        private final Map<K, List<V>> values = new HashMap<>();

        public void add(K key, V value) { values.computeIfAbsent(key, k -> new ArrayList<>()).add(value); }

        public List<V> get(K key) { return List.copyOf(values.getOrDefault(key, List.of())); }
    }
}
