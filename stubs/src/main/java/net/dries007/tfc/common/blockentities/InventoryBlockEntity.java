// Stand-in for TFC's InventoryBlockEntity: an item inventory, saved under "inventory", offered on every side.
package net.dries007.tfc.common.blockentities;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * load and the save method here do not call the BlockEntity super methods, so Forge's ForgeData
 * and attached-capability data are neither written nor read; Forge's own BlockEntity base methods
 * handle both.
 */
public class InventoryBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends BlockEntity {
    protected final C inventory;

    public InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, C inventory) {
        super(type, pos, state);
        this.inventory = inventory;
    }

    public void m_183515_(CompoundTag tag) { tag.m_128365_("inventory", inventory.serializeNBT()); }

    public void load(CompoundTag tag) { inventory.deserializeNBT(tag.m_128469_("inventory")); }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(capability, side);
    }
}
