// Stand-in for Create's BlockMovementChecks: registered checks, asked in order, say whether a block clings to a side
// and whether it is brittle; when all pass, Create's fallback decides.
package com.simibubi.create.api.contraption;

import com.simibubi.create.impl.contraption.BlockMovementChecksImpl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMovementChecks {
    private static final List<AttachedCheck> ATTACHED_CHECKS = new ArrayList<>();
    private static final List<BrittleCheck> BRITTLE_CHECKS = new ArrayList<>();

    public static void registerAttachedCheck(AttachedCheck check) { ATTACHED_CHECKS.add(check); }

    public static void registerBrittleCheck(BrittleCheck check) { BRITTLE_CHECKS.add(check); }

    public static boolean isBlockAttachedTowards(BlockState state, Level world, BlockPos pos, Direction direction) {
        for (AttachedCheck check : ATTACHED_CHECKS) {
            CheckResult result = check.isBlockAttachedTowards(state, world, pos, direction);
            if (result != CheckResult.PASS) return result == CheckResult.SUCCESS;
        }
        return BlockMovementChecksImpl.isBlockAttachedTowardsFallback(state, world, pos, direction);
    }

    /** Brittle blocks pop off without support, so a contraption places them after the others. */
    public static boolean isBrittle(BlockState state) {
        for (BrittleCheck check : BRITTLE_CHECKS) {
            CheckResult result = check.isBrittle(state);
            if (result != CheckResult.PASS) return result == CheckResult.SUCCESS;
        }
        return BlockMovementChecksImpl.isBrittleFallback(state);
    }

    public interface AttachedCheck {
        CheckResult isBlockAttachedTowards(BlockState state, Level world, BlockPos pos, Direction direction);
    }

    public interface BrittleCheck {
        CheckResult isBrittle(BlockState state);
    }

    public enum CheckResult {
        SUCCESS, FAIL, PASS;

        public static CheckResult of(boolean success) { return success ? SUCCESS : FAIL; }
    }
}
