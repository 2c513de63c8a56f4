/*
 * Registers three arm interaction point types with Create under the "tfc" namespace, covering
 * charcoal forges, crucibles and firepit block entities. Each type tests a block with
 * canCreatePoint and then builds a deposit-only point through createPoint. Forges and crucibles
 * get a point whose target is above the block. Firepits get a point that fetches the block
 * entity's item handler for its north side. Registration happens in the static initializer, so the
 * types exist only once this class has been initialized.
 */
package com.obrador.tfccreatehandshake.feature.kinetics;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.AllArmInteractionPointTypes;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class ArmInteractionPointTypesTFC {
    /**
     * Adds the type to Create's arm interaction point registry under the given id in the "tfc"
     * namespace, so the ids used below must not repeat.
     */
    private static <T extends ArmInteractionPointType> void register(String id, T type) {
        Registry.m_122965_(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE, ResourceLocation.fromNamespaceAndPath("tfc", id), type);
    }

    static {
        // These run once, when the class is initialized, so all three types are registered before
        // anything else in this class is used.
        register("charcoal_forge", new CharcoalForgeType());
        register("crucible", new CrucibleType());
        register("firepits", new FirePitsType());
    }

    /**
     * Left empty on purpose: calling a static method forces class initialization, which runs the
     * static registration block above.
     */
    static public void registerAll() {}

    public static class CharcoalForgeType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CharcoalForgeBlock;
        }
        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new TopFaceDepositOnlyArmInteractionPoint(this, level, pos, state);
        }
    }

    public static class CrucibleType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CrucibleBlock;
        }
        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new TopFaceDepositOnlyArmInteractionPoint(this, level, pos, state);
        }
    }

    public static class FirePitsType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            // Unlike the other two types, this one also checks the block entity at pos, so any
            // firepit-style block whose entity extends AbstractFirepitBlockEntity qualifies.
            return state.m_155947_() && level.m_7702_(pos) instanceof AbstractFirepitBlockEntity;
        }
        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new NorthDepositOnlyArmInteractionPoint(this, level, pos, state);
        }
    }

    static public class TopFaceDepositOnlyArmInteractionPoint extends AllArmInteractionPointTypes.DepositOnlyArmInteractionPoint {
        public TopFaceDepositOnlyArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
            super(type, level, pos, state);
        }
        /**
         * The arm aims at the block position offset by (0.5, 1, 0.5), the centre of the block's
         * top face.
         */
        protected Vec3 getInteractionPositionVector() {
            return Vec3.m_82528_(pos).m_82520_(0.5, 1, 0.5);
        }
    }

    static public class NorthDepositOnlyArmInteractionPoint extends AllArmInteractionPointTypes.DepositOnlyArmInteractionPoint {
        public NorthDepositOnlyArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
            super(type, level, pos, state);
        }
        protected IItemHandler getHandler() {
            // An empty cache is queried again on every call, and a missing block entity returns
            // null without caching anything, so the handler can be found later once the entity
            // exists.
            if (!cachedHandler.isPresent()) {
                BlockEntity be = level.m_7702_(pos);
                if (be == null)
                    return null;
                cachedHandler = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH);
            }

            return cachedHandler.orElse(null);
        }
    }
}
