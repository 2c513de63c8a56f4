// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the mod and the stand-ins use, registered with their items.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", "air"), new Block());
    public static final Block f_50069_ = register("stone", new Block());
    public static final Block f_50652_ = register("cobblestone", new Block());
    public static final Block f_50137_ = register("basalt", new Block());
    public static final Block f_50080_ = register("obsidian", new Block());
    public static final Block f_50715_ = register("composter", new Block());
    public static final Block WATER = register("water", new LiquidBlock(Fluids.f_76193_));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.f_76195_));

    /** Registers the block and an item for it, both under the id. */
    public static <T extends Block> T register(ResourceLocation id, T block) {
        Registry.m_122965_(BuiltInRegistries.f_256975_, id, block);
        Registry.m_122965_(BuiltInRegistries.ITEM, id, new BlockItem(block));
        return block;
    }

    private static Block register(String id, Block block) { return register(new ResourceLocation("minecraft", id), block); }
}
