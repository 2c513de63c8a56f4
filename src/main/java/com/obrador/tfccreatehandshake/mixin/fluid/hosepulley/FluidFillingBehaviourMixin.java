/*
 * Makes Create's fluid-filling behaviour place fluid into blocks that FluidPropertyHelper can
 * fill, whenever the hosePulley server flag is on. getAtPos reports FILLED, FILLABLE or BLOCKING
 * for such blocks. In one tryDeposit call, three hooks share fluidLogged. The hasProperty wrapper
 * sets it, the second m_6212_ comparison is answered by canContain, and the first isVirtual check
 * writes the filled state to the world itself and returns true.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.hosepulley;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.FluidPropertyHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.simibubi.create.content.fluids.transfer.FluidFillingBehaviour;
import com.simibubi.create.content.fluids.transfer.FluidManipulationBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FluidFillingBehaviour.class)
public abstract class FluidFillingBehaviourMixin extends FluidManipulationBehaviour {

    /**
     * Needed only so the class compiles against FluidManipulationBehaviour's constructor.
     */
    public FluidFillingBehaviourMixin(SmartBlockEntity be) {
        super(be);
    }

    /**
     * The target's post-waterlogging update, applied to the state from FluidPropertyHelper.set
     * before it is written.
     */
    @Shadow(remap = false)
    protected abstract BlockState updatePostWaterlogging(BlockState state);

    /**
     * blockState and fluidState are captured from getAtPos by type alone, so each must be the only
     * local of its type at the return.
     */
    @Inject(
        method = "getAtPos",
        at = @At("RETURN"),
        cancellable = true,
        remap = false
    )
    @SuppressWarnings("unchecked")
    private void tfccreatehandshake$isTFCFluidFillable(
        Level world, BlockPos pos, Fluid toFill, @Coerce CallbackInfoReturnable<Enum<?>> cir,
        @Local BlockState blockState, @Local FluidState fluidState
    ) {
        if (AllConfigs.server().fluids.hosePulley.get()
            && FluidPropertyHelper.canFill(blockState, toFill)) {
            Enum<?> originalEnum = cir.getReturnValue();
            // Worked cases: a block already holding toFill gives FILLED; a block whose fluid
            // matches the Fluids.f_76191_ constant gives FILLABLE; any other fluid stays BLOCKING.
            String value = "BLOCKING";
            Fluid fluid = fluidState.m_76152_();
            if (toFill.m_6212_(fluid)) {
                value = "FILLED";
            } else if (fluid.m_6212_(Fluids.f_76191_)) {
                value = "FILLABLE";
            }
            Enum<?> newEnum =
                Enum.valueOf(originalEnum.getDeclaringClass(), value);
            cir.setReturnValue(newEnum);
        }
    }

    @WrapOperation(
        method = "tryDeposit",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/state/BlockState;hasProperty(Lnet/minecraft/world/level/block/state/properties/Property;)Z"
        )
    )
    private boolean tfccreatehandshake$fillTFCFluidPartOne(
        BlockState instance, Property property, Operation<Boolean> original,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged
    ) {
        // Set per tryDeposit call for the two later hooks; OR-ing it in lets recognised blocks
        // pass the hasProperty test.
        fluidLogged.set(AllConfigs.server().fluids.hosePulley.get()
            && FluidPropertyHelper.hasProperty(instance));
        return original.call(instance, property) || fluidLogged.get();
    }

    /**
     * Only the second m_6212_ call in tryDeposit is wrapped.
     */
    @WrapOperation(
        method = "tryDeposit",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/material/Fluid;isSame(Lnet/minecraft/world/level/material/Fluid;)Z",
            ordinal = 1
        )
    )
    private boolean tfccreatehandshake$fillTFCFluidPartTwo(
        Fluid instance, Fluid pFluid, Operation<Boolean> original,
        @Local BlockState blockState, @Share("fluidLogged") LocalRef<Boolean> fluidLogged
    ) {
        if (fluidLogged.get()) {
            // For recognised blocks the answer is whether the helper says blockState can hold the
            // fluid being placed, not a comparison of the two fluids.
            return FluidPropertyHelper.canContain(blockState, instance);
        }
        return original.call(instance, pFluid);
    }


    @WrapOperation(
        method = "tryDeposit",
        at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/foundation/blockEntity/SmartBlockEntity;isVirtual()Z",
            ordinal = 0
        ),
        remap = false
    )
    private boolean tfccreatehandshake$fillTFCFluidPartThree(
        SmartBlockEntity instance, Operation<Boolean> original,
        @Local Level world,
        @Local(ordinal = 1) BlockPos currentPos,
        @Local BlockState blockState,
        @Local Fluid fluid,
        @Share("fluidLogged") LocalRef<Boolean> fluidLogged
    ) {
        // A truly virtual entity keeps the original result and skips the world write.
        if (original.call(instance)) return true;

        // The fluid is set on the state, the post-waterlogging update is applied, and the result
        // is written at currentPos (the second BlockPos local) with flag value 18. True is then
        // returned, as for a virtual entity.
        if (fluidLogged.get()) {
            world.m_7731_(
                currentPos,
                updatePostWaterlogging(FluidPropertyHelper.set(blockState, fluid)),
                18
            );
            return true;
        }
        // Unrecognised blocks get false, so tryDeposit keeps its usual path.
        return false;
    }

}
