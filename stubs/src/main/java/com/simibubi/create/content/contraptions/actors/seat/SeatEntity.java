// Stand-in for Create's SeatEntity: the entity a seated entity rides.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SeatEntity extends Entity {
    public SeatEntity(Level level) {
        super(level);
        width = 0.25f;
        height = 0.35f;
    }

    /** How far above the seat an entity sits: entities lower than a block are raised by a quarter of what they lack. */
    public static double getCustomEntitySeatOffset(Entity entity) {
        AABB box = entity.getBoundingBox();
        double height = box.maxY - box.minY;
        return height < 1 ? (1 - height) / 4 : 0;
    }
}
