// Stand-in for Create's FallingBlockEntityAccessor. In Create it is an invoker mixin reaching FallingBlockEntity's private
// constructor; here it is a plain interface calling the stand-in's public constructor.
package com.simibubi.create.foundation.mixin.accessor;

import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface FallingBlockEntityAccessor {
    static FallingBlockEntity create$callInit(Level level, double x, double y, double z, BlockState state) {
        return new FallingBlockEntity(level, x, y, z, state);
    }
}
