// Stand-in for TFC's DecayingBlock: a food block that keeps the item it was placed from, and its rotten form.
package net.dries007.tfc.common.blocks.crop;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class DecayingBlock extends Block implements EntityBlock {
    private final Supplier<Block> rotted;

    public DecayingBlock(Supplier<Block> rotted) { this.rotted = rotted; }

    public Block getRottedBlock() { return rotted.get(); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return TFCBlockEntities.DECAYING.get().create(pos, state); }

    /** The block keeps one of the item it was placed from (its food data goes with it). */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null)
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().ifPresent(inventory -> inventory.insertItem(0, stack.m_255036_(1), false));
    }
}
