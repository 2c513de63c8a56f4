// Stand-in for TFC's SheetPileBlockEntity: the sheet on each face of a sheet pile, and its metal.
package net.dries007.tfc.common.blockentities;

import java.util.Arrays;

import net.dries007.tfc.util.Metal;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SheetPileBlockEntity extends BlockEntity {
    private final ItemStack[] stacks = new ItemStack[6];
    private final Metal[] cachedMetals = new Metal[6];

    public SheetPileBlockEntity(BlockPos pos, BlockState state) {
        super(TFCBlockEntities.SHEET_PILE.get(), pos, state);
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public void addSheet(Direction face, ItemStack stack, Metal metal) {
        stacks[faceToIndex(face)] = stack;
        cachedMetals[faceToIndex(face)] = metal;
        setChanged();
    }

    private int faceToIndex(Direction face) { return face.ordinal(); }
}
