// Stand-in for Minecraft 1.20.1's Block (with the BlockBehaviour methods it inherits; SRG names where the mod calls them).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3, UPDATE_ALL_IMMEDIATE = 11;

    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block() {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
        // Each property starts at its first value: false, the lowest number, the first constant.
        for (Property<?> property : builder.properties) first.put(property, property.getPossibleValues().get(0));
        defaultState = stateFor(first);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    /** The one state of this block with these values. */
    public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(this, values));
    }

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

    /** A block entity is removed when its block is replaced by another. */
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_155947_() && !newState.m_60713_(this)) level.m_46747_(pos);
    }

    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos) {}

    public FluidState getFluidState(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /**
     * Only air, and liquids through their override, count as replaceable here; in Minecraft a
     * block's properties decide, so grass is replaceable too.
     */
    public boolean canBeReplaced(BlockState state) { return state.m_60795_(); }

    /** The items the block leaves when broken: its own item, when it has one. */
    public List<ItemStack> getDrops(BlockState state, @Nullable BlockEntity blockEntity) {
        // No loot table is rolled here, unlike Minecraft, where stone drops cobblestone.
        ItemStack stack = new ItemStack(m_5456_());
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity breaker, ItemStack tool) {
        // Drops spawn at the block's exact centre on either side, unlike Minecraft, which drops
        // only on the server, at a jittered spot, and heeds the doTileDrops rule.
        for (ItemStack drop : state.m_60734_().getDrops(state, blockEntity))
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
    }

    public static void updateNeighbours(Level level, BlockPos pos, Block changed) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.m_121945_(direction);
            BlockState state = level.m_8055_(neighbor);
            state.m_60734_().neighborChanged(state, level, neighbor, changed, pos);
        }
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.getKey(this) + "}"; }
}
