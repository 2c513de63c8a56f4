// Stand-in for TFC's RestrictedChestContainer: the chest menu a placed TFC chest opens; its slots take only what a TFC chest takes.
package net.dries007.tfc.common.container;

import net.dries007.tfc.common.blockentities.TFCChestBlockEntity;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class RestrictedChestContainer extends ChestMenu {
    public RestrictedChestContainer(MenuType<?> type, int id, Inventory inv, Container container, int rows) {
        super(type, id, inv, container, rows);
        for (int i = 0; i < rows * 9; i++) {
            slots.set(i, new Slot(container, i) {
                @Override
                public boolean m_5857_(ItemStack stack) { return TFCChestBlockEntity.isValid(stack); }
            });
        }
    }
}
