/*
 * Changes Create's wrench radial menu for TFC blocks: the barrel's FACING property can be rotated
 * under the label "Facing", and sluices of every wood, aqueducts of every rock, the thatch bed,
 * the bloomery and the sheet pile are blacklisted. registerAll must be called to apply these
 * changes.
 */
package com.obrador.tfccreatehandshake.feature.radial;

import com.simibubi.create.content.contraptions.wrench.RadialWrenchMenu;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.BarrelBlock;
import net.dries007.tfc.common.blocks.rock.Rock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public class RadialWrenchMenuTFC {
    private static void registerRotationProperty(Property<?> property, String name) {
        RadialWrenchMenu.registerRotationProperty(property, name);
    }
    /**
     * Ids that are null are skipped, so a block with no id never reaches Create's blacklist.
     */
    private static void registerBlacklistedBlock(@Nullable ResourceLocation id) {
        if (id != null) {
            RadialWrenchMenu.registerBlacklistedBlock(id);
        }
    }

    public static void registerAll() {
        registerRotationProperty(BarrelBlock.FACING, "Facing");
        TFCBlocks.WOODS.values().forEach(blocks -> {
            registerBlacklistedBlock(blocks.get(Wood.BlockType.SLUICE).getId());
        });
        TFCBlocks.ROCK_BLOCKS.values().forEach(blocks -> {
            registerBlacklistedBlock(blocks.get(Rock.BlockType.AQUEDUCT).getId());
        });
        registerBlacklistedBlock(TFCBlocks.THATCH_BED.getId());
        registerBlacklistedBlock(TFCBlocks.BLOOMERY.getId());
        registerBlacklistedBlock(TFCBlocks.SHEET_PILE.getId());
    }
}
