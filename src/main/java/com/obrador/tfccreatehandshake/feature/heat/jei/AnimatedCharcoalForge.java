/*
 * Draws a charcoal forge for a recipe-viewer animation. It moves to the given slot offset at depth
 * 200, tilts by fixed angles of -15.5 and 22.5, and renders the forge with HEAT set to 2. The
 * block is scaled by 23 and raised 1.65 local units.
 */
package com.obrador.tfccreatehandshake.feature.heat.jei;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.block.state.BlockState;

public class AnimatedCharcoalForge extends AnimatedKinetics {
    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        PoseStack matrixStack = graphics.m_280168_();
        matrixStack.m_85836_();
        matrixStack.m_252880_(xOffset, yOffset, 200);
        matrixStack.m_252781_(Axis.f_252529_.m_252977_(-15.5f));
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(22.5f));

        BlockState block = TFCBlocks.CHARCOAL_FORGE.get().m_49966_().m_61124_(CharcoalForgeBlock.HEAT, 2);
        blockElement(block)
                .atLocal(0, 1.65, 0)
                .scale(23)
                .render(graphics);
        matrixStack.m_85849_();
    }

}
