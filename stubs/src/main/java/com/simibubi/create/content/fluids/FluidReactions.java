// Stand-in for Create's FluidReactions: the block made where fluids meet at pipes, passed through a PipeCollisionEvent
// on the Forge bus (also when the fluids make nothing) and placed unless the event leaves none.
package com.simibubi.create.content.fluids;

import com.simibubi.create.api.event.PipeCollisionEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;

public class FluidReactions {
    /** Two fluid streams meeting inside pipes: water and lava make cobblestone. */
    public static void handlePipeFlowCollision(Level level, BlockPos pos, Fluid first, Fluid second) {
        boolean waterAndLava = first.m_6212_(Fluids.f_76193_) && second.m_6212_(Fluids.f_76195_) || first.m_6212_(Fluids.f_76195_) && second.m_6212_(Fluids.f_76193_);
        BlockState made = waterAndLava ? Blocks.f_50652_.m_49966_() : null;
        place(level, pos, new PipeCollisionEvent.Flow(level, pos, made));
    }

    /** A pipe spilling into a fluid in the world: water onto a lava source makes obsidian, onto other lava cobblestone; lava into water makes stone. */
    public static void handlePipeSpillCollision(Level level, BlockPos pos, Fluid pipeFluid, FluidState worldFluid) {
        Fluid world = worldFluid.m_76152_();
        BlockState made = null;
        if (pipeFluid.m_6212_(Fluids.f_76193_) && world.m_6212_(Fluids.f_76195_))
            made = (worldFluid.m_76170_() ? Blocks.f_50080_ : Blocks.f_50652_).m_49966_();
        else if (pipeFluid.m_6212_(Fluids.f_76195_) && world.m_6212_(Fluids.f_76193_))
            made = Blocks.f_50069_.m_49966_();
        place(level, pos, new PipeCollisionEvent.Spill(level, pos, made));
    }

    private static void place(Level level, BlockPos pos, PipeCollisionEvent event) {
        MinecraftForge.EVENT_BUS.post(event);
        BlockState state = event.getState();
        if (state != null) level.m_7731_(pos, state, Block.UPDATE_ALL);
    }
}
