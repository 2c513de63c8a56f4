// Stand-in for Minecraft 1.20.1's NBT tag: a typed value stored in compounds and lists.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_INT = 3, TAG_COMPOUND = 10;

    byte getId();

    Tag copy();
}
