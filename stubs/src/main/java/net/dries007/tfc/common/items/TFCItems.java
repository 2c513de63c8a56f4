// Stand-in for TFC's TFCItems: the plain TFC items the mod names and the metal sheets, registered under tfc:.
package net.dries007.tfc.common.items;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.dries007.tfc.util.Metal;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each item goes into the built-in registry as the class loads, its RegistryObject filled at once;
 * TFC uses a Forge deferred register, filled later.
 */
public class TFCItems {
    public static final RegistryObject<Item> HAND_WHEEL = register("hand_wheel");
    public static final RegistryObject<Item> POT = register("ceramic/pot");
    public static final RegistryObject<Item> STICK_BUNDLE = register("stick_bundle");
    public static final RegistryObject<Item> STRAW = register("straw");
    public static final RegistryObject<Item> WROUGHT_IRON_GRILL = register("wrought_iron_grill");
    public static final Map<Metal, RegistryObject<Item>> METAL_SHEETS = new EnumMap<>(Metal.class);

    static {
        for (Metal metal : Metal.values()) METAL_SHEETS.put(metal, register("metal/sheet/" + metal.name().toLowerCase(Locale.ROOT)));
    }

    private static RegistryObject<Item> register(String name) {
        ResourceLocation id = new ResourceLocation("tfc", name);
        return new RegistryObject<>(id, Registry.m_122965_(BuiltInRegistries.ITEM, id, new Item()));
    }
}
