// Stand-in for Minecraft 1.20.1's NBT tag: a typed value stored in compounds and lists.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
