// Stand-in for TFC's AbstractFirepitBlockEntity: a firepit-like device whose temperature moves each server tick
// towards its fuel's burn temperature while lit, else towards 0 (fuel is given by burn(); fuel items are not modelled).
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class AbstractFirepitBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends InventoryBlockEntity<C> {
    protected float temperature;
    protected float burnTemperature;

    protected AbstractFirepitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, C inventory) { super(type, pos, state, inventory); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFirepitBlockEntity<?> firepit) {
        // No bellows and no weather here: no air, no rain.
        firepit.temperature = HeatCapability.adjustDeviceTemp(firepit.temperature, state.m_61143_(FirepitBlock.LIT) ? firepit.burnTemperature : 0, 0, false);
        firepit.setChanged();
    }

    public float getTemperature() { return temperature; }

    /** Gives it fuel that burns at this temperature while lit. */
    public void burn(float burnTemperature) { this.burnTemperature = burnTemperature; }
}
