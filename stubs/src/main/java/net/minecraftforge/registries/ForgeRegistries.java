// Stand-in for Forge's ForgeRegistries: Forge's views of the game's block, item and fluid registries.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = of(BuiltInRegistries.f_256975_);
    public static final IForgeRegistry<Item> ITEMS = of(BuiltInRegistries.ITEM);
    public static final IForgeRegistry<Fluid> FLUIDS = of(BuiltInRegistries.FLUID);

    private static <V> IForgeRegistry<V> of(Registry<V> registry) {
        return new IForgeRegistry<>() {
            public ResourceLocation getKey(V value) { return registry.getKey(value); }

            public V getValue(ResourceLocation key) { return registry.get(key); }

            public Holder.Reference<V> getDelegateOrThrow(V value) {
                ResourceLocation key = registry.getKey(value);
                if (key == null) throw new IllegalStateException("Value is not registered: " + value);
                // A new holder is made on each call; Forge's returns one cached holder per
                // registered value.
                return new Holder.Reference<>(key, value);
            }
        };
    }
}
