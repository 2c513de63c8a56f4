/*
 * Checks the mechanical arm's interaction points on TFC devices, and that holding an arm item
 * stops a device's own use. pointAt places a block and asks Create for an interaction point there.
 * inventory reads the item handler of the block entity at a position. Host.start runs once; each
 * test instance has its own ServerLevel.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.feature.kinetics.ArmInteractionPointTypesTFC.NorthDepositOnlyArmInteractionPoint;
import com.obrador.tfccreatehandshake.feature.kinetics.ArmInteractionPointTypesTFC.TopFaceDepositOnlyArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmItem;

import java.util.List;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        Host.start();
    }

    private ArmInteractionPoint pointAt(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        // create returns null when no point type matches the block, which the last check of the
        // firepit test relies on.
        return ArmInteractionPoint.create(level, pos, level.m_8055_(pos));
    }

    private IItemHandler inventory(BlockPos pos) {
        // Asks with a null side and maps an absent capability to null; this needs a block entity
        // at pos.
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
    }

    @Test
    void forgeAndCrucibleAreDepositOnlyPointsAimedAtTheTopFace() {
        for (Block block : List.of(TFCBlocks.CHARCOAL_FORGE.get(), TFCBlocks.CRUCIBLE.get())) {
            // For pos (10, 64, -3), the expected target is the middle of the top face: 10 + 0.5,
            // 64 + 1, -3 + 0.5, giving (10.5, 65, -2.5).
            BlockPos pos = new BlockPos(10, 64, -3);
            ArmInteractionPoint point = pointAt(pos, block);
            assertInstanceOf(TopFaceDepositOnlyArmInteractionPoint.class, point);
            assertEquals(new Vec3(10.5, 65, -2.5), point.getTargetPosition());
            // Both calls run for real, since simulate is false, and each returned stack must pass
            // m_41619_. The matching firepit test confirms that insert does reach the inventory.
            assertTrue(point.insert(new ItemStack(Items.f_42414_), false).m_41619_());
            assertTrue(point.extract(1, false).m_41619_());
        }
    }

    @Test
    void firepitLikeDevicesTakeDepositsIntoTheirInventory() {
        for (RegistryObject<Block> device : List.of(TFCBlocks.FIREPIT, TFCBlocks.POT, TFCBlocks.GRILL)) {
            BlockPos pos = new BlockPos(0, 64, 0);
            ArmInteractionPoint point = pointAt(pos, device.get());
            assertInstanceOf(NorthDepositOnlyArmInteractionPoint.class, point);
            // Three of Items.f_42398_ go in, and slot 0 then holds a count of 3; extract still
            // gives back a stack passing m_41619_.
            assertTrue(point.insert(new ItemStack(Items.f_42398_, 3), false).m_41619_());
            assertEquals(3, inventory(pos).getStackInSlot(0).m_41613_());
            assertTrue(point.extract(1, false).m_41619_());
        }
        // A block with no matching point type gives null.
        assertNull(pointAt(new BlockPos(5, 64, 5), Blocks.f_50069_));
    }

    @Test
    void holdingAnArmItemFailsTheDevicesOwnUse() {
        BlockPos pos = new BlockPos(1, 64, 1);
        // All five devices use the same position. The block is reset to Blocks.f_50016_ at the end
        // of each pass, so the next device starts with no leftover block entity.
        for (RegistryObject<Block> device : List.of(TFCBlocks.FIREPIT, TFCBlocks.POT, TFCBlocks.GRILL, TFCBlocks.CRUCIBLE, TFCBlocks.CHARCOAL_FORGE)) {
            level.m_46597_(pos, device.get().m_49966_());
            // With an arm item in hand, the use must FAIL and slot 0 must stay as before, so the
            // device takes nothing.
            InteractionResult withArm = level.m_8055_(pos).m_60664_(level, Host.player(level, new ItemStack(new ArmItem())), InteractionHand.MAIN_HAND, Host.hit(pos, Direction.UP));
            assertEquals(InteractionResult.FAIL, withArm);
            assertTrue(inventory(pos).getStackInSlot(0).m_41619_());
            // With Items.f_42398_ in hand, the same use succeeds and that item lands in slot 0, so
            // the FAIL above applies only to the arm item.
            InteractionResult withStick = level.m_8055_(pos).m_60664_(level, Host.player(level, new ItemStack(Items.f_42398_)), InteractionHand.MAIN_HAND, Host.hit(pos, Direction.UP));
            assertEquals(InteractionResult.SUCCESS, withStick);
            assertEquals(Items.f_42398_, inventory(pos).getStackInSlot(0).m_41720_());
            // With ItemStack.f_41583_ in hand the result is PASS.
            assertEquals(InteractionResult.PASS, level.m_8055_(pos).m_60664_(level, Host.player(level, ItemStack.f_41583_), InteractionHand.MAIN_HAND, Host.hit(pos, Direction.UP)));
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }
}
