// Stand-in for TFC's FreshwaterFish: a freshwater fish.
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FreshwaterFish extends LivingEntity {
    public FreshwaterFish(Level level) { super(level); }
}
