// Stand-in for TFC's DirectionPropertyBlock: a block with one connection flag per side.
package net.dries007.tfc.common.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public interface DirectionPropertyBlock {
    BooleanProperty DOWN = BooleanProperty.create("down");
    BooleanProperty UP = BooleanProperty.create("up");
    BooleanProperty NORTH = BooleanProperty.create("north");
    BooleanProperty SOUTH = BooleanProperty.create("south");
    BooleanProperty WEST = BooleanProperty.create("west");
    BooleanProperty EAST = BooleanProperty.create("east");

    /** In the order of Direction's constants. */
    BooleanProperty[] PROPERTIES = {DOWN, UP, NORTH, SOUTH, WEST, EAST};

    static BooleanProperty getProperty(Direction direction) { return PROPERTIES[direction.ordinal()]; }
}
