/*
 * Lets a Create basin draw heat from TFC devices. Inside getHeatLevel, the call that turns a block
 * state into a blaze burner heat level is wrapped: when the option is on and the state's block is
 * a charcoal forge, firepit, pot or grill, the level comes from HeatHelper for the block one below
 * the basin. Any other block, or a basin with no level, falls back to Create's own mapping.
 * Extending SmartBlockEntity gives the handler direct access to the basin's level and position.
 */
package com.obrador.tfccreatehandshake.mixin.heat.sources;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.util.HeatHelper;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.GrillBlock;
import net.dries007.tfc.common.blocks.devices.PotBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BasinBlockEntity.class)
public abstract class BasinBlockEntityMixin extends SmartBlockEntity {

    /**
     * Needed only so the class compiles against the SmartBlockEntity superclass it extends.
     */
    protected BasinBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @WrapOperation(method = "getHeatLevel", at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/processing/basin/BasinBlockEntity;getHeatLevelOf(Lnet/minecraft/world/level/block/state/BlockState;)Lcom/simibubi/create/content/processing/burner/BlazeBurnerBlock$HeatLevel;"), remap = false)
    public BlazeBurnerBlock.HeatLevel tfccreatehandshake$addTFCHeatSources(BlockState state, Operation<BlazeBurnerBlock.HeatLevel> original) {
        // HeatHelper needs a world to query, so a null level skips straight to the original
        // mapping.
        if(AllConfigs.server().tfcHeatSources.get() && this.level != null) {
            Block block = state.getBlock();

            // instanceof also accepts subclasses of these four block types.
            if(block instanceof CharcoalForgeBlock
                    || block instanceof FirepitBlock
                    || block instanceof PotBlock
                    || block instanceof GrillBlock) {
                // below(1) is the block directly under the basin; its state is passed along with
                // the position.
                return HeatHelper.blazeHeatFromTFCBlock(this.level, this.getBlockPos().below(1), state);
            }
        }

        // Unmatched blocks, or the option switched off, keep Create's normal heat lookup.
        return original.call(state);
    }
}
