// Stand-in for TFC's Pest: a small prey animal (rats and the like).
package net.dries007.tfc.common.entities.prey;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Pest extends Animal {
    public Pest(Level level) { super(level); }
}
