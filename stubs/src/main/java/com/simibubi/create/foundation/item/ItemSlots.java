// Stand-in for Create's ItemSlots: the non-empty slots of an item handler and its size, with a codec (each stack is kept
// as its NBT, written to JSON with the tag types).
package com.simibubi.create.foundation.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.IntFunction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ItemSlots {
    /**
     * This stub's codec only reads and writes JSON, keeping each stack as its full NBT written as
     * [type id, value] pairs; Create builds its codec from the item stack codec, so it works with
     * any DynamicOps.
     */
    public static final Codec<ItemSlots> CODEC = Codec.of(ItemSlots::toJson, ItemSlots::fromJson);

    private final Map<Integer, ItemStack> stacks = new TreeMap<>();
    private final int size;

    private ItemSlots(int size) { this.size = size; }

    public static ItemSlots fromHandler(IItemHandler handler) {
        ItemSlots slots = new ItemSlots(handler.getSlots());
        for (int slot = 0; slot < handler.getSlots(); slot++)
            if (!handler.getStackInSlot(slot).m_41619_()) slots.stacks.put(slot, handler.getStackInSlot(slot).m_41777_());
        return slots;
    }

    public <H extends IItemHandlerModifiable> H toHandler(IntFunction<H> factory) {
        H handler = factory.apply(size);
        stacks.forEach((slot, stack) -> handler.setStackInSlot(slot, stack.m_41777_()));
        return handler;
    }

    private static JsonElement toJson(ItemSlots slots) {
        JsonObject json = new JsonObject();
        json.addProperty("size", slots.size);
        JsonObject items = new JsonObject();
        slots.stacks.forEach((slot, stack) -> items.add(String.valueOf(slot), tagToJson(stack.m_41739_(new CompoundTag()))));
        json.add("items", items);
        return json;
    }

    private static ItemSlots fromJson(JsonElement json) {
        ItemSlots slots = new ItemSlots(json.getAsJsonObject().get("size").getAsInt());
        json.getAsJsonObject().getAsJsonObject("items").entrySet()
                .forEach(e -> slots.stacks.put(Integer.parseInt(e.getKey()), ItemStack.of((CompoundTag) tagFromJson(e.getValue()))));
        return slots;
    }

    /** A tag as [type id, value]. */
    private static JsonElement tagToJson(Tag tag) {
        JsonArray json = new JsonArray();
        json.add(tag.getId());
        if (tag instanceof CompoundTag compound) {
            JsonObject value = new JsonObject();
            compound.m_128431_().forEach(key -> value.add(key, tagToJson(compound.get(key))));
            json.add(value);
        } else if (tag instanceof ListTag list) {
            JsonArray value = new JsonArray();
            list.forEach(element -> value.add(tagToJson(element)));
            json.add(value);
        } else if (tag instanceof StringTag string) json.add(string.value());
        else json.add(((NumericTag) tag).value());
        return json;
    }

    private static Tag tagFromJson(JsonElement json) {
        byte id = json.getAsJsonArray().get(0).getAsByte();
        JsonElement value = json.getAsJsonArray().get(1);
        switch (id) {
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                value.getAsJsonObject().entrySet().forEach(e -> compound.m_128365_(e.getKey(), tagFromJson(e.getValue())));
                return compound;
            }
            case 9 -> {
                ListTag list = new ListTag();
                value.getAsJsonArray().forEach(element -> list.add(tagFromJson(element)));
                return list;
            }
            case 8 -> { return new StringTag(value.getAsString()); }
            case 1 -> { return new NumericTag(id, value.getAsByte()); }
            case 3 -> { return new NumericTag(id, value.getAsInt()); }
            case 4 -> { return new NumericTag(id, value.getAsLong()); }
            case 5 -> { return new NumericTag(id, value.getAsFloat()); }
            default -> { return new NumericTag(id, value.getAsDouble()); }
        }
    }
}
