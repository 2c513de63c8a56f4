// Stand-in for TFC's TFCCod: TFC's cod, a saltwater schooling fish.
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TFCCod extends LivingEntity {
    public TFCCod(Level level) { super(level); }
}
