package com.obrador.tfccreatehandshake.feature.contraption.storage.menu;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.dries007.tfc.common.container.RestrictedChestContainer;
import net.dries007.tfc.common.container.TFCContainerTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class MountedStorageMenusTFC {

    /**
     * TFC's own chest menu over the handler: two rows for one chest, four for a double chest. Its slots take only
     * what a TFC chest takes; it stays open while stillValid says so and calls onClose when it closes.
     */
    public static MenuProvider createTFCGeneric(Component name, IItemHandlerModifiable handler,
                                                Predicate<Player> stillValid, Consumer<Player> onClose) {
        int rows = handler.getSlots() / 9;
        return new SimpleMenuProvider((id, inventory, player) -> new RestrictedChestContainer(
                (rows == 2 ? TFCContainerTypes.CHEST_9x2 : TFCContainerTypes.CHEST_9x4).get(), id, inventory,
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
