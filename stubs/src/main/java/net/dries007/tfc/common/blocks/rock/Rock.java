// Stand-in for TFC's Rock: three of the rocks, and the block kinds made of each rock.
package net.dries007.tfc.common.blocks.rock;

public enum Rock {
    RHYOLITE, GABBRO, BASALT;

    public enum BlockType {
        HARDENED, LOOSE, MOSSY_LOOSE, AQUEDUCT
    }
}
