// Stand-in for TFC's TFCTropicalFish: TFC's tropical fish.
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TFCTropicalFish extends LivingEntity {
    public TFCTropicalFish(Level level) { super(level); }
}
