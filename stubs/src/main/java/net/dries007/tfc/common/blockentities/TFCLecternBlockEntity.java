// Stand-in for TFC's TFCLecternBlockEntity: a Minecraft lectern (the book on it) of TFC's own type.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TFCLecternBlockEntity extends LecternBlockEntity {
    public TFCLecternBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.LECTERN.get(), pos, state); }
}
