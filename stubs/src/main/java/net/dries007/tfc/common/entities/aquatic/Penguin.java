// Stand-in for TFC's Penguin: a penguin (no turtle or aquatic critter).
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Penguin extends Animal {
    public Penguin(Level level) { super(level); }
}
