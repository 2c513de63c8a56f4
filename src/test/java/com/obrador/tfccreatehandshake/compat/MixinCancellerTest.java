/*
 * Checks that the mod's mixin canceller is registered. With trimmable_create_armor absent and this
 * mod loaded, it must cancel Create's HumanoidArmorLayerMixin on the armor layer target, while
 * another Create mixin on the same target is kept.
 */
package com.obrador.tfccreatehandshake.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bawnorton.mixinsquared.canceller.MixinCancellerRegistrar;
import com.obrador.tfccreatehandshake.mixin.TFCCreateHandshakeMixinCanceller;

import java.util.List;

import org.junit.jupiter.api.Test;

class MixinCancellerTest {
    private static final List<String> TARGETS = List.of("net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer");

    @Test
    void createsArmorLayerMixinIsCancelledWithoutTrimmableCreateArmor() {
        assertTrue(MixinCancellerRegistrar.getCancellers().stream().anyMatch(TFCCreateHandshakeMixinCanceller.class::isInstance));
        // These two isLoaded checks pin the conditions under which the cancel results below are
        // asserted.
        assertFalse(Mods.isLoaded("trimmable_create_armor"));
        assertTrue(Mods.isLoaded("tfccreatehandshake"));
        assertTrue(MixinCancellerRegistrar.shouldCancel(TARGETS, "com.simibubi.create.foundation.mixin.client.HumanoidArmorLayerMixin"));
        assertFalse(MixinCancellerRegistrar.shouldCancel(TARGETS, "com.simibubi.create.foundation.mixin.client.OtherMixin"));
    }
}
