// Stand-in for TFC's AquaticCritter: a small water creature (crabs, shellfish).
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AquaticCritter extends LivingEntity {
    public AquaticCritter(Level level) { super(level); }
}
