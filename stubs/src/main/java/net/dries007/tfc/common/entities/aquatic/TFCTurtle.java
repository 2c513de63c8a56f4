// Stand-in for TFC's TFCTurtle: TFC's sea turtle.
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class TFCTurtle extends Animal {
    public TFCTurtle(Level level) { super(level); }
}
