/*
 * Checks how Create's contraption actors treat TFC content: the seat offset for small TFC animals,
 * which blocks a saw cuts, and what a harvester leaves after cutting a crop. Host.start runs once
 * before all tests. The level is an instance field, so each test instance gets its own
 * ServerLevel.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.simibubi.create.content.contraptions.actors.harvester.HarvesterMovementBehaviour;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;

import java.util.List;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.ClimbingCropBlock;
import net.dries007.tfc.common.entities.aquatic.AquaticCritter;
import net.dries007.tfc.common.entities.aquatic.FreshwaterFish;
import net.dries007.tfc.common.entities.aquatic.Penguin;
import net.dries007.tfc.common.entities.aquatic.TFCCod;
import net.dries007.tfc.common.entities.aquatic.TFCPufferfish;
import net.dries007.tfc.common.entities.aquatic.TFCTropicalFish;
import net.dries007.tfc.common.entities.aquatic.TFCTurtle;
import net.dries007.tfc.common.entities.prey.Pest;
import net.dries007.tfc.common.entities.prey.TFCFox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ActorTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
    }

    @Test
    void seatsHoldSmallTFCAnimalsAtTheirOwnOffsets() {
        // Entities are grouped by expected offset, in sixteenths of a block: 3/16 is 0.1875, 2/16
        // is 0.125 and 4/16 is 0.25. The fox, listed in no group, must get 0, so the offsets apply
        // per type and not to every TFC entity.
        List<Entity> third = List.of(new FreshwaterFish(level), new TFCCod(level), new TFCTropicalFish(level));
        List<Entity> second = List.of(new TFCPufferfish(level), new Penguin(level));
        List<Entity> fourth = List.of(new AquaticCritter(level), new TFCTurtle(level), new Pest(level));
        third.forEach(e -> assertEquals(3 / 16d, SeatEntity.getCustomEntitySeatOffset(e)));
        second.forEach(e -> assertEquals(2 / 16d, SeatEntity.getCustomEntitySeatOffset(e)));
        fourth.forEach(e -> assertEquals(4 / 16d, SeatEntity.getCustomEntitySeatOffset(e)));
        assertEquals(0, SeatEntity.getCustomEntitySeatOffset(new TFCFox(level)));
    }

    @Test
    void sawsCutTFCPumpkinsAndMelons() {
        // All four TFC pumpkin and melon blocks, rotten ones included, must be sawable.
        for (Block block : List.of(TFCBlocks.PUMPKIN.get(), TFCBlocks.MELON.get(), TFCBlocks.ROTTEN_PUMPKIN.get(), TFCBlocks.ROTTEN_MELON.get()))
            assertTrue(SawBlockEntity.isSawable(block.m_49966_()));
        // Blocks.f_50069_ is not sawable, so the check does not simply accept every block.
        assertFalse(SawBlockEntity.isSawable(Blocks.f_50069_.m_49966_()));
        // Adding Blocks.f_50137_ to the saw's LOGS tag makes it sawable, so tag membership alone
        // decides that case. The tag change stays on the shared registry for the rest of the run.
        BuiltInRegistries.f_256975_.addToTag(SawBlockEntity.LOGS, Blocks.f_50137_);
        assertTrue(SawBlockEntity.isSawable(Blocks.f_50137_.m_49966_()));
    }

    @Test
    void harvestersTakeTheStickOffClimbingCrops() {
        HarvesterMovementBehaviour harvester = new HarvesterMovementBehaviour();
        // A grown tomato on a stick: AGE 7 and STICK true.
        BlockState grown = TFCBlocks.TOMATOES.get().m_49966_().m_61124_(ClimbingCropBlock.AGE, 7).m_61124_(ClimbingCropBlock.STICK, true);
        // Cutting must give exactly the state with AGE 0 and STICK false. assertSame works because
        // block states are shared instances.
        assertSame(grown.m_61124_(ClimbingCropBlock.AGE, 0).m_61124_(ClimbingCropBlock.STICK, false), harvester.cutCrop(level, BlockPos.ZERO, grown));
        // A block that has AGE but no STICK property shows that cutting it only resets AGE to 0
        // and never touches a property the block lacks.
        Block wheat = new Block() {
            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(ClimbingCropBlock.AGE);
            }
        };
        assertSame(wheat.m_49966_().m_61124_(ClimbingCropBlock.AGE, 0), harvester.cutCrop(level, BlockPos.ZERO, wheat.m_49966_().m_61124_(ClimbingCropBlock.AGE, 7)));
    }
}
