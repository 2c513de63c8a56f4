// Stand-in for Minecraft 1.20.1's AbstractHorse: its jump strength is an attribute.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal {
    public AbstractHorse(Level level) { super(level); }

    public double m_30626_() { return m_21133_(Attributes.JUMP_STRENGTH); }
}
