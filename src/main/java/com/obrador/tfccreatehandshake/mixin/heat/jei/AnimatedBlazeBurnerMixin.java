/*
 * In JEI recipe screens, draws a charcoal forge animation in place of Create's animated blaze
 * burner whenever both the TFC heat sources and JEI heat display options are on.
 */
package com.obrador.tfccreatehandshake.mixin.heat.jei;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.feature.heat.jei.AnimatedCharcoalForge;
import com.simibubi.create.compat.jei.category.animations.AnimatedBlazeBurner;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnimatedBlazeBurner.class)
public abstract class AnimatedBlazeBurnerMixin {
    /**
     * HEAD injection followed by cancel skips the whole original drawing; if either option is off
     * the original draw runs as usual. A new forge renderer is built on each call.
     */
    @Inject(method = "draw", at = @At("HEAD"), cancellable = true, remap = false)
    public void draw(GuiGraphics graphics, int xOffset, int yOffset, CallbackInfo ci) {
        if((AllConfigs.server().tfcHeatSources.get() && AllConfigs.server().jeiHeatDisplay.get())) {
            new AnimatedCharcoalForge().draw(graphics, xOffset, yOffset);
            ci.cancel();
        }
    }
}
