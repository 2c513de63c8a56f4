// Stand-in for Minecraft 1.20.1's ChestMenu: a container shown nine slots a row (the player's inventory slots are left out).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        if (container.m_6643_() < rows * 9) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + rows * 9);
        // Unlike the game, this stub never calls the container's open hook, so only its close hook
        // runs.
        this.container = container;
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i));
    }

    public Container getContainer() { return container; }

    public int getRowCount() { return rows; }

    public boolean m_6875_(Player player) { return container.m_6542_(player); }

    public void m_6877_(Player player) { container.m_5785_(player); }
}
