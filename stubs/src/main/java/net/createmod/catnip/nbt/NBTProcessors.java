// Stand-in for catnip's NBTProcessors: per block entity type, what survival-mode schematics may keep of its saved data.
package net.createmod.catnip.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class NBTProcessors {
    private static final Map<BlockEntityType<?>, UnaryOperator<CompoundTag>> SURVIVAL_PROCESSORS = new HashMap<>();

    public static void addSurvivalProcessor(BlockEntityType<?> type, UnaryOperator<CompoundTag> processor) {
        SURVIVAL_PROCESSORS.put(type, processor);
    }

    /** The data as a schematic keeps it: in survival the type's processor decides, and null means none is kept. */
    @Nullable
    public static CompoundTag process(BlockEntity blockEntity, @Nullable CompoundTag data, boolean survival) {
        if (data == null || !survival) return data;
        UnaryOperator<CompoundTag> processor = SURVIVAL_PROCESSORS.get(blockEntity.getType());
        return processor == null ? data : processor.apply(data);
    }
}
