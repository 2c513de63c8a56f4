// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mod names (by SRG name) and air.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42409_ = register("flint_and_steel");
    public static final Item f_42414_ = register("charcoal");
    /** The mod names this item only by its SRG name, so it is registered under that name. */
    public static final Item f_42521_ = register("f_42521_");

    private static Item register(String id) {
        return Registry.m_122965_(BuiltInRegistries.ITEM, new ResourceLocation("minecraft", id), new Item());
    }
}
