// Stand-in for Create's AnimatedBlazeBurner: JEI's heated-recipe animation, drawing a blaze burner at its heat level.
package com.simibubi.create.compat.jei.category.animations;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;

import net.minecraft.client.gui.GuiGraphics;

public class AnimatedBlazeBurner extends AnimatedKinetics {
    private HeatLevel heatLevel = HeatLevel.KINDLED;

    public AnimatedBlazeBurner withHeat(HeatLevel heatLevel) {
        this.heatLevel = heatLevel;
        return this;
    }

    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        // Draws only the burner block at its heat level; Create's animation also renders the blaze
        // head and its flames.
        blockElement(AllBlocks.BLAZE_BURNER.get().m_49966_().m_61124_(BlazeBurnerBlock.HEAT_LEVEL, heatLevel))
                .atLocal(0, 1.65, 0)
                .scale(23)
                .render(graphics);
        pose.m_85849_();
    }
}
