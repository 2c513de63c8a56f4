// Stand-in for Minecraft 1.20.1's ItemStack, with Forge's capabilities (SRG names where the mod calls them).
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    /** Forge: saved capability data, handed to the capabilities when they are made (copies and loaded stacks carry it). */
    @Nullable
    private CompoundTag capNBT;

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item) { this(item, 1); }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public int getMaxStackSize() { return item.getMaxStackSize(); }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_204117_(TagKey<Item> tagKey) { return BuiltInRegistries.ITEM.isTagged(tagKey, m_41720_()); }

    @Nullable
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_() { return m_255036_(count); }

    /** A copy with its own tag; the capabilities are made again for the copy, from the saved data of savable ones. */
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        copy.capNBT = serializeCaps();
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Capabilities are not compared here, though Forge also requires the two stacks'
        // capabilities to be compatible.
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(BuiltInRegistries.ITEM.getKey(m_41720_())));
        out.putByte("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        CompoundTag caps = serializeCaps();
        if (caps != null) out.m_128365_("ForgeCaps", caps);
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.ITEM.get(id);
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").copy();
        if (in.m_128425_("ForgeCaps", 10)) stack.capNBT = in.m_128469_("ForgeCaps").copy();
        return stack;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        if (capabilities == null) {
            // Capabilities are made on first request and only from the item here; Forge makes them
            // when the stack is built and adds those attached by the capability event.
            ICapabilityProvider provider = item.initCapabilities(this, capNBT);
            capabilities = provider != null ? provider : ICapabilityProvider.NONE;
            if (capNBT != null && capabilities instanceof INBTSerializable<?> savable) ((INBTSerializable<CompoundTag>) savable).deserializeNBT(capNBT);
        }
        return capabilities.getCapability(capability, side);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private CompoundTag serializeCaps() {
        if (capabilities instanceof INBTSerializable<?> savable) return ((INBTSerializable<CompoundTag>) savable).serializeNBT();
        return capNBT == null ? null : capNBT.copy();
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
