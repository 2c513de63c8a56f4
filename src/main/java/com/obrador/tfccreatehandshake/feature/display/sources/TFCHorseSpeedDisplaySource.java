/*
 * Supplies one display-link line with the speed, in blocks per second, of the horse on the seat at
 * the link's source position. It reads the f_22279_ attribute of the first passenger of the first
 * seat through m_21133_, scales it by a fixed factor and prints three decimals; no seat, no rider
 * or a rider that is not a horse yields EMPTY_LINE.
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.phys.AABB;

public class TFCHorseSpeedDisplaySource extends SingleLineDisplaySource {
    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        List<SeatEntity> seats = context.level().m_45976_(SeatEntity.class, new AABB(context.getSourcePos()));

        if (seats.isEmpty()) {
            return EMPTY_LINE;
        }

        SeatEntity seatEntity = seats.get(0);
        // Only index 0 of the passenger list is checked, so a horse in a later slot is not found.
        List<Entity> passengers = seatEntity.m_20197_();

        if (passengers.isEmpty()) {
            return EMPTY_LINE;
        }

        Entity passenger = passengers.get(0);

        if (passenger instanceof AbstractHorse horse) {
            // Example: an attribute value of 0.225 times 43.17 gives 9.71325, shown as "9.713".
            double movementSpeed = horse.m_21133_(Attributes.f_22279_);
            // Scale the movement speed attribute to blocks per second
            return Component.m_237113_(String.format("%.3f", movementSpeed * 43.17));
        }

        return EMPTY_LINE;
    }

    @Override
    protected String getTranslationKey() {
        return "horse_speed";
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }
}
