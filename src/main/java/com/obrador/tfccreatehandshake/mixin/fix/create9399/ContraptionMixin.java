/*
 * Makes a contraption remove its blocks from the world in reverse of the order they were added.
 * After construction the blocks map is copied into a LinkedHashMap, so it iterates in insertion
 * order. At the start of removeBlocksFromWorld the map is rebuilt reversed, so the original
 * method's own loop visits the last-added block first.
 */
package com.obrador.tfccreatehandshake.mixin.fix.create9399;

import com.simibubi.create.content.contraptions.Contraption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Removes contraption blocks from the world in reverse insertion order.
 */
@Mixin(Contraption.class)
public class ContraptionMixin {

    /**
     * Use insertion-ordered LinkedHashMap so block removal can iterate in reverse.
     */
    @Shadow(remap = false)
    protected Map<BlockPos, StructureTemplate.StructureBlockInfo> blocks;

    /**
     * TAIL runs after the constructor body, so the copy starts with whatever entries blocks
     * already holds.
     */
    @Inject(method = "<init>()V", at = @At("TAIL"), remap = false)
    private void tfccreatehandshake$blocksStoredInLinkedHashMap(CallbackInfo ci) {
        blocks = new LinkedHashMap<>(blocks);
    }

    @Inject(method = "removeBlocksFromWorld", at = @At("HEAD"), remap = false)
    private void tfccreatehandshake$iterateBlocksInReverse(Level world, BlockPos offset, CallbackInfo ci) {
        // A snapshot is needed because the map is cleared before refilling. For example, order
        // A,B,C becomes C,B,A; a second call would flip it back to A,B,C.
        List<Map.Entry<BlockPos, StructureTemplate.StructureBlockInfo>> entries = new ArrayList<>(blocks.entrySet());
        Collections.reverse(entries);
        blocks.clear();
        entries.forEach(e -> blocks.put(e.getKey(), e.getValue()));
    }
}
