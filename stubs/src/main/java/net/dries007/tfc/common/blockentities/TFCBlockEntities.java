// Stand-in for TFC's TFCBlockEntities: TFC's block entity types, registered under tfc:.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.RegistryObject;

/**
 * Types are built and put straight into the vanilla registry when this class loads. TFC instead
 * registers them through a Forge DeferredRegister during the registry event.
 */
public class TFCBlockEntities {
    public static final RegistryObject<BlockEntityType<FirepitBlockEntity>> FIREPIT = register("firepit", FirepitBlockEntity::new);
    public static final RegistryObject<BlockEntityType<PotBlockEntity>> POT = register("pot", PotBlockEntity::new);
    public static final RegistryObject<BlockEntityType<GrillBlockEntity>> GRILL = register("grill", GrillBlockEntity::new);
    public static final RegistryObject<BlockEntityType<CharcoalForgeBlockEntity>> CHARCOAL_FORGE = register("charcoal_forge", CharcoalForgeBlockEntity::new);
    /**
     * Here crucible and decaying are plain inventories, while TFC gives each its own block entity
     * class.
     */
    public static final RegistryObject<BlockEntityType<InventoryBlockEntity<ItemStackHandler>>> CRUCIBLE = register("crucible",
            (pos, state) -> new InventoryBlockEntity<>(TFCBlockEntities.CRUCIBLE.get(), pos, state, new ItemStackHandler(9)));
    public static final RegistryObject<BlockEntityType<InventoryBlockEntity<ItemStackHandler>>> DECAYING = register("decaying",
            (pos, state) -> new InventoryBlockEntity<>(TFCBlockEntities.DECAYING.get(), pos, state, new ItemStackHandler(1)));
    public static final RegistryObject<BlockEntityType<JarsBlockEntity>> JARS = register("jars", JarsBlockEntity::new);
    public static final RegistryObject<BlockEntityType<PlacedItemBlockEntity>> PLACED_ITEM = register("placed_item", PlacedItemBlockEntity::new);
    public static final RegistryObject<BlockEntityType<SheetPileBlockEntity>> SHEET_PILE = register("sheet_pile", SheetPileBlockEntity::new);
    public static final RegistryObject<BlockEntityType<LogPileBlockEntity>> LOG_PILE = register("log_pile", LogPileBlockEntity::new);
    public static final RegistryObject<BlockEntityType<TFCChestBlockEntity>> CHEST = register("chest", TFCChestBlockEntity::new);
    public static final RegistryObject<BlockEntityType<TFCLecternBlockEntity>> LECTERN = register("lectern", TFCLecternBlockEntity::new);

    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> register(String name, BlockEntityType.BlockEntitySupplier<T> factory) {
        ResourceLocation id = new ResourceLocation("tfc", name);
        return new RegistryObject<>(id, Registry.m_122965_(BuiltInRegistries.BLOCK_ENTITY_TYPE, id, new BlockEntityType<>(factory)));
    }
}
