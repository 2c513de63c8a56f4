/*
 * Keeps a TFC chest's items inside a Create contraption while it moves. When the chest is mounted,
 * its handler is copied into a TFCRestrictedItemStackHandler, whose slots accept only what
 * TFCChestBlockEntity.isValid allows. CODEC saves and loads that inner handler through ItemSlots.
 * When the chest is unmounted, the items are written back into the block entity. When a player
 * opens the storage, getHandlerForMenu looks for a matching neighbour half to form a double chest,
 * and createMenuProvider builds the screen from the result.
 */
package com.obrador.tfccreatehandshake.feature.contraption.storage;

import com.obrador.tfccreatehandshake.feature.contraption.MountedStoragesTFC;
import com.obrador.tfccreatehandshake.feature.contraption.storage.menu.MountedStorageMenusTFC;
import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.foundation.item.ItemHelper;
import com.simibubi.create.foundation.item.ItemSlots;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.dries007.tfc.common.blocks.wood.TFCChestBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TFCChestMountedStorage
        extends WrapperMountedItemStorage<TFCChestMountedStorage.TFCRestrictedItemStackHandler>
{
    /**
     * Decoding passes the decoded handler to the one-argument constructor, so the type is always
     * MountedStoragesTFC.CHEST and the slots are copied once more. Encoding returns the wrapped
     * handler.
     */
    public static final Codec<TFCChestMountedStorage> CODEC =
            TFCRestrictedItemStackHandler.CODEC.xmap(TFCChestMountedStorage::new, w -> w.wrapped);

    public TFCChestMountedStorage(MountedItemStorageType<?> type, IItemHandler handler)
    {
        // The stacks go into a newly built handler rather than wrapping the given one, so later
        // edits to this storage never change that handler's slots.
        super(type, copyToTFCRestrictedItemStackHandler(handler));
    }

    public TFCChestMountedStorage(IItemHandler handler)
    {
        // Both CODEC and TFCChestMountedStorageType.mount use this constructor.
        this(MountedStoragesTFC.CHEST, handler);
    }

    public static TFCRestrictedItemStackHandler copyToTFCRestrictedItemStackHandler(IItemHandler handler)
    {
        var copy = new TFCRestrictedItemStackHandler(handler.getSlots());
        // setStackInSlot does not go through isItemValid, so every stack, including ones the
        // restriction would refuse, is carried across.
        for (var i = 0; i < handler.getSlots(); i++)
            copy.setStackInSlot(i, handler.getStackInSlot(i).m_41777_());
        return copy;
    }

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, @Nullable BlockEntity be)
    {
        // Items are written back only when the block entity is a Container with the same slot
        // count. For example, a 27-slot storage returned to a 54-slot container copies nothing and
        // leaves the items where they are.
        if (be instanceof Container container && getSlots() == container.m_6643_())
        {
            ItemHelper.copyContents(this, new InvWrapper(container));
        }
    }

    @Override
    protected IItemHandlerModifiable getHandlerForMenu(StructureTemplate.StructureBlockInfo info, Contraption contraption)
    {
        var state = info.f_74676_();
        // Handle double chests
        var type = state.m_61143_(TFCChestBlock.f_51479_);
        // A single chest gives a menu over this half alone.
        if (type == ChestType.SINGLE)
        {
            return this;
        }

        var facing = state.m_61143_(TFCChestBlock.f_51478_);
        var connectedDirection = TFCChestBlock.m_51584_(state);
        // The neighbour is found by moving from this block's position toward connectedDirection,
        // in the contraption's own block coordinates.
        var otherHalfPos = info.f_74675_().m_121945_(connectedDirection);
        var otherHalf = getOtherHalf(contraption, otherHalfPos, state.m_60734_(), facing, type);

        // If there is no matching neighbour, or it has no mounted storage, the menu falls back to
        // this half alone.
        if (otherHalf == null)
            return this;

        // The RIGHT half always comes first. So when the two halves are one RIGHT and one other
        // type, opening either side gives the same slot order.
        if (type == ChestType.RIGHT)
            return new CombinedInvWrapper(this, otherHalf);
        else
            return new CombinedInvWrapper(otherHalf, this);
    }

    @Nullable
    protected MountedItemStorage getOtherHalf(
            Contraption contraption, BlockPos localPos, Block block,
            Direction thisFacing, ChestType thisType)
    {
        var info = contraption.getBlocks().get(localPos);
        if (info == null)
            return null;

        var state = info.f_74676_();
        // The neighbour must be the same Block as this half, not just any chest.
        if (!state.m_60713_(block))
            return null;

        var facing = state.m_61143_(TFCChestBlock.f_51478_);
        var type = state.m_61143_(TFCChestBlock.f_51479_);

        // Facing must match, and the type must equal thisType.m_61486_(). Even then the result is
        // null if nothing is mounted at that position, and it may be any MountedItemStorage.
        return facing == thisFacing && type == thisType.m_61486_()
                ? contraption.getStorage().getMountedItems().storages.get(localPos)
                : null;
    }

    @Override
    @Nullable
    protected MenuProvider createMenuProvider(Component name, IItemHandlerModifiable handler,
                                              Predicate<Player> stillValid, Consumer<Player> onClose)
    {
        // The handler passed in may be a CombinedInvWrapper that spans both halves.
        return MountedStorageMenusTFC.createTFCGeneric(name, handler, stillValid, onClose);
    }

    @Override
    protected void playOpeningSound(ServerLevel level, Vec3 pos)
    {
        level.m_5594_(null, BlockPos.m_274446_(pos), SoundEvents.f_11749_, SoundSource.BLOCKS, 0.75F, 1f);
    }

    @Override
    protected void playClosingSound(ServerLevel level, Vec3 pos)
    {
        // This uses the same source, category and 0.75F and 1f values as the opening sound; only
        // the sound event differs.
        level.m_5594_(null, BlockPos.m_274446_(pos), SoundEvents.f_11747_, SoundSource.BLOCKS, 0.75F, 1f);
    }

    // Only accepts items that a TFC chest accepts
    public static class TFCRestrictedItemStackHandler extends ItemStackHandler
    {
        /**
         * The codec is built from a supplier passed to ExtraCodecs.m_184415_. Decoding makes a
         * handler sized by the int constructor, and encoding reads it back with
         * ItemSlots.fromHandler.
         */
        public static final Codec<TFCRestrictedItemStackHandler> CODEC = ExtraCodecs.m_184415_(() ->
                ItemSlots.CODEC.xmap(
                        s -> s.toHandler(TFCRestrictedItemStackHandler::new),
                        ItemSlots::fromHandler
                )
        );
        public TFCRestrictedItemStackHandler(int slots)
        {
            super(slots);
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack)
        {
            // The slot index is ignored, so every slot uses the same check. This check applies to
            // insertion paths, not to setStackInSlot.
            return TFCChestBlockEntity.isValid(stack);
        }
    }
}
