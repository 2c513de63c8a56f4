// Stand-in for Minecraft 1.20.1's DyeColor: a few of the dye colours (the game has sixteen).
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE, RED, BLUE;

    public String m_7912_() { return name().toLowerCase(); }
}
