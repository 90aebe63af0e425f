// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private static final int BYTE = 1, INT = 3, DOUBLE = 6, STRING = 8, COMPOUND = 10;
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    /**
     * Returns the new value; Minecraft's put returns the tag it replaced, or null.
     */
    public Tag put(String key, Tag value) { tags.put(key, value); return value; }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }

    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public double m_128459_(String key) { return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Number n && n.byteValue() != 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.merge(c);
            else tags.put(k, v instanceof Tag t ? t.copy() : v);
        });
        return this;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            Object v = e.getValue();
            // Only byte, int, double, string and compound values are handled; Minecraft's NBT has
            // more tag types.
            int type = v instanceof Byte ? BYTE : v instanceof Integer ? INT : v instanceof Double ? DOUBLE : v instanceof String ? STRING : COMPOUND;
            out.writeByte(type);
            out.writeUTF(e.getKey());
            switch (type) {
                case BYTE -> out.writeByte((Byte) v);
                case INT -> out.writeInt((Integer) v);
                case DOUBLE -> out.writeDouble((Double) v);
                case STRING -> out.writeUTF((String) v);
                default -> ((CompoundTag) v).write(out);
            }
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        // No depth or size limit here; Minecraft's reader throws on nesting deeper than 512.
        for (int type; (type = in.readByte()) != 0; ) {
            String key = in.readUTF();
            tag.tags.put(key, switch (type) {
                case BYTE -> in.readByte();
                case INT -> in.readInt();
                case DOUBLE -> in.readDouble();
                case STRING -> in.readUTF();
                case COMPOUND -> read(in);
                default -> throw new IOException("Unknown tag type " + type);
            });
        }
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
