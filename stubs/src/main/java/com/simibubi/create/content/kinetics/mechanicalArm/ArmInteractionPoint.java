// Stand-in for Create's ArmInteractionPoint: a block a mechanical arm takes items from and puts items into, through the
// item handler of its block entity.
package com.simibubi.create.content.kinetics.mechanicalArm;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class ArmInteractionPoint {
    protected final ArmInteractionPointType type;
    protected Level level;
    protected final BlockPos pos;
    protected BlockState state;
    protected LazyOptional<IItemHandler> cachedHandler = LazyOptional.empty();

    public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
        this.type = type;
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    /** The point the arm makes for a block: the first registered type, in registry order, that accepts it. */
    @Nullable
    public static ArmInteractionPoint create(Level level, BlockPos pos, BlockState state) {
        for (ArmInteractionPointType type : CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE)
            if (type.canCreatePoint(level, pos, state)) return type.createPoint(level, pos, state);
        return null;
    }

    /** Where the arm's tip goes to reach the point: the block's centre. */
    protected Vec3 getInteractionPositionVector() { return Vec3.m_82528_(pos).m_82520_(0.5, 0.5, 0.5); }

    /** The position the arm aims at (the game turns it into the arm's angles). */
    public Vec3 getTargetPosition() { return getInteractionPositionVector(); }

    @Nullable
    protected IItemHandler getHandler() {
        if (!cachedHandler.isPresent()) {
            BlockEntity be = level.m_7702_(pos);
            if (be == null) return null;
            cachedHandler = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        }
        return cachedHandler.orElse(null);
    }

    /** Puts the stack into the handler's slots in order; returns what did not fit. */
    public ItemStack insert(ItemStack stack, boolean simulate) {
        IItemHandler handler = getHandler();
        if (handler == null) return stack;
        for (int slot = 0; slot < handler.getSlots() && !stack.m_41619_(); slot++) stack = handler.insertItem(slot, stack, simulate);
        return stack;
    }

    /** Takes up to amount items from the first slot that gives any. */
    public ItemStack extract(int amount, boolean simulate) {
        IItemHandler handler = getHandler();
        if (handler == null) return ItemStack.f_41583_;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack taken = handler.extractItem(slot, amount, simulate);
            if (!taken.m_41619_()) return taken;
        }
        return ItemStack.f_41583_;
    }
}
