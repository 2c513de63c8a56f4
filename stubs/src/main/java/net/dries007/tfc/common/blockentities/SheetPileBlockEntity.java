// Stand-in for TFC's SheetPileBlockEntity: the sheet on each face of a sheet pile, and its metal. The sheets are saved
// with it; their metals are known again from the sheet items when it loads.
package net.dries007.tfc.common.blockentities;

import java.util.Arrays;
import java.util.Map;

import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class SheetPileBlockEntity extends BlockEntity {
    private final ItemStack[] stacks = new ItemStack[6];
    private final Metal[] cachedMetals = new Metal[6];

    public SheetPileBlockEntity(BlockPos pos, BlockState state) {
        super(TFCBlockEntities.SHEET_PILE.get(), pos, state);
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public void addSheet(Direction face, ItemStack stack, Metal metal) {
        stacks[faceToIndex(face)] = stack;
        cachedMetals[faceToIndex(face)] = metal;
        setChanged();
    }

    private int faceToIndex(Direction face) { return face.ordinal(); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) tag.m_128365_("sheet" + i, stacks[i].m_41739_(new CompoundTag()));
    }

    /**
     * Like the save above, this does not call the BlockEntity super method, so Forge's ForgeData
     * and attached-capability data are dropped, which Forge's base load and save would keep.
     */
    @Override
    public void load(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = ItemStack.of(tag.m_128469_("sheet" + i));
            cachedMetals[i] = null;
            for (Map.Entry<Metal, RegistryObject<Item>> sheet : TFCItems.METAL_SHEETS.entrySet())
                if (stacks[i].m_41720_() == sheet.getValue().get()) cachedMetals[i] = sheet.getKey();
        }
    }
}
