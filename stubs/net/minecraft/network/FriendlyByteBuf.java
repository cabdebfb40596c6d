// Stand-in for Minecraft 1.20.1 (the host game), not the mod's code.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.ItemStack;

/** A byte buffer with the game's encodings: var-ints, length-capped UTF, block positions, enums, items. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] data = new byte[0];
    private int readIndex;

    public FriendlyByteBuf writeByte(int value) { out.write(value); data = null; return this; }
    public int readByte() {
        if (data == null) data = out.toByteArray();
        if (readIndex >= data.length) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return data[readIndex++];
    }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift & 0xFF);
        return this;
    }
    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | readByte() & 0xFF;
        return value;
    }
    public FriendlyByteBuf writeLong(long value) { writeInt((int) (value >>> 32)); return writeInt((int) value); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }
    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed");
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) bytes[i] = (byte) readByte();
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed");
        return s;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.asLong()); }
    public BlockPos m_130135_() { return BlockPos.of(readLong()); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    /**
     * The game writes a present stack as its item id, a count byte and binary NBT; this stub
     * writes the whole stack as one SNBT string.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeByte(stack.m_41619_() ? 0 : 1);
        if (!stack.m_41619_()) m_130072_(stack.m_41739_(new net.minecraft.nbt.CompoundTag()).toString(), 262144);
        return this;
    }
    public ItemStack m_130267_() {
        return readByte() == 0 ? ItemStack.f_41583_ : ItemStack.m_41712_(TagParser.m_129359_(m_130136_(262144)));
    }
}
