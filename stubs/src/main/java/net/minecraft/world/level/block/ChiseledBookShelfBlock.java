// Stand-in for Minecraft 1.20.1's ChiseledBookShelfBlock: six book slots, each occupied or not.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ChiseledBookShelfBlock extends Block {
    public static final List<BooleanProperty> f_260698_ =
            IntStream.range(0, 6).mapToObj(i -> BooleanProperty.create("slot_" + i + "_occupied")).toList();

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds no facing property, unlike Minecraft's bookshelf, which has one.
        f_260698_.forEach(builder::add);
    }
}
