// Stand-in for Minecraft 1.20.1's GuiGraphics: the pose stack, and a record of the block states it was asked to draw
// (nothing is rendered here).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<BlockState> drawnBlocks = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void drawBlock(BlockState state) { drawnBlocks.add(state); }

    public List<BlockState> getDrawnBlocks() { return drawnBlocks; }
}
