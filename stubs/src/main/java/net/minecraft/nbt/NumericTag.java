// Stand-in for Minecraft 1.20.1's numeric NBT tags (byte 1, int 3, long 4, float 5), one record keyed by type id.
package net.minecraft.nbt;

public record NumericTag(byte getId, Number value) implements Tag {
    public Tag copy() { return this; }
}
