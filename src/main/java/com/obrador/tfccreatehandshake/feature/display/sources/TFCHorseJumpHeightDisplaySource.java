/*
 * Supplies one display-link line estimating, in blocks, how high the horse on the seat at the
 * link's source position can jump. The first passenger of the first seat must be an AbstractHorse;
 * its m_30626_ value goes through a cubic and is printed to three decimals, and EMPTY_LINE is
 * returned otherwise.
 */
package com.obrador.tfccreatehandshake.feature.display.sources;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.SingleLineDisplaySource;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.phys.AABB;

public class TFCHorseJumpHeightDisplaySource extends SingleLineDisplaySource {
    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        List<SeatEntity> seats = context.level().m_45976_(SeatEntity.class, new AABB(context.getSourcePos()));

        if (seats.isEmpty()) {
            return EMPTY_LINE;
        }

        SeatEntity seatEntity = seats.get(0);
        List<Entity> passengers = seatEntity.m_20197_();

        if (passengers.isEmpty()) {
            return EMPTY_LINE;
        }

        Entity passenger = passengers.get(0);

        // Any AbstractHorse subclass passes; any other rider, living or not, gives an empty line.
        if (passenger instanceof AbstractHorse horse) {
            // Worked example: a strength of 0.7 gives -0.0623 + 1.8080 + 1.4900 - 0.3439, about
            // 2.8917, which is shown as "2.892".
            double jumpStrength = horse.m_30626_();
            // Polynomial fit converting jump strength into jump height in blocks
            return Component.m_237113_(String.format("%.3f",
                    -0.1817584952 * jumpStrength * jumpStrength * jumpStrength + 3.689713992 * jumpStrength * jumpStrength +
                            2.128599134 * jumpStrength - 0.343930367));
        }

        return EMPTY_LINE;
    }

    @Override
    protected String getTranslationKey() {
        return "horse_jump_height";
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }
}
