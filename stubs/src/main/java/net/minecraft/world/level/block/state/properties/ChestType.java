// Stand-in for Minecraft 1.20.1's ChestType: a single chest or one half of a double chest.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum ChestType implements StringRepresentable {
    SINGLE, LEFT, RIGHT;

    public ChestType m_61486_() {
        return this == SINGLE ? SINGLE : this == LEFT ? RIGHT : LEFT;
    }

    public String m_7912_() { return name().toLowerCase(); }
}
