// Stand-in for TFC's TFCBlocks: TFC's blocks (a few of each kind), each registered with its item under tfc:<name>;
// also binds the block tags TFC's code asks about (plants, aqueducts).
package net.dries007.tfc.common.blocks;

import java.util.*;
import java.util.function.*;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.crop.*;
import net.dries007.tfc.common.blocks.devices.*;
import net.dries007.tfc.common.blocks.plant.*;
import net.dries007.tfc.common.blocks.plant.coral.TFCSeaPickleBlock;
import net.dries007.tfc.common.blocks.rock.*;
import net.dries007.tfc.common.blocks.rotation.*;
import net.dries007.tfc.common.blocks.soil.SoilBlockType;
import net.dries007.tfc.common.blocks.wood.*;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.RegistryObject;

/**
 * Blocks are built and registered the moment this class loads, straight through Blocks.register.
 * TFC registers its blocks through a Forge DeferredRegister during the registry event instead.
 */
public class TFCBlocks {
    public static final Map<Rock, Map<Rock.BlockType, RegistryObject<Block>>> ROCK_BLOCKS = table("rock", Rock.class, Rock.BlockType.class, (rock, type) -> switch (type) {
        case HARDENED -> new Block();
        case LOOSE, MOSSY_LOOSE -> new LooseRockBlock();
        case AQUEDUCT -> new AqueductBlock();
    });
    public static final Map<Wood, Map<Wood.BlockType, RegistryObject<Block>>> WOODS = table("wood", Wood.class, Wood.BlockType.class, (wood, type) -> switch (type) {
        case BARREL -> new BarrelBlock();
        case BOOKSHELF -> new ChiseledBookShelfBlock();
        case CHEST, TRAPPED_CHEST -> new TFCChestBlock();
        case FALLEN_LEAVES -> new FallenLeavesBlock();
        case GEAR_BOX -> new GearBoxBlock();
        case JAR_SHELF -> new JarShelfBlock();
        case LECTERN -> new TFCLecternBlock();
        case SLUICE -> new SluiceBlock();
        case TOOL_RACK -> new ToolRackBlock();
    });
    /** Only metals that have a lamp get a LAMP entry. */
    public static final Map<Metal, Map<Metal.BlockType, RegistryObject<Block>>> METALS = table("metal", Metal.class, Metal.BlockType.class,
            (metal, type) -> type == Metal.BlockType.BLOCK ? new Block() : metal.hasLamp() ? new LampBlock() : null);
    public static final Map<SoilBlockType, Map<SoilBlockType.Variant, RegistryObject<Block>>> SOIL = table("soil", SoilBlockType.class, SoilBlockType.Variant.class, (type, variant) -> new DryingBricksBlock());
    public static final Map<Plant, RegistryObject<Block>> PLANTS = column("plant", Plant.class, plant -> new TFCVineBlock());

    public static final RegistryObject<Block> WATTLE = register("wattle", new WattleBlock());
    public static final RegistryObject<Block> UNSTAINED_WATTLE = register("unstained_wattle", new StainedWattleBlock());
    public static final Map<DyeColor, RegistryObject<Block>> STAINED_WATTLE = column("wattle", DyeColor.class, dye -> new StainedWattleBlock());
    public static final RegistryObject<Block> CANDLE = register("candle", new TFCCandleBlock());
    public static final Map<DyeColor, RegistryObject<Block>> DYED_CANDLE = column("candle", DyeColor.class, dye -> new TFCCandleBlock());
    public static final RegistryObject<Block> CAKE = register("cake", new Block());
    public static final RegistryObject<Block> CANDLE_CAKE = register("candle_cake", new CandleCakeBlock());
    public static final Map<DyeColor, RegistryObject<Block>> DYED_CANDLE_CAKES = column("candle_cake", DyeColor.class, dye -> new CandleCakeBlock());

    public static final RegistryObject<Block> FIREPIT = register("firepit", new FirepitBlock());
    public static final RegistryObject<Block> POT = register("pot", new PotBlock());
    public static final RegistryObject<Block> GRILL = register("grill", new GrillBlock());
    public static final RegistryObject<Block> CRUCIBLE = register("crucible", new CrucibleBlock());
    public static final RegistryObject<Block> CHARCOAL_FORGE = register("charcoal_forge", new CharcoalForgeBlock());
    public static final RegistryObject<Block> CHARCOAL_PILE = register("charcoal_pile", new CharcoalPileBlock());
    public static final RegistryObject<Block> BLAST_FURNACE = register("blast_furnace", new BlastFurnaceBlock());
    public static final RegistryObject<Block> BLOOMERY = register("bloomery", new BloomeryBlock());
    public static final RegistryObject<Block> LOG_PILE = register("log_pile", new LogPileBlock());
    public static final RegistryObject<Block> PIT_KILN = register("pit_kiln", new PitKilnBlock());
    public static final RegistryObject<Block> PLACED_ITEM = register("placed_item", new PlacedItemBlock());
    public static final RegistryObject<Block> JARS = register("jars", new JarsBlock());
    public static final RegistryObject<Block> LARGE_VESSEL = register("ceramic/large_vessel", new LargeVesselBlock());
    public static final RegistryObject<Block> BARREL_RACK = register("barrel_rack", new BarrelRackBlock());
    public static final RegistryObject<Block> SHEET_PILE = register("sheet_pile", new SheetPileBlock());
    public static final RegistryObject<Block> STEEL_PIPE = register("steel_pipe", new SteelPipeBlock());
    public static final RegistryObject<Block> HAND_WHEEL_BASE = register("hand_wheel_base", new HandWheelBlock());
    public static final RegistryObject<Block> CRANKSHAFT = register("crankshaft", new CrankshaftBlock());
    public static final RegistryObject<Block> THATCH_BED = register("thatch_bed", new ThatchBedBlock());
    public static final RegistryObject<Block> SEA_PICKLE = register("sea_pickle", new TFCSeaPickleBlock());
    public static final RegistryObject<Block> ROTTEN_PUMPKIN = register("rotten_pumpkin", new Block());
    public static final RegistryObject<Block> ROTTEN_MELON = register("rotten_melon", new Block());
    public static final RegistryObject<Block> PUMPKIN = register("pumpkin", new DecayingBlock(() -> TFCBlocks.ROTTEN_PUMPKIN.get()));
    public static final RegistryObject<Block> MELON = register("melon", new DecayingBlock(() -> TFCBlocks.ROTTEN_MELON.get()));
    public static final RegistryObject<Block> TOMATOES = register("crop/tomatoes", new ClimbingCropBlock());

    static {
        // Tags are filled here in code when the class loads. In the game, block tag members come
        // from data pack tag files that are loaded on reload, and the vanilla registry has no way
        // to add to a tag in code.
        PLANTS.values().forEach(plant -> BuiltInRegistries.f_256975_.addToTag(TFCTags.Blocks.PLANTS, plant.get()));
        ROCK_BLOCKS.values().forEach(rock -> BuiltInRegistries.f_256975_.addToTag(TFCTags.Blocks.AQUEDUCTS, rock.get(Rock.BlockType.AQUEDUCT).get()));
    }

    private static RegistryObject<Block> register(String name, Block block) {
        ResourceLocation id = new ResourceLocation("tfc", name);
        return new RegistryObject<>(id, Blocks.register(id, block));
    }

    private static String name(Enum<?> value) { return value.name().toLowerCase(); }

    /** Registered as tfc:<prefix>/<key>. */
    private static <K extends Enum<K>> Map<K, RegistryObject<Block>> column(String prefix, Class<K> keys, Function<K, Block> factory) {
        Map<K, RegistryObject<Block>> map = new EnumMap<>(keys);
        for (K key : keys.getEnumConstants()) map.put(key, register(prefix + "/" + name(key), factory.apply(key)));
        return map;
    }

    /** Registered as tfc:<prefix>/<column>/<row>; a null block leaves that entry out. */
    private static <R extends Enum<R>, C extends Enum<C>> Map<R, Map<C, RegistryObject<Block>>> table(String prefix, Class<R> rows, Class<C> columns, BiFunction<R, C, Block> factory) {
        Map<R, Map<C, RegistryObject<Block>>> table = new EnumMap<>(rows);
        for (R row : rows.getEnumConstants()) {
            Map<C, RegistryObject<Block>> map = new EnumMap<>(columns);
            for (C column : columns.getEnumConstants()) {
                Block block = factory.apply(row, column);
                if (block != null) map.put(column, register(prefix + "/" + name(column) + "/" + name(row), block));
            }
            table.put(row, map);
        }
        return table;
    }
}
