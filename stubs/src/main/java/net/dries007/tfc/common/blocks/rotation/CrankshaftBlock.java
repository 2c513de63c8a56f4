// Stand-in for TFC's CrankshaftBlock: a two-block crankshaft: the base part and the shaft.
package net.dries007.tfc.common.blocks.rotation;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.*;

public class CrankshaftBlock extends Block {
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(PART, FACING); }

    public enum Part implements StringRepresentable {
        BASE, SHAFT;

        public String m_7912_() { return name().toLowerCase(); }
    }
}
