// Stand-in for Create's AllBlocks: the Create blocks the mod and the stand-ins use, registered as create:<name> with items.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;
import com.simibubi.create.content.processing.basin.BasinBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

public class AllBlocks {
    public static final RegistryObject<BasinBlock> BASIN = register("basin", new BasinBlock());
    public static final RegistryObject<BlazeBurnerBlock> BLAZE_BURNER = register("blaze_burner", new BlazeBurnerBlock());
    /** Its block entity (the tank's contents) is left out. */
    public static final RegistryObject<Block> FLUID_TANK = register("fluid_tank", new Block());
    /** One seat per dye colour. */
    public static final List<RegistryObject<SeatBlock>> SEATS = Stream.of("white", "orange", "magenta", "light_blue", "yellow", "lime",
            "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black")
            .map(colour -> register(colour + "_seat", new SeatBlock())).toList();

    private static <T extends Block> RegistryObject<T> register(String name, T block) {
        ResourceLocation id = new ResourceLocation("create", name);
        return new RegistryObject<>(id, Blocks.register(id, block));
    }
}
