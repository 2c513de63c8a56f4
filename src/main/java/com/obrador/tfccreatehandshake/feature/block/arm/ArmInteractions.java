/*
 * Registers three Create mechanical-arm interaction point types under the tfc namespace, for
 * charcoal forges, crucibles and firepit-like blocks. The static field initializers create and
 * register them in declaration order the first time the class is initialized, which calling
 * registerAll() forces. Each type's canCreatePoint decides whether a position qualifies and its
 * createPoint builds the point. The firepit type builds a FirePitsPoint, which resolves its items
 * through the block entity's capability and keeps it in the inherited cachedHandler.
 */
package com.obrador.tfccreatehandshake.feature.block.arm;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.CrucibleBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class ArmInteractions {

    public static ArmInteractionPointType CHARCOAL_FORGE = register(
            ResourceLocation.fromNamespaceAndPath("tfc", "charcoal_forge"),
            new CharcoalForgeType());
    public static ArmInteractionPointType CRUCIBLE = register(
            ResourceLocation.fromNamespaceAndPath("tfc", "crucible"),
            new CrucibleType());
    public static ArmInteractionPointType FIREPITS = register(
            ResourceLocation.fromNamespaceAndPath("tfc", "firepits"),
            new FirePitsType());

    /**
     * Hands the type to Registry.m_122965_ with Create's arm interaction point registry, and
     * returns that call's result typed as T, so each field holds what the registry call gives
     * back.
     */
    private static <T extends ArmInteractionPointType> T register(ResourceLocation id, T interactionPointType) {
        return Registry.m_122965_(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE, id, interactionPointType);
    }

    public static void registerAll() {
        // method empty => just for triggering class loading
    }

    public static class CharcoalForgeType extends ArmInteractionPointType {
        /**
         * Accepts a position only when the state's m_60734_() is a CharcoalForgeBlock; level and
         * pos are not consulted.
         */
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CharcoalForgeBlock;
        }

        /**
         * Builds a plain ArmInteractionPoint; unlike the firepit type, no subclass is used.
         */
        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new ArmInteractionPoint(this, level, pos, state);
        }
    }

    public static class CrucibleType extends ArmInteractionPointType {
        /**
         * Same check as the charcoal forge type, but for CrucibleBlock.
         */
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CrucibleBlock;
        }

        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new ArmInteractionPoint(this, level, pos, state);
        }
    }


    // Note: Use this as extension only for handling firepits-like blocks with one inventory
    public static class FirePitsType extends ArmInteractionPointType {
        /**
         * m_155947_() is tested first and the && short-circuits, so the block entity at pos is
         * fetched only when that test passes.
         */
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            // is a firepit-like
            return state.m_155947_() && level.m_7702_(pos) instanceof AbstractFirepitBlockEntity;
        }

        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            // Returns the FirePitsPoint subclass so points of this type use its handler lookup.
            return new FirePitsPoint(this, level, pos, state);
        }
    }

    public static class FirePitsPoint extends ArmInteractionPoint {

        public FirePitsPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
            super(type, level, pos, state);
        }

        // The item handler is always taken from the north side of the block
        @Override
        protected IItemHandler getHandler() {
            // While cachedHandler holds no capability, the lookup is repeated on every call, so a
            // block entity that appears or gains the capability later is picked up.
            if (!cachedHandler.isPresent()) {
                BlockEntity be = level.m_7702_(pos);
                // With no block entity the method returns null and leaves cachedHandler unchanged.
                if (be == null)
                    return null;
                cachedHandler = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH);
            }
            return cachedHandler.orElse(null);
        }
    }
}
