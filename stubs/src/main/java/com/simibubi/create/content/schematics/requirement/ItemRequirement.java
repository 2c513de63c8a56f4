// Stand-in for Create's ItemRequirement: the items a schematicannon needs to print a block, or INVALID when it cannot.
package com.simibubi.create.content.schematics.requirement;

import com.simibubi.create.api.schematic.requirement.SchematicRequirementRegistries;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ItemRequirement {
    public static final ItemRequirement INVALID = new ItemRequirement(List.of());

    public enum ItemUseType { CONSUME }

    public record StackRequirement(ItemStack stack, ItemUseType usage) {
    }

    protected final List<StackRequirement> requiredItems;

    public ItemRequirement(List<StackRequirement> requiredItems) { this.requiredItems = List.copyOf(requiredItems); }

    public ItemRequirement(ItemUseType usage, ItemStack stack) { this(List.of(new StackRequirement(stack, usage))); }

    public ItemRequirement(ItemUseType usage, List<ItemStack> stacks) { this(stacks.stream().map(s -> new StackRequirement(s, usage)).toList()); }

    /** What printing the state costs: the block's registered requirement, else one of the block's item (nothing for air). */
    public static ItemRequirement of(BlockState state, @Nullable BlockEntity be) {
        SchematicRequirementRegistries.BlockRequirement requirement = SchematicRequirementRegistries.BLOCKS.get(state.m_60734_());
        if (requirement != null) return requirement.getRequiredItems(state, be);
        ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
        return new ItemRequirement(stack.m_41619_() ? List.of() : List.of(new StackRequirement(stack, ItemUseType.CONSUME)));
    }

    public boolean isInvalid() { return this == INVALID; }

    public List<StackRequirement> getRequiredItems() { return requiredItems; }

    /** Both requirements together; INVALID when either is. */
    public ItemRequirement union(ItemRequirement other) {
        if (isInvalid() || other.isInvalid()) return INVALID;
        List<StackRequirement> all = new ArrayList<>(requiredItems);
        all.addAll(other.requiredItems);
        return new ItemRequirement(all);
    }
}
