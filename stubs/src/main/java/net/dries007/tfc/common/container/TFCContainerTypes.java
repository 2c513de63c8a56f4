// Stand-in for TFC's TFCContainerTypes: the menu types of TFC's chests, two and four rows, registered under tfc:.
package net.dries007.tfc.common.container;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.RegistryObject;

public class TFCContainerTypes {
    public static final RegistryObject<MenuType<RestrictedChestContainer>> CHEST_9x2 = new RegistryObject<>(new ResourceLocation("tfc", "chest_9x2"), new MenuType<>(2));
    public static final RegistryObject<MenuType<RestrictedChestContainer>> CHEST_9x4 = new RegistryObject<>(new ResourceLocation("tfc", "chest_9x4"), new MenuType<>(4));
}
