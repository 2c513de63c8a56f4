/*
 * Moves the four boolean item-slot properties of PlacedItemBlock and JarsBlock states when Create
 * rotates them on a contraption. It uses RotationHelper.rotateFourGrid with the same rotation
 * ordinal that the block-entity mixins pass for their inventories.
 */
package com.obrador.tfccreatehandshake.mixin.contraption.rotation;

import com.obrador.tfccreatehandshake.util.RotationHelper;
import com.simibubi.create.api.contraption.transformable.TransformableBlock;
import com.simibubi.create.content.contraptions.StructureTransform;

import net.dries007.tfc.common.blocks.JarsBlock;
import net.dries007.tfc.common.blocks.devices.PlacedItemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = {PlacedItemBlock.class, JarsBlock.class})
public abstract class PlacedItemBlockMixin implements TransformableBlock {

    @Shadow(remap = false) @Final public static BooleanProperty[] ITEM_PROPERTIES;

    /**
     * Moves the four item slot flags along with the block's rotation.
     */
    @Override
    public BlockState transform(BlockState state, StructureTransform transform) {

        // Ordinal 0 is Rotation.NONE, so no flags move.
        if ( transform.rotation.ordinal() == 0 ) return state;

        // All four flags are read before any is written, so the reordering works on the original
        // values. The chained writes then set each property from the matching grid element.
        RotationHelper.FourGrid<Boolean> grid = RotationHelper.rotateFourGrid(
                state.m_61143_(ITEM_PROPERTIES[0]) ,
                state.m_61143_(ITEM_PROPERTIES[1]) ,
                state.m_61143_(ITEM_PROPERTIES[2]) ,
                state.m_61143_(ITEM_PROPERTIES[3]),
                transform.rotation.ordinal()
        );

        return state
                .m_61124_(ITEM_PROPERTIES[0],grid.e0())
                .m_61124_(ITEM_PROPERTIES[1],grid.e1())
                .m_61124_(ITEM_PROPERTIES[2],grid.e2())
                .m_61124_(ITEM_PROPERTIES[3],grid.e3())
        ;
    }
}
