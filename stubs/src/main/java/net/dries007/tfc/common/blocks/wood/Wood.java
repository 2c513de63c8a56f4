// Stand-in for TFC's Wood: two of the woods, and the block kinds made of each wood.
package net.dries007.tfc.common.blocks.wood;

public enum Wood {
    OAK, ACACIA;

    public enum BlockType {
        BARREL, BOOKSHELF, CHEST, TRAPPED_CHEST, FALLEN_LEAVES, GEAR_BOX, JAR_SHELF, LECTERN, SLUICE, TOOL_RACK
    }
}
