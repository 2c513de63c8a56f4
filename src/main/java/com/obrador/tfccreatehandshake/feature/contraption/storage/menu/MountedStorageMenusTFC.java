package com.obrador.tfccreatehandshake.feature.contraption.storage.menu;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class MountedStorageMenusTFC {

    /**
     * Chest menu types by row count, one to six rows of nine slots.
     */
    private static final MenuType<?>[] CHEST_MENUS = {
            MenuType.f_39957_, MenuType.f_39958_, MenuType.f_39959_, MenuType.f_39960_, MenuType.f_39961_, MenuType.f_39962_
    };

    /**
     * A chest menu nine slots wide over the handler, one row per nine slots. Its slots take only what the handler
     * accepts; it stays open while stillValid says so and calls onClose when it closes.
     */
    public static MenuProvider createTFCGeneric(Component name, IItemHandlerModifiable handler,
                                                Predicate<Player> stillValid, Consumer<Player> onClose) {
        int rows = handler.getSlots() / 9;
        return new SimpleMenuProvider((id, inventory, player) -> new ChestMenu(CHEST_MENUS[rows - 1], id, inventory,
                new RecipeWrapper(handler) {
                    @Override
                    public boolean m_6542_(Player player) {
                        return stillValid.test(player);
                    }

                    @Override
                    public void m_5785_(Player player) {
                        onClose.accept(player);
                    }
                }, rows), name);
    }
}
