// Stand-in for Create's WrapperMountedItemStorage: a mounted storage whose slots are those of a wrapped handler, and that
// opens a menu over them for a player on the contraption.
package com.simibubi.create.api.contraption.storage.item;

import com.simibubi.create.content.contraptions.Contraption;

import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class WrapperMountedItemStorage<T extends IItemHandlerModifiable> extends MountedItemStorage {
    protected T wrapped;

    protected WrapperMountedItemStorage(MountedItemStorageType<?> type, T wrapped) {
        super(type);
        this.wrapped = wrapped;
    }

    public int getSlots() { return wrapped.getSlots(); }

    public ItemStack getStackInSlot(int slot) { return wrapped.getStackInSlot(slot); }

    public void setStackInSlot(int slot, ItemStack stack) { wrapped.setStackInSlot(slot, stack); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return wrapped.insertItem(slot, stack, simulate); }

    public ItemStack extractItem(int slot, int amount, boolean simulate) { return wrapped.extractItem(slot, amount, simulate); }

    public int getSlotLimit(int slot) { return wrapped.getSlotLimit(slot); }

    public boolean isItemValid(int slot, ItemStack stack) { return wrapped.isItemValid(slot, stack); }

    /** The slots the menu shows. */
    protected IItemHandlerModifiable getHandlerForMenu(StructureTemplate.StructureBlockInfo info, Contraption contraption) { return this; }

    @Nullable
    protected abstract MenuProvider createMenuProvider(Component name, IItemHandlerModifiable handler, Predicate<Player> stillValid, Consumer<Player> onClose);

    protected void playOpeningSound(ServerLevel level, Vec3 pos) {}

    protected void playClosingSound(ServerLevel level, Vec3 pos) {}

    /** A player used the block on the contraption: opens its menu, with sounds at the block's place. False when it has no menu. */
    public boolean handleInteraction(ServerPlayer player, Contraption contraption, StructureTemplate.StructureBlockInfo info) {
        ServerLevel level = (ServerLevel) player.level();
        // The menu's place is fixed here at the anchor plus the block's local position; Create's
        // own distance check and sounds follow the moving contraption entity instead.
        Vec3 pos = Vec3.m_82528_(contraption.anchor.offset(info.f_74675_())).m_82520_(0.5, 0.5, 0.5);
        ResourceLocation id = BuiltInRegistries.f_256975_.getKey(info.f_74676_().m_60734_());
        Component name = Component.m_237115_("block." + id.getNamespace() + "." + id.getPath());
        Predicate<Player> stillValid = p -> p.level() == level && distanceSqr(p.position(), pos) <= 64;
        MenuProvider provider = createMenuProvider(name, getHandlerForMenu(info, contraption), stillValid, p -> playClosingSound(level, pos));
        if (provider == null) return false;
        player.openMenu(provider);
        playOpeningSound(level, pos);
        return true;
    }

    private static double distanceSqr(Vec3 a, Vec3 b) {
        double x = a.f_82479_ - b.f_82479_, y = a.f_82480_ - b.f_82480_, z = a.f_82481_ - b.f_82481_;
        return x * x + y * y + z * z;
    }
}
