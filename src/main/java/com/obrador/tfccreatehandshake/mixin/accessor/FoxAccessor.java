/*
 * Mixin accessor exposing the static DATA_FLAGS_ID data key of the vanilla Fox entity.
 */
package com.obrador.tfccreatehandshake.mixin.accessor;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.animal.Fox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Fox.class)
public interface FoxAccessor {

    @Accessor("DATA_FLAGS_ID")
    static EntityDataAccessor<Byte> tfccreatehandshake$getDataFlagsID() {
        // Mixin replaces this body when the accessor is applied, so the throw only happens if it
        // was never merged.
        throw new AssertionError();
    }
}
