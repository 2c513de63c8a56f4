// Stand-in for Minecraft 1.20.1's Player: a living entity with food data (SRG names where the mod calls them).
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory(this);
    /** The menu the player has open, if any. */
    @Nullable
    public AbstractContainerMenu containerMenu;
    private int menuCounter;

    protected Player(Level level) { super(level); }

    public FoodData m_36324_() { return foodData; }

    public Inventory getInventory() { return inventory; }

    /** Opens the provider's menu under the next menu id; empty when there is no provider. */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        closeContainer();
        containerMenu = provider.m_7208_(++menuCounter, inventory, this);
        return OptionalInt.of(menuCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.m_6877_(this);
        containerMenu = null;
    }
}
