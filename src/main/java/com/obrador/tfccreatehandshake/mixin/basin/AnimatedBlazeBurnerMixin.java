/*
 * On the client, replaces the blaze burner that Create's JEI animations draw with a lit TFC
 * charcoal forge. The swap happens only when both tfcHeatSources and jeiHeatDisplay are enabled in
 * the server config. With either flag off, Create's own drawing runs.
 */
package com.obrador.tfccreatehandshake.mixin.basin;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.compat.jei.category.animations.AnimatedBlazeBurner;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnimatedBlazeBurner.class)
public abstract class AnimatedBlazeBurnerMixin extends AnimatedKinetics {
	@SuppressWarnings("resource")
    @Inject(method = "draw", at = @At("HEAD"), cancellable = true, remap = false)
	public void draw(GuiGraphics graphics, int xOffset, int yOffset, CallbackInfo ci) {
        if (AllConfigs.server().tfcHeatSources.get() && AllConfigs.server().jeiHeatDisplay.get()) {
            PoseStack matrixStack = graphics.m_280168_();
            // This push is paired with the pop below; an unbalanced stack would carry the
            // translate and the two tilts, -15.5 and 22.5, into everything drawn after this
            // widget.
            matrixStack.m_85836_();
            matrixStack.m_252880_(xOffset, yOffset, 200);
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(-15.5f));
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(22.5f));
            // The forge is drawn from its default state with the HEAT property set to 2, raised by
            // 1.65 and scaled by 23.
            blockElement(
                TFCBlocks.CHARCOAL_FORGE.get().m_49966_().m_61124_(CharcoalForgeBlock.HEAT, 2))
                .atLocal(0, 1.65, 0).scale(23).render(graphics);
            matrixStack.m_85849_();
            // Cancelling only after the pop skips the original blaze burner render without leaving
            // the pose stack changed.
            ci.cancel();
        }
	}
}
