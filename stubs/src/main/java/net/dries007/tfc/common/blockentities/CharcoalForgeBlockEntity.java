// Stand-in for TFC's CharcoalForgeBlockEntity: a forge whose temperature moves each server tick towards its
// fuel's burn temperature while lit (HEAT above 0), else towards 0 (fuel is given by burn(); fuel items are not modelled).
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class CharcoalForgeBlockEntity extends InventoryBlockEntity<ItemStackHandler> {
    protected float temperature;
    protected float burnTemperature;

    public CharcoalForgeBlockEntity(BlockPos pos, BlockState state) { super(TFCBlockEntities.CHARCOAL_FORGE.get(), pos, state, new ItemStackHandler(10)); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CharcoalForgeBlockEntity forge) {
        // No bellows and no weather here: no air, no rain.
        forge.temperature = HeatCapability.adjustDeviceTemp(forge.temperature, state.m_61143_(CharcoalForgeBlock.HEAT) > 0 ? forge.burnTemperature : 0, 0, false);
        forge.setChanged();
    }

    public float getTemperature() { return temperature; }

    /** Gives it fuel that burns at this temperature while lit. */
    public void burn(float burnTemperature) { this.burnTemperature = burnTemperature; }

    /** Lights a cold forge: its HEAT goes to 2. False when it was lit already or is in no level. */
    public boolean light(BlockState state) {
        if (f_58857_ == null || state.m_61143_(CharcoalForgeBlock.HEAT) > 0) return false;
        return f_58857_.m_7731_(worldPosition, state.m_61124_(CharcoalForgeBlock.HEAT, 2), Block.UPDATE_ALL);
    }
}
