// Stand-in for Minecraft 1.20.1's VineBlock: one flag per face the vine covers (up, north, east, south, west).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    public static final BooleanProperty f_57833_ = BooleanProperty.create("up");
    public static final BooleanProperty f_57834_ = BooleanProperty.create("north");
    public static final BooleanProperty f_57835_ = BooleanProperty.create("east");
    public static final BooleanProperty f_57836_ = BooleanProperty.create("south");
    public static final BooleanProperty f_57837_ = BooleanProperty.create("west");

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(f_57833_, f_57834_, f_57835_, f_57836_, f_57837_);
    }
}
