/*
 * Checks how the mod shapes Create's radial wrench menu for TFC blocks. Barrels and tool racks get
 * a rotation property and sluices get no menu. Aqueducts, thatch beds, bloomeries and sheet piles
 * are on the mod's own block blacklist. Create's own blacklist and property table are expected to
 * stay empty.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.feature.fix.create10794.RadialWrenchRegistry;
import com.simibubi.create.content.contraptions.wrench.RadialWrenchMenu;

import java.util.Map;
import java.util.Optional;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RadialWrenchTest {
    @BeforeAll
    static void start() {
        Host.start();
        // Create's own rotation property, registered as Create does.
        RadialWrenchMenu.registerRotationProperty(BlockStateProperties.HORIZONTAL_FACING, "Facing");
    }

    private static Optional<RadialWrenchMenu> menuFor(Block block) {
        // Gives an empty result when no menu can be made for the block's default state; each call
        // uses a fresh level.
        return RadialWrenchMenu.tryCreateFor(block.m_49966_(), BlockPos.ZERO, new ServerLevel());
    }

    @Test
    void wrenchTurnsBarrelsAndLeavesBlacklistedTFCBlocksAlone() {
        // A barrel offers its own FACING property named Facing, while a tool rack offers the
        // horizontal facing property registered above.
        assertEquals(Map.of(BarrelBlock.FACING, "Facing"), menuFor(TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.BARREL).get()).orElseThrow().getProperties());
        assertEquals(Map.of(BlockStateProperties.HORIZONTAL_FACING, "Facing"), menuFor(TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.TOOL_RACK).get()).orElseThrow().getProperties());
        // The sluice of every wood gives no menu.
        for (Wood wood : Wood.values()) assertTrue(menuFor(TFCBlocks.WOODS.get(wood).get(Wood.BlockType.SLUICE).get()).isEmpty());
        // The aqueduct of every rock is on the mod's blacklist.
        for (Rock rock : Rock.values()) assertTrue(RadialWrenchRegistry.BLOCK_BLACKLIST.contains(TFCBlocks.ROCK_BLOCKS.get(rock).get(Rock.BlockType.AQUEDUCT).getId()));
        for (var block : new net.minecraftforge.registries.RegistryObject<?>[] {TFCBlocks.THATCH_BED, TFCBlocks.BLOOMERY, TFCBlocks.SHEET_PILE})
            assertTrue(RadialWrenchRegistry.BLOCK_BLACKLIST.contains(block.getId()));
        // Both of Create's tables are empty after setup, even though a property was registered
        // above through Create's own method.
        assertTrue(RadialWrenchMenu.BLOCK_BLACKLIST.isEmpty());
        assertTrue(RadialWrenchMenu.VALID_PROPERTIES.isEmpty());
    }
}
