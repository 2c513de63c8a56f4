/*
 * Redirects the radial wrench menu's rotation-property and block-blacklist registrations, and the
 * lookups of both, to RadialWrenchRegistry. Each registration method forwards its arguments to the
 * registry and is then cancelled, so these calls no longer add to the menu's own static fields.
 * Reads of BLOCK_BLACKLIST and VALID_PROPERTIES inside tryCreateFor are swapped for the registry's
 * collections, so registration and lookup share one store.
 */
package com.obrador.tfccreatehandshake.mixin.fix.create10794;

import com.obrador.tfccreatehandshake.feature.fix.create10794.RadialWrenchRegistry;
import com.simibubi.create.content.contraptions.wrench.RadialWrenchMenu;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.Property;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Routes the rotation property and block blacklist registries of {@link RadialWrenchMenu}
 * through {@link RadialWrenchRegistry}.
 */
@Mixin(RadialWrenchMenu.class)
public class RadialWrenchMenuMixin {

    /**
     * Cancelling at HEAD skips the original body, so the property and its text go only into the
     * registry.
     */
    @Inject(method = "registerRotationProperty", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$redirectRotationPropertyRegistration(Property<?> property, String text, CallbackInfo ci) {
        RadialWrenchRegistry.registerRotationProperty(property, text);
        ci.cancel();
    }

    /**
     * Same pattern as above: the block id is stored only in the registry's blacklist.
     */
    @Inject(method = "registerBlacklistedBlock", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tfccreatehandshake$redirectBlacklistedBlockRegistration(ResourceLocation id, CallbackInfo ci) {
        RadialWrenchRegistry.registerBlacklistedBlock(id);
        ci.cancel();
    }

    /**
     * tryCreateFor reads the registry's set instead of the static field,
     * so entries registered above are seen.
     */
    @Redirect(method = "tryCreateFor", at = @At(value = "FIELD", target = "Lcom/simibubi/create/content/contraptions/wrench/RadialWrenchMenu;BLOCK_BLACKLIST:Ljava/util/Set;", opcode = Opcodes.GETSTATIC), remap = false)
    private static Set<ResourceLocation> tfccreatehandshake$redirectBlacklistedBlockFieldAccess() {
        // The GETSTATIC opcode limits this redirect to field reads inside tryCreateFor; the static
        // field itself is left untouched.
        return RadialWrenchRegistry.BLOCK_BLACKLIST;
    }

    /**
     * A property registered through the injection above is found here with the text it was
     * registered with.
     */
    @Redirect(method = "tryCreateFor", at = @At(value = "FIELD", target = "Lcom/simibubi/create/content/contraptions/wrench/RadialWrenchMenu;VALID_PROPERTIES:Ljava/util/Map;", opcode = Opcodes.GETSTATIC), remap = false)
    private static Map<Property<?>, String> tfccreatehandshake$redirectValidPropertiesFieldAccess() {
        return RadialWrenchRegistry.VALID_PROPERTIES;
    }
}
