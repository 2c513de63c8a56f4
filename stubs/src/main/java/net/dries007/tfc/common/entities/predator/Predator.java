// Stand-in for TFC's Predator: a hunting animal, male or female, that sleeps.
package net.dries007.tfc.common.entities.predator;

import net.dries007.tfc.common.entities.GenderedRenderAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Predator extends Animal implements GenderedRenderAnimal {
    private final boolean male;

    public Predator(Level level, boolean male) {
        super(level);
        this.male = male;
    }

    public boolean displayMaleCharacteristics() { return male; }

    public boolean displayFemaleCharacteristics() { return !male; }
}
