/*
 * Tells Create how TFC blocks hold together when a contraption is assembled, through one attached
 * check and one brittle check registered in the static initializer. The attached check answers,
 * for a block state and a direction, whether the block counts as attached that way. The brittle
 * check marks a fixed set of TFC block types as brittle. Both checks test the block's class with
 * instanceof in a fixed order, and the first match decides. Any block not listed gets PASS rather
 * than a definite answer.
 */
package com.obrador.tfccreatehandshake.feature.contraption;

import com.simibubi.create.api.contraption.BlockMovementChecks;

import net.dries007.tfc.common.blocks.CharcoalPileBlock;
import net.dries007.tfc.common.blocks.JarShelfBlock;
import net.dries007.tfc.common.blocks.LargeVesselBlock;
import net.dries007.tfc.common.blocks.StainedWattleBlock;
import net.dries007.tfc.common.blocks.ThatchBedBlock;
import net.dries007.tfc.common.blocks.WattleBlock;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.devices.BarrelRackBlock;
import net.dries007.tfc.common.blocks.devices.BloomeryBlock;
import net.dries007.tfc.common.blocks.devices.BottomSupportedDeviceBlock;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.LampBlock;
import net.dries007.tfc.common.blocks.devices.PitKilnBlock;
import net.dries007.tfc.common.blocks.devices.PlacedItemBlock;
import net.dries007.tfc.common.blocks.devices.SluiceBlock;
import net.dries007.tfc.common.blocks.rotation.CrankshaftBlock;
import net.dries007.tfc.common.blocks.wood.ToolRackBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMovementChecksTFC {

    static {
        BlockMovementChecks.registerAttachedCheck(new TFCAttachedCheck());
        BlockMovementChecks.registerBrittleCheck(new TFCBrittleCheck());
    }

    /**
     * Calling it initializes the class, which runs both registrations; the body needs nothing
     * more.
     */
    public static void registerAll() {

    }

    public static class TFCAttachedCheck implements BlockMovementChecks.AttachedCheck {
        @Override
        public BlockMovementChecks.CheckResult isBlockAttachedTowards(BlockState state, Level world, BlockPos pos, Direction direction) {
            Block block = state.m_60734_();

            if (block instanceof JarShelfBlock) {
                // A jar shelf is attached only toward its own FACING, and every other direction
                // gives a definite false instead of PASS.
                return BlockMovementChecks.CheckResult.of(state.m_61143_(JarShelfBlock.FACING) == direction);
            }

            if (block instanceof ToolRackBlock) {
                // Unlike the jar shelf, the rack's FACING is compared with direction.m_122424_()
                // rather than with direction itself.
                return BlockMovementChecks.CheckResult.of(state.m_61143_(ToolRackBlock.FACING) == direction.m_122424_());
            }

            if (block instanceof PlacedItemBlock) {
                // This and the other plain DOWN branches below give true only for DOWN and false
                // for every other direction.
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof BottomSupportedDeviceBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof SluiceBlock) {
                // The two halves use different tests: when UPPER is set, FACING is compared with
                // direction, otherwise with direction.m_122424_().
                return BlockMovementChecks.CheckResult.of(state.m_61143_(SluiceBlock.UPPER) ?
                    state.m_61143_(SluiceBlock.FACING) == direction :
                    state.m_61143_(SluiceBlock.FACING) == direction.m_122424_()
                );
            }

            if (block instanceof BarrelBlock) {
                // A barrel whose FACING is UP is attached in no direction; with any other FACING
                // it is attached only toward DOWN.
                return BlockMovementChecks.CheckResult.of(state.m_61143_(BarrelBlock.FACING) != Direction.UP && direction == Direction.DOWN);
            }

            if (block instanceof LargeVesselBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof BarrelRackBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof LampBlock) {
                // HANGING picks the side: a hanging lamp is attached toward UP, any other lamp
                // toward DOWN.
                return BlockMovementChecks.CheckResult.of(direction == (state.m_61143_(LampBlock.HANGING) ? Direction.UP : Direction.DOWN));
            }

            if (block instanceof WattleBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof StainedWattleBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof PitKilnBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof CrankshaftBlock) {
                // The BASE part is attached toward its FACING; any other part is attached toward
                // FACING.m_122424_().
                return BlockMovementChecks.CheckResult.of(direction == (state.m_61143_(CrankshaftBlock.PART) == CrankshaftBlock.Part.BASE ? state.m_61143_(CrankshaftBlock.FACING) : state.m_61143_(CrankshaftBlock.FACING).m_122424_()));
            }

            if (block instanceof CharcoalPileBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            if (block instanceof CharcoalForgeBlock) {
                return BlockMovementChecks.CheckResult.of(direction == Direction.DOWN);
            }

            // Types not listed above, including ThatchBedBlock and BloomeryBlock, get PASS here
            // even though the brittle check names them.
            return BlockMovementChecks.CheckResult.PASS;
        }
    }

    /**
     * Covers the fifteen types the attached check lists plus ThatchBedBlock and BloomeryBlock,
     * seventeen in all.
     */
    public static class TFCBrittleCheck implements BlockMovementChecks.BrittleCheck {
        @Override
        public BlockMovementChecks.CheckResult isBrittle(BlockState state) {
            Block block = state.m_60734_();

            // Every branch gives the same definite true, so the order of the tests cannot change
            // the result.
            if (block instanceof JarShelfBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof ToolRackBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof PlacedItemBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof BottomSupportedDeviceBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof SluiceBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof BarrelBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof LargeVesselBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof BarrelRackBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof LampBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof WattleBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof StainedWattleBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof PitKilnBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof CrankshaftBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof CharcoalPileBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof CharcoalForgeBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof ThatchBedBlock) { return BlockMovementChecks.CheckResult.of(true); }

            if (block instanceof BloomeryBlock) { return BlockMovementChecks.CheckResult.of(true); }

            return BlockMovementChecks.CheckResult.PASS;
        }
    }
}
