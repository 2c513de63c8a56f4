// Stand-in for Create's AnimatedKinetics: a JEI recipe animation. A plain stand-in of rendering: a block element only
// records its state with the GuiGraphics when rendered; its place and scale matter to the real renderer alone.
package com.simibubi.create.compat.jei.category.animations;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AnimatedKinetics {
    public abstract void draw(GuiGraphics graphics, int xOffset, int yOffset);

    protected static BlockElement blockElement(BlockState state) { return new BlockElement(state); }

    public static class BlockElement {
        private final BlockState state;

        BlockElement(BlockState state) { this.state = state; }

        public BlockElement atLocal(double x, double y, double z) { return this; }

        public BlockElement scale(double scale) { return this; }

        public void render(GuiGraphics graphics) { graphics.drawBlock(state); }
    }
}
