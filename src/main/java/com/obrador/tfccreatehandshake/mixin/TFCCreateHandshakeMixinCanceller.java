/*
 * Cancels Create's client HumanoidArmorLayerMixin whenever Mods.TRIMMABLE_CREATE_ARMOR is false.
 * Every other mixin name falls back to a supplier returning false, so nothing else is cancelled,
 * and the condition is evaluated anew on each query.
 */
package com.obrador.tfccreatehandshake.mixin;

import com.obrador.tfccreatehandshake.compat.Mods;
import com.bawnorton.mixinsquared.api.MixinCanceller;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class TFCCreateHandshakeMixinCanceller implements MixinCanceller {

    private static final Map<String, Supplier<Boolean>> CONDITIONS = Map.of("com.simibubi.create.foundation.mixin.client.HumanoidArmorLayerMixin", () -> !Mods.TRIMMABLE_CREATE_ARMOR);

    @Override
    public boolean shouldCancel(List<String> targetClassNames, String mixinClassName) {
        return CONDITIONS.getOrDefault(mixinClassName, () -> false).get();
    }
}
