/*
 * Tests a potato cannon block-hit action of type tfc:place_block_on_ground, decoded from JSON
 * through Create's action codec. Each test decodes an action naming a block id and runs it against
 * a hit through one of two helpers. hitTop aims at the top face of ground, and the block is
 * expected above ground. hitSide aims at the east face, and a falling block entity is expected.
 * Rotten or non-food projectiles switch the placed block to its rotted form. The test melon block
 * and its food item are registered once before all tests.
 */
package com.obrador.tfccreatehandshake.feature.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.obrador.tfccreatehandshake.Host;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.DecayingBlock;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoCannonTest {
    /** A decaying block whose item is a TFC food, rotting into the rotten melon. */
    private static final DecayingBlock MELON = new DecayingBlock(() -> TFCBlocks.ROTTEN_MELON.get());
    /**
     * Set once in start and shared by all tests.
     */
    private static BlockItem melonItem;
    private final ServerLevel level = new ServerLevel();
    /**
     * Target block; top hits act on the position above it.
     */
    private final BlockPos ground = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        Host.start();
        ResourceLocation id = new ResourceLocation("test", "melon");
        // The block gets the same test:melon id as the item; this id is what the JSON actions and
        // the falling block's item data name.
        Registry.m_122965_(BuiltInRegistries.f_256975_, id, MELON);
        melonItem = Registry.m_122965_(BuiltInRegistries.ITEM, id, new BlockItem(MELON) {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
                // Every melon stack carries this food handler, so FoodCapability.get in the rot
                // test finds one.
                return new FoodHandler(new FoodData(new float[5], 100));
            }
        });
    }

    private static PotatoProjectileBlockHitAction action(String block) {
        // The JSON is built by string concatenation; the type key selects the TFC action, and
        // block is the id of the block to place.
        return PotatoProjectileBlockHitAction.CODEC.parse(JsonParser.parseString("{\"type\": \"tfc:place_block_on_ground\", \"block\": \"" + block + "\"}"));
    }

    private boolean hitTop(LevelAccessor level, String block, ItemStack projectile) {
        // The level is a parameter so the client-level test can use the same helper.
        return action(block).execute(level, projectile, Host.hit(ground, Direction.UP));
    }

    private FallingBlockEntity hitSide(String block, ItemStack projectile) {
        // The hit point is on the east face of ground at height 64.8, and the action must report
        // success.
        assertTrue(action(block).execute(level, projectile, new BlockHitResult(new Vec3(1, 64.8, 0.5), Direction.EAST, ground, false)));
        // The newest entity in the level is taken to be the one the hit spawned.
        return (FallingBlockEntity) level.getEntities().get(level.getEntities().size() - 1);
    }

    @Test
    void decodedActionPlacesTheBlockOnTopOrDropsItBesideTheHitFace() {
        level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        // The decoded action is the PlaceBlockOnGround record, and its block holder resolves to
        // the registered MELON.
        assertSame(MELON, ((PotatoProjectileBlockHitActionsTFC.PlaceBlockOnGround) action("test:melon")).block().m_203334_());
        assertTrue(hitTop(level, "test:melon", new ItemStack(melonItem)));
        assertSame(MELON.m_49966_(), level.m_8055_(ground.m_7494_()));
        // The placed block's item handler holds the melon item in slot 0.
        assertEquals(melonItem, level.m_7702_(ground.m_7494_()).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null).getStackInSlot(0).m_41720_());

        // The block at ground offset (1, 1, 0) takes up the space above the column east of ground.
        level.m_46597_(ground.offset(1, 1, 0), Blocks.f_50069_.m_49966_());
        FallingBlockEntity falling = hitSide("test:melon", new ItemStack(melonItem, 3));
        // The falling block is centred at x 1.5, z 0.5 in the column east of ground, at y 64.
        assertEquals(new Vec3(1.5, 64, 0.5), falling.position());
        assertSame(MELON.m_49966_(), falling.getBlockState());
        assertEquals("test:melon", falling.f_31944_.m_128469_("item").m_128461_("id"));
        // A stack of 3 puts only one item into the falling block's data.
        assertEquals(1, falling.f_31944_.m_128469_("item").getByte("Count"));
        assertFalse(falling.f_31943_);

        level.m_46597_(ground.offset(1, 1, 0), Blocks.f_50016_.m_49966_());
        // With the spot at (1, 65, 0) cleared, the falling block starts at 64.3 instead of the 64
        // seen while that spot was taken.
        assertEquals(64.3, hitSide("minecraft:cobblestone", new ItemStack(Blocks.f_50652_)).position().f_82480_, 1e-9);
        // A block-item projectile gives an empty but present tag, while the non-block item on the
        // next line gives none.
        assertTrue(hitSide("minecraft:cobblestone", new ItemStack(Blocks.f_50652_)).f_31944_.isEmpty());
        assertNull(hitSide("minecraft:cobblestone", new ItemStack(Items.f_42398_)).f_31944_);
    }

    @Test
    void rottenOrNonFoodProjectilesPlaceTheRottedBlock() {
        // Calendar time 1000, with a creation date of 900, makes this stack rotten under the
        // melon's food data.
        Calendars.setTicks(1000);
        ItemStack rotten = new ItemStack(melonItem);
        FoodCapability.get(rotten).setCreationDate(900);
        assertTrue(hitTop(level, "test:melon", rotten));
        assertSame(TFCBlocks.ROTTEN_MELON.get(), level.m_8055_(ground.m_7494_()).m_60734_());

        level.m_46597_(ground.m_7494_(), Blocks.f_50016_.m_49966_());
        // A pumpkin block item serves as the non-food projectile, and its rotted block is placed.
        assertTrue(hitTop(level, "tfc:pumpkin", new ItemStack(TFCBlocks.PUMPKIN.get())));
        assertSame(TFCBlocks.ROTTEN_PUMPKIN.get(), level.m_8055_(ground.m_7494_()).m_60734_());
    }

    @Test
    void nothingIsPlacedOnTheClientOrWhereTheSpaceIsTaken() {
        var client = Host.clientLevel();
        // On the client the action still returns true, and the check below shows nothing was
        // placed above ground.
        assertTrue(hitTop(client, "test:melon", new ItemStack(melonItem)));
        assertTrue(client.m_46859_(ground.m_7494_()));

        level.m_46597_(ground.m_7494_(), Blocks.f_50069_.m_49966_());
        // With the space above ground taken, the action returns false, keeps the existing block
        // and spawns no entity.
        assertFalse(hitTop(level, "test:melon", new ItemStack(melonItem)));
        assertSame(Blocks.f_50069_, level.m_8055_(ground.m_7494_()).m_60734_());
        assertEquals(0, level.getEntities().size());
    }
}
