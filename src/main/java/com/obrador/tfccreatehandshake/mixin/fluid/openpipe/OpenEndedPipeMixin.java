/*
 * Lets Create's open-ended pipes drain and fill TFC blocks that hold fluid through the helper's
 * property, the same way they handle waterloggable blocks, when the server openPipe option is on.
 * In both removeFluidFromSpace and provideFluidToSpace, the wrap around the hasProperty check
 * records in the shared fluidLogged flag whether the target is such a block, and the later hooks
 * in that same call read the flag. Removal returns the block's fluid as one bucket and empties the
 * block; providing puts the stack's fluid into the block. Both cancel the rest of the original
 * method.
 */
package com.obrador.tfccreatehandshake.mixin.fluid.openpipe;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.FluidPropertyHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.simibubi.create.content.fluids.OpenEndedPipe;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = OpenEndedPipe.class)
public class OpenEndedPipeMixin {

    /**
     * Shadowed level that every block change below is written to.
     */
    @Shadow(remap = false) private Level world;
    /**
     * Shadowed position that every block change and scheduled call below targets.
     */
    @Shadow(remap = false) private BlockPos outputPos;

    @WrapOperation(
            //  removeFluidFromSpace TREATS TFC FLUID-LOGGABLE BLOCKS AS WATERLOGGABLE
            method = "removeFluidFromSpace",
        at = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/world/level/block/state/BlockState;hasProperty(Lnet/minecraft/world/level/block/state/properties/Property;)Z"
        ))
    private boolean tfccreatehandshake$isTFCFluidLog(BlockState state, Property<?> pProperty, Operation<Boolean> original, @Share("fluidLogged") LocalRef<Boolean> fluidLogged) {
        // The flag is true only when openPipe is enabled and the helper finds its property on the
        // state. It must be set here, because the hooks later in this same call read it.
        fluidLogged.set(AllConfigs.server().fluids.openPipe.get() && FluidPropertyHelper.hasProperty(state));
        // The vanilla result is ORed with the flag, so ordinary waterloggable blocks still pass
        // and TFC blocks pass as well while the option is on.
        return original.call(state, pProperty) || fluidLogged.get();
    }

    /**
     * Fires just before the isWater call, after the hasProperty wrap has set the flag. Setting a
     * return value cancels the rest of removeFluidFromSpace.
     */
    @Inject(
            //  removeFluidFromSpace TAKES ALL LOGGED FLUID
            method = "removeFluidFromSpace",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/simibubi/create/foundation/fluid/FluidHelper;isWater(Lnet/minecraft/world/level/material/Fluid;)Z"
            ),
            cancellable = true, remap = false)
    private void tfccreatehandshake$removeTFCFluidFromSpace(CallbackInfoReturnable<FluidStack> cir, @Local BlockState state, @Share("fluidLogged") LocalRef<Boolean> fluidLogged) {
        // When the flag is false nothing here runs and the original removal carries on.
        if (fluidLogged.get()) {
            // The fluid is read from the helper's fluid block state for this state, not from the
            // stack.
            Fluid fluid = FluidPropertyHelper.getFluidBlockState(state).m_60819_().m_76152_();
            // An aqueduct holding Fluids.f_76195_ returns with no value set, so the original
            // method carries on for it.
            if (FluidPropertyHelper.isAqueduct(state)) {
                //  LAVA IS LEFT IN AQUEDUCTS
                if (fluid == Fluids.f_76195_) return;
                //  SCHEDULE A BLOCK TICK FOR THE AQUEDUCT
                world.m_186460_(outputPos, state.m_60734_(), 20);
            }

            //  UPDATE FLUID STATE
            world.m_7731_(outputPos, FluidPropertyHelper.empty(state), Block.UPDATE_ALL);
            // Removal ticks the aqueduct after 20 ticks and filling ticks it after 5. The removed
            // fluid is also ticked at this position. The stack returned is one full bucket.
            world.m_186469_(outputPos, fluid, 1);
            //  SET RETURN VALUE
            cir.setReturnValue(new FluidStack(fluid, FluidType.BUCKET_VOLUME));
        }
    }

    @WrapOperation(
            //  provideFluidToSpace TREATS TFC FLUID-LOGGABLE BLOCKS AS WATERLOGGABLE
            method = "provideFluidToSpace",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/state/BlockState;hasProperty(Lnet/minecraft/world/level/block/state/properties/Property;)Z"
            ))
    private boolean tfccreatehandshake$canTFCFluidLog(BlockState state, Property<?> pProperty, Operation<Boolean> original, @Share("fluidLogged") LocalRef<Boolean> fluidLogged) {
        fluidLogged.set(AllConfigs.server().fluids.openPipe.get() && FluidPropertyHelper.hasProperty(state));
        return original.call(state, pProperty) || fluidLogged.get();
    }

    /**
     * The slice starts at the isSource call, so only the getFluid calls after it are wrapped.
     */
    @WrapOperation(
            method = "provideFluidToSpace",
        at = @At(
                value = "INVOKE",
                target = "Lnet/minecraftforge/fluids/FluidStack;getFluid()Lnet/minecraft/world/level/material/Fluid;"
        ),
        slice = @Slice(from = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/world/level/material/FluidState;isSource()Z"
        )), remap = false)
    private Fluid tfccreatehandshake$provideTFCFluidToSpacePartOne(FluidStack fluidStack, Operation<Fluid> original, @Local BlockState state, @Share("fluidLogged") LocalRef<Boolean> fluidLogged) {
        Fluid fluid = original.call(fluidStack);
        if (fluidLogged.get()) {
            // For TFC fluid blocks the caller sees a vanilla fluid instead of the stack's own:
            // Fluids.f_76191_ when canContain rejects the stack's fluid for this block, and
            // Fluids.f_76193_ when it accepts it.
            return !FluidPropertyHelper.canContain(state, fluid) ? Fluids.f_76191_ : Fluids.f_76193_; //  MINECRAFT FLUID
        }
        return fluid;
    }


    /**
     * Fires just before the original setValue call. Returning true cancels that call and the rest
     * of provideFluidToSpace.
     */
    @Inject(
            method = "provideFluidToSpace",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/state/BlockState;setValue(Lnet/minecraft/world/level/block/state/properties/Property;Ljava/lang/Comparable;)Ljava/lang/Object;"
            ),
            cancellable = true)

    private void tfccreatehandshake$provideTFCFluidToSpacePartTwo(FluidStack fluidStack, boolean simulate, CallbackInfoReturnable<Boolean> cir, @Local BlockState state, @Share("fluidLogged") LocalRef<Boolean> fluidLogged) {

        // When the flag is false the original placement runs instead.
        if (fluidLogged.get()) {
            Fluid fluid = fluidStack.getFluid();
            if (FluidPropertyHelper.isAqueduct(state))
                world.m_186460_(outputPos, state.m_60734_(), 5);
            world.m_7731_(outputPos, FluidPropertyHelper.set(state, fluid), Block.UPDATE_ALL);
            // This is the same call as on removal with delay 1, here passing the fluid that was
            // just placed.
            world.m_186469_(outputPos, fluid, 1);
            cir.setReturnValue(true);
        }
    }

}
