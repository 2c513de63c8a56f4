// Stand-in for DataFixerUpper's Codec: turns values into Gson JSON and back (JSON is the only format here).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    /** Reads a value; throws IllegalArgumentException where the game's DataResult holds an error. */
    A parse(JsonElement json);

    JsonElement encodeStart(A value);

    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public A parse(JsonElement json) {
                try {
                    return decoder.apply(json);
                } catch (RuntimeException e) {
                    throw e instanceof IllegalArgumentException ? e : new IllegalArgumentException("Cannot read " + json, e);
                }
            }

            public JsonElement encodeStart(A value) { return encoder.apply(value); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encodeStart(from.apply(b)), json -> to.apply(parse(json)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    /** A codec that writes the type under "type" beside the fields that the type's own codec writes. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return of(value -> {
            A key = type.apply(value);
            JsonObject json = ((Codec<E>) codec.apply(key)).encodeStart(value).getAsJsonObject().deepCopy();
            json.add("type", encodeStart(key));
            return json;
        }, json -> {
            JsonElement key = json.getAsJsonObject().get("type");
            if (key == null) throw new IllegalArgumentException("No key type in " + json);
            return codec.apply(parse(key)).parse(json);
        });
    }
}
