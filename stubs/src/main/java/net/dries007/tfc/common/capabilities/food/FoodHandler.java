// Stand-in for TFC's FoodHandler: a food stack's traits and creation date, saved with the stack; rots by the calendar.
package net.dries007.tfc.common.capabilities.food;

import java.util.*;

import javax.annotation.Nullable;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class FoodHandler implements IFood, ICapabilityProvider, INBTSerializable<CompoundTag> {
    private final FoodData data;
    private final List<FoodTrait> traits = new ArrayList<>();
    private long creationDate = Calendars.getTicks();

    public FoodHandler(FoodData data) { this.data = data; }

    public List<FoodTrait> getTraits() { return traits; }

    public FoodData getData() { return data; }

    public long getCreationDate() { return creationDate; }

    public void setCreationDate(long creationDate) { this.creationDate = creationDate; }

    /** Rotten once the shelf life, lengthened by the traits' decay modifiers, has passed since creation; a frozen (negative) date never rots. */
    public boolean isRotten() {
        if (creationDate < 0) return false;
        float decay = 1;
        for (FoodTrait trait : traits) decay *= trait.getDecayModifier();
        return Calendars.getTicks() - creationDate >= data.shelfLife() / decay;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return capability == FoodCapability.CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("creationDate", creationDate);
        ListTag ids = new ListTag();
        traits.forEach(trait -> ids.add(new StringTag(FoodTrait.getId(trait).toString())));
        tag.m_128365_("traits", ids);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        creationDate = tag.getLong("creationDate");
        traits.clear();
        for (Tag id : tag.m_128437_("traits", 8)) {
            ResourceLocation key = ResourceLocation.m_135820_(((StringTag) id).value());
            FoodTrait trait = key == null ? null : FoodTrait.getTrait(key);
            if (trait != null) traits.add(trait);
        }
    }
}
