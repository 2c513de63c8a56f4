// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec built from named fields and a constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    F read(JsonElement json) {
        JsonElement value = json.getAsJsonObject().get(field.name());
        if (value == null) throw new IllegalArgumentException("No key " + field.name() + " in " + json);
        return field.codec().parse(value);
    }

    void write(O value, JsonObject json) { json.add(field.name(), field.codec().encodeStart(getter.apply(value))); }

    /**
     * group takes one or two fields here, whereas DataFixerUpper's Instance.group takes up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                f1.write(value, json);
                return json;
            }, json -> constructor.apply(f1.read(json)));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                f1.write(value, json);
                f2.write(value, json);
                return json;
            }, json -> constructor.apply(f1.read(json), f2.read(json)));
        }
    }
}
