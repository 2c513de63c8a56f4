// Stand-in for TFC's SoilBlockType: soil block kinds (drying bricks here) and soil variants.
package net.dries007.tfc.common.blocks.soil;

public enum SoilBlockType {
    DRYING_BRICKS;

    public enum Variant {
        SILT, LOAM
    }
}
