// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: the slots a menu shows (SRG names where called).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    /** The stack the player holds on the cursor. */
    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack carried) { this.carried = carried; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** Whether the player may keep the menu open. */
    public abstract boolean m_6875_(Player player);

    /** The menu was closed. */
    public void m_6877_(Player player) {}
}
