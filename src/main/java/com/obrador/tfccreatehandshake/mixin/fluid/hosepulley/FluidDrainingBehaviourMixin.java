/*
 * Makes Create's fluid-draining behaviour handle blocks that FluidPropertyHelper recognises,
 * whenever the hosePulley server flag is on. canPullFluidsFrom reports SOURCE or NONE for such
 * blocks. Within one pullNext call, four hooks pass state through the shared fluidLogged and
 * canDrain locals. The hasProperty wrapper sets fluidLogged, getValue is answered true, and
 * setValue either empties the block or leaves it and sets canDrain. The stored fluid is then
 * picked from both flags, so the hooks depend on that call order.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.hosepulley;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.FluidPropertyHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FluidDrainingBehaviour.class)
@SuppressWarnings("unused")
public class FluidDrainingBehaviourMixin {

    @Shadow(remap = false)
    Fluid fluid;

    @Inject(
        method = "canPullFluidsFrom",
        at = @At("RETURN"),
        cancellable = true,
        remap = false
    )
    @SuppressWarnings("unchecked")
    private void tfccreatehandshake$isTFCFluidDrainable(BlockState blockState, BlockPos pos, @Coerce CallbackInfoReturnable<Enum<?>> cir) {
        if (AllConfigs.server().fluids.hosePulley.get()
            && FluidPropertyHelper.hasProperty(blockState)) {
            Enum<?> originalEnum = cir.getReturnValue();
            // Defaults to NONE, so a recognised block the helper cannot drain is reported as
            // unpullable instead of keeping Create's answer.
            String value = "NONE";
            if (FluidPropertyHelper.canDrain(blockState)) {
                value = "SOURCE";
            }
            Enum<?> newEnum =
                Enum.valueOf(originalEnum.getDeclaringClass(), value);
            cir.setReturnValue(newEnum);
        }
    }

    @WrapOperation(
        method = "pullNext",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/state/BlockState;hasProperty(Lnet/minecraft/world/level/block/state/properties/Property;)Z"
        )
    )
    private boolean tfccreatehandshake$pullTFCFluidPartOne(
        BlockState instance, Property property, Operation<Boolean> original,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged
    ) {
        // Saved for the later hooks of this pullNext call; OR-ing it in lets recognised blocks
        // pass even without the queried property.
        fluidLogged.set(AllConfigs.server().fluids.hosePulley.get()
            && FluidPropertyHelper.hasProperty(instance));
        return original.call(instance, property) || fluidLogged.get();
    }

    @WrapOperation(
        method = "pullNext",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/state/BlockState;getValue(Lnet/minecraft/world/level/block/state/properties/Property;)Ljava/lang/Comparable;",
            ordinal = 0
        )
    )
    private Comparable<?> tfccreatehandshake$pullTFCFluidPartTwo(
        BlockState instance, Property<?> property, Operation<Comparable<?>> original,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged
    ) {
        // Recognised blocks may not have the queried property, and getValue on a missing property
        // throws, so true is returned without reading it.
        if (fluidLogged.get()) return true;
        return original.call(instance, property);
    }

    @WrapOperation(
        method = "pullNext",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/state/BlockState;setValue(Lnet/minecraft/world/level/block/state/properties/Property;Ljava/lang/Comparable;)Ljava/lang/Object;"
        )
    )
    private Object tfccreatehandshake$pullTFCFluidPartThree(
        BlockState instance, Property property, Comparable comparable,
        Operation<Object> original,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged,
        @Share("canDrain") LocalRef<Boolean> canDrain
    ) {
        // The requested property change is ignored for recognised blocks; the helper decides
        // instead, and canDrain records the outcome for the fluid hook.
        if (fluidLogged.get()) {
            if (FluidPropertyHelper.canDrain(instance)) {
                canDrain.set(true);
                return FluidPropertyHelper.empty(instance);
            } else {
                canDrain.set(false);
                return instance;
            }
        }

        return original.call(instance, property, comparable);
    }

    /**
     * Rewrites the second store to a Fluid local in pullNext and reads canDrain, so the setValue
     * hook must already have run in the same call.
     */
    @ModifyVariable(
        method = "pullNext",
        at = @At(value = "STORE", ordinal = 1),
        remap = false
    )
    private Fluid tfccreatehandshake$pullTFCFluidPartFour(
        Fluid fluid,
        @Local(ordinal = 0) BlockState blockState,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged,
        @Share("canDrain") LocalRef<Boolean> canDrain
    ) {
        if (fluidLogged.get()) {
            if (canDrain.get()) {
                // Drained: the fluid comes from blockState, the first BlockState local, rather
                // than from the value being stored.
                return blockState.m_60819_().m_76152_();
            } else {
                // Not drainable: the Fluids.f_76191_ constant replaces the stored value.
                return Fluids.f_76191_;
            }
        }

        // Blocks the helper does not recognise keep the fluid pullNext computed.
        return fluid;
    }

}
