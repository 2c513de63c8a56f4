// Stand-in for Minecraft 1.20.1's string NBT tag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public byte getId() { return 8; }

    public Tag copy() { return this; }
}
