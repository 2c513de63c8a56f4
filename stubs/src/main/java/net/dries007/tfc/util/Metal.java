// Stand-in for TFC's Metal: two metals (copper, with a lamp, and bismuth) and the block kinds made of metals.
package net.dries007.tfc.util;

public enum Metal {
    COPPER(true), BISMUTH(false);

    private final boolean hasLamp;

    Metal(boolean hasLamp) { this.hasLamp = hasLamp; }

    public boolean hasLamp() { return hasLamp; }

    public enum BlockType {
        BLOCK, LAMP
    }
}
