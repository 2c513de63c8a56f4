/*
 * Builds one line for a display link from the seat at the link's source block. provideLine checks
 * in turn for a seat, a first passenger and a TFC animal, and returns EMPTY_LINE as soon as one
 * check fails. A missing seat or an empty seat therefore blanks the line instead of failing.
 * Unlike age or gender, the genetic size is written as its plain String.valueOf text, with no
 * translation.
 */
package com.obrador.tfccreatehandshake.feature.display.sources;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.SingleLineDisplaySource;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import java.util.List;

import net.dries007.tfc.common.entities.livestock.TFCAnimalProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Shows the genetic size of the first passenger on a seat at the link's source position.
 */
public class TFCAnimalSizeDisplaySource extends SingleLineDisplaySource {
    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        // The box covers only the single block at the source position, so only seats inside that
        // block are found.
        List<SeatEntity> seats = context.level().m_45976_(SeatEntity.class, new AABB(context.getSourcePos()));

        if (seats.isEmpty()) {
            return EMPTY_LINE;
        }

        // When several seats are found, only the first in the list is read.
        SeatEntity seatEntity = seats.get(0);
        List<Entity> passengers = seatEntity.m_20197_();

        if (passengers.isEmpty()) {
            return EMPTY_LINE;
        }

        // Only the first passenger counts; any others on the seat are ignored.
        Entity passenger = passengers.get(0);

        if (passenger instanceof TFCAnimalProperties animal) {
            // Passengers that are not TFC animals give an empty line.
            return Component.m_237113_(String.valueOf(animal.getGeneticSize()));
        }

        return EMPTY_LINE;
    }

    @Override
    protected String getTranslationKey() {
        return "animal_size";
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }
}
