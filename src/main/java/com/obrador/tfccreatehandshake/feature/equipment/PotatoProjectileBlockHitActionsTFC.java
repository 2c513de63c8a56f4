/*
 * Adds a potato-cannon block-hit action that puts a block at placePos, which is derived from the
 * struck position and face. Loading the class runs its static block, which registers the codec as
 * tfc:place_block_on_ground. registerAll has an empty body, so calling it only triggers that
 * loading. execute sets the block directly on an UP-face hit and spawns a falling block on any
 * other face, and it swaps in a rotted block when the food is spoiled.
 */
package com.obrador.tfccreatehandshake.feature.equipment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.foundation.mixin.accessor.FallingBlockEntityAccessor;

import net.dries007.tfc.common.blocks.crop.DecayingBlock;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class PotatoProjectileBlockHitActionsTFC {

    static {
        register("place_block_on_ground", PlaceBlockOnGround.CODEC);
    }

    private static void register (String name, Codec<? extends PotatoProjectileBlockHitAction> codec) {
        // The name becomes the path of a tfc-namespaced id in Create's
        // POTATO_PROJECTILE_BLOCK_HIT_ACTION registry.
        Registry.m_122965_(CreateBuiltInRegistries.POTATO_PROJECTILE_BLOCK_HIT_ACTION, ResourceLocation.fromNamespaceAndPath("tfc", name), codec);
    }

    public static void registerAll () {}

    public record PlaceBlockOnGround (Holder<Block> block) implements PotatoProjectileBlockHitAction {

        /**
         * Encodes the record as a single "block" field using the m_206110_ codec of
         * BuiltInRegistries.f_256975_, and decodes back through the canonical constructor.
         */
        public static final Codec<PlaceBlockOnGround> CODEC = RecordCodecBuilder
                .create(i -> i
                        .group(BuiltInRegistries.f_256975_.m_206110_()
                                .fieldOf("block")
                                .forGetter(PlaceBlockOnGround::block))
                        .apply(i, PlaceBlockOnGround::new));

        /**
         * Lets callers pass a plain Block; getDelegateOrThrow throws if Forge's block registry has
         * no delegate for it.
         */
        public PlaceBlockOnGround (Block block) {
            this(ForgeRegistries.BLOCKS.getDelegateOrThrow(block));
        }

        @Override
        public boolean execute(LevelAccessor world, ItemStack projectile, BlockHitResult ray) {
            if (world instanceof Level level) {
                // When m_5776_ is true, the hit is reported as handled and nothing changes.
                if (level.m_5776_()) {
                    return true;
                }

                BlockPos pos = ray.m_82425_();
                if (!level.m_46749_(pos)) return true;

                Direction face = ray.m_82434_();
                BlockPos placePos = pos.m_121945_(face);
                // This is the only path that returns false: the state at placePos fails m_247087_,
                // so nothing is placed.
                if (!level.m_8055_(placePos).m_247087_()) return false;

                Block block = this.block().m_203334_();
                BlockState stateToPlace = block.m_49966_();
                // Only a DecayingBlock looks at the projectile's food: a missing food capability
                // or a rotten one switches to the m_49966_ state of getRottedBlock.
                if (block instanceof DecayingBlock decayingBlock){
                    IFood food = FoodCapability.get(projectile);
                    if (food == null || food.isRotten()) {
                        stateToPlace = decayingBlock.getRottedBlock().m_49966_();
                    }
                }

                if (face == Direction.UP) {

                    world.m_7731_(placePos, stateToPlace, Block.UPDATE_ALL);

                    // m_6402_ runs only when the projectile matches the block's own item, and it
                    // is passed a null placer.
                    if (projectile.m_150930_(block.m_5456_())) {
                        block.m_6402_(level, placePos, stateToPlace, null, projectile);
                    }
                    return true;
                }

                // Example: an f_82480_ of 64.3 gives 63.8. If m_46859_ is false for m_7494_ of
                // placePos (y 64), the min keeps 63.8; if it is false for m_7495_, the max lifts
                // it to 64.0.
                double yPos = ray.m_82450_().f_82480_ - .5;

                if (!level.m_46859_(placePos.m_7494_()))
                    yPos = Math.min(yPos, placePos.m_123342_());
                if (!level.m_46859_(placePos.m_7495_()))
                    yPos = Math.max(yPos, placePos.m_123342_());

                FallingBlockEntity falling = FallingBlockEntityAccessor.create$callInit(level,
                        placePos.m_123341_() + .5, yPos, placePos.m_123343_() + .5,
                        stateToPlace);

                // Without a matching item, f_31944_ and f_31943_ are left untouched. With one,
                // f_31944_ gets a new tag; for a DecayingBlock that tag holds an "item" entry
                // saved from m_255036_(1) of the projectile.
                if (projectile.m_150930_(block.m_5456_())) {
                    CompoundTag teData = new CompoundTag();
                    if (block instanceof DecayingBlock){
                        teData.m_128365_("item", projectile.m_255036_(1).m_41739_(new CompoundTag()));
                    }
                    falling.f_31944_ = teData;
                    falling.f_31943_ = false;
                }

                level.m_7967_(falling);
            }

            // A world that is not a Level skips all the work and also returns true.
            return true;
        }

        @Override
        public Codec<? extends PotatoProjectileBlockHitAction> codec() {
            return CODEC;
        }

    }

}
