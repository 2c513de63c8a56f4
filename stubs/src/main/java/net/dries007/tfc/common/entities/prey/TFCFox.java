// Stand-in for TFC's TFCFox: TFC's fox, a Minecraft fox.
package net.dries007.tfc.common.entities.prey;

import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.level.Level;

public class TFCFox extends Fox {
    public TFCFox(Level level) { super(level); }
}
