// Stand-in for Minecraft 1.20.1's CompoundTag: named, typed values (SRG names where the mod calls them).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keys keep insertion order here, where the game's compound is hash-backed with no set key order;
 * toString prints map form, not the game's SNBT text.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public Tag get(String key) { return tags.get(key); }

    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    public void m_128405_(String key, int value) { tags.put(key, new NumericTag((byte) 3, value)); }

    public void putByte(String key, byte value) { tags.put(key, new NumericTag((byte) 1, value)); }

    public void putLong(String key, long value) { tags.put(key, new NumericTag((byte) 4, value)); }

    public void putFloat(String key, float value) { tags.put(key, new NumericTag((byte) 5, value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number, as in the game. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumericTag);
    }

    public Set<String> m_128431_() { return tags.keySet(); }

    public void remove(String key) { tags.remove(key); }

    public boolean isEmpty() { return tags.isEmpty(); }

    public int m_128451_(String key) { return number(key).intValue(); }

    public byte getByte(String key) { return number(key).byteValue(); }

    public long getLong(String key) { return number(key).longValue(); }

    public float getFloat(String key) { return number(key).floatValue(); }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType) ? list : new ListTag();
    }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
