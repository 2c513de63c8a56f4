// Stand-in for TFC's ForgingBonus: how well a smithed item was forged.
package net.dries007.tfc.common.capabilities.forge;

public enum ForgingBonus {
    NONE, MODEST, WELL_FORGED, EXPERT, PERFECT;

    private static final ForgingBonus[] VALUES = values();

    /** By ordinal; an unknown index gives NONE. */
    public static ForgingBonus valueOf(int i) { return i >= 0 && i < VALUES.length ? VALUES[i] : NONE; }
}
