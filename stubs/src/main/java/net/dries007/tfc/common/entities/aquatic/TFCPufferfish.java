// Stand-in for TFC's TFCPufferfish: TFC's pufferfish (no freshwater fish, cod or tropical fish).
package net.dries007.tfc.common.entities.aquatic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TFCPufferfish extends LivingEntity {
    public TFCPufferfish(Level level) { super(level); }
}
