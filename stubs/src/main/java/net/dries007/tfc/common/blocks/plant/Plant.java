// Stand-in for TFC's Plant: the plants (one here, a vine).
package net.dries007.tfc.common.blocks.plant;

public enum Plant {
    JUNGLE_VINES
}
