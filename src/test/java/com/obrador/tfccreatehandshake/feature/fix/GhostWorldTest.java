/*
 * Tests ContraptionGhostWorld, a scratch level obtained through its static get for a given server
 * level. Each get for the same server level returns one shared instance and empties it, so
 * anything set before a get is gone afterwards. Callers therefore must not keep state across gets.
 * Block entities are made on lookup inside the scratch level. Destroying a block there drops its
 * item into the real level.
 */
package com.obrador.tfccreatehandshake.feature.fix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.feature.fix.create8907.ContraptionGhostWorld;

import net.dries007.tfc.common.blockentities.FirepitBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GhostWorldTest {
    private final ServerLevel real = new ServerLevel();
    private final BlockPos pos = new BlockPos(3, 64, 3);

    @BeforeAll
    static void start() {
        Host.start();
    }

    @Test
    void oneScratchLevelPerServerLevelEmptiedOnEachGet() {
        ContraptionGhostWorld ghost = ContraptionGhostWorld.get(real);
        assertSame(ghost, ContraptionGhostWorld.get(real));
        // A different server level gets its own scratch level.
        assertNotSame(ghost, ContraptionGhostWorld.get(new ServerLevel()));
        ghost.m_46597_(pos, Blocks.f_50069_.m_49966_());
        assertSame(Blocks.f_50069_, ghost.m_8055_(pos).m_60734_());
        // Blocks set in the scratch level do not reach the real level.
        assertTrue(real.m_8055_(pos).m_60795_());
        assertTrue(ghost.m_8055_(pos.m_7494_()).m_60795_());
        // The return value is ignored; the call is made only for its emptying effect on the shared
        // instance.
        ContraptionGhostWorld.get(real);
        assertTrue(ghost.m_8055_(pos).m_60795_());
    }

    @Test
    void blockEntitiesAreMadeOnLookupAndDestroyingDrops() {
        ContraptionGhostWorld ghost = ContraptionGhostWorld.get(real);
        ghost.m_46597_(pos, TFCBlocks.FIREPIT.get().m_49966_());
        // No block entity was set explicitly; the lookup makes one from the placed firepit.
        BlockEntity firepit = ghost.m_7702_(pos);
        assertInstanceOf(FirepitBlockEntity.class, firepit);
        // A second lookup returns the same entity rather than making a new one.
        assertSame(firepit, ghost.m_7702_(pos));
        // The entity's level is the scratch level, while the real level still has no block entity
        // at pos.
        assertSame(ghost, firepit.getLevel());
        assertNull(real.m_7702_(pos));

        assertTrue(ghost.m_7740_(pos, true, null, 512));
        assertTrue(ghost.m_8055_(pos).m_60795_());
        // The dropped item is the first entity of the real level, not of the scratch level.
        assertEquals(TFCBlocks.FIREPIT.get().m_5456_(), ((ItemEntity) real.getEntities().get(0)).getItem().m_41720_());
        // A second destroy at the now-empty position returns false.
        assertFalse(ghost.m_7740_(pos, true, null, 512));
    }
}
