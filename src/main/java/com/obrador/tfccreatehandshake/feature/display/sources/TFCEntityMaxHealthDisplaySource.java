/*
 * Supplies one display-link line with the m_21233_ value, labelled entity_max_health, of the first
 * passenger on the first seat at the link's source position. The seat and passenger lookup matches
 * the health source, with EMPTY_LINE for each missing step or for a rider that is not living.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class TFCEntityMaxHealthDisplaySource extends SingleLineDisplaySource {
    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        List<SeatEntity> seats = context.level().m_45976_(SeatEntity.class, new AABB(context.getSourcePos()));

        if (seats.isEmpty()) {
            return EMPTY_LINE;
        }

        // When several seats share the source position, list order alone decides which one is
        // read.
        SeatEntity seatEntity = seats.get(0);
        List<Entity> passengers = seatEntity.m_20197_();

        if (passengers.isEmpty()) {
            return EMPTY_LINE;
        }

        Entity passenger = passengers.get(0);

        if (passenger instanceof LivingEntity entity) {
            // Printed with no decimals using half-up rounding, so 20.0 shows as "20" and 12.5 as
            // "13".
            return Component.m_237113_(String.format("%.0f", entity.m_21233_()));
        }

        return EMPTY_LINE;
    }

    @Override
    protected String getTranslationKey() {
        return "entity_max_health";
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }
}
