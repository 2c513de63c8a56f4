// Stand-in for Create's SeatBlock: a seat; an entity sat on it rides a new seat entity there.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class SeatBlock extends Block {
    public static void sitDown(Level level, BlockPos pos, Entity entity) {
        SeatEntity seat = new SeatEntity(level);
        seat.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(seat);
        entity.startRiding(seat);
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_() + SeatEntity.getCustomEntitySeatOffset(entity), pos.m_123343_() + 0.5);
    }
}
