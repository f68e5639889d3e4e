/*
 * A typed value with final fields, optionally timestamped in microseconds, used on both sides of a
 * JNI boundary. Java code builds packets through the static create methods and reads them through
 * typed getters that throw on a type mismatch. Native code builds them through the private
 * code-based constructor and reads them via getTypeCode and getPayloadForJni. Array payloads are
 * cloned on entry and on exit, so callers never share them with the packet. close releases the
 * image frame only for packets made by that constructor.
 */
package com.calverex.smart.mediapipe.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import unnamed.StringFormatter;

/**
 * A single timestamped-or-not value.
 *
 * <p>Fixed value types (int/float/bool/string/byte-buffer/float-array) cover the common cases.
 * Image frames are wrapped directly as {@link ThingNativeFrame} packets.
 */
@Keep
public final class ThingPacket implements AutoCloseable {

    /**
     * The value kinds a packet can carry, each with its numeric {@link #code}.
     */
    public enum PacketType {
        /**
         * The JNI constructor finds a type by scanning for its code, so each code must stay
         * unique.
         */
        IMAGE(1),
        BYTES(2),
        STRING(3),
        FLOAT_ARRAY(4),
        INT(5),
        FLOAT(6),
        BOOL(7);

        public final int code;

        PacketType(int code) {
            this.code = code;
        }
    }

    private final PacketType type;
    private final boolean hasTimestamp;
    /**
     * Meaningful only when hasTimestamp is true; untimestamped factories store 0, and
     * getTimestampUs refuses to return it.
     */
    private final long timestampUs;
    /**
     * Holds a boxed Integer, Float or Boolean, a String, a private byte[] or float[] copy, or a
     * ThingNativeFrame, matching type.
     */
    private final Object payload;
    /**
     * True only for IMAGE packets from the JNI constructor; image packets made in Java leave the
     * frame to their caller.
     */
    private final boolean ownsImage;

    private ThingPacket(@NonNull PacketType type, boolean hasTimestamp, long timestampUs,
                        @NonNull Object payload) {
        this.type = type;
        this.hasTimestamp = hasTimestamp;
        this.timestampUs = timestampUs;
        this.payload = payload;
        this.ownsImage = false;
    }

    // ---- Creation ---------------------------------------------------------------------------

    @NonNull
    public static ThingPacket createInt(int value, long timestampUs) {
        // The int is autoboxed to Integer, which getInt unboxes after the type check.
        return new ThingPacket(PacketType.INT, true, timestampUs, value);
    }

    @NonNull
    public static ThingPacket createFloat(float value, long timestampUs) {
        return new ThingPacket(PacketType.FLOAT, true, timestampUs, value);
    }

    @NonNull
    public static ThingPacket createBool(boolean value, long timestampUs) {
        return new ThingPacket(PacketType.BOOL, true, timestampUs, value);
    }

    @NonNull
    public static ThingPacket createUntimestampedInt(int value) {
        return new ThingPacket(PacketType.INT, false, 0L, value);
    }

    @NonNull
    public static ThingPacket createUntimestampedFloat(float value) {
        return new ThingPacket(PacketType.FLOAT, false, 0L, value);
    }

    @NonNull
    public static ThingPacket createUntimestampedBool(boolean value) {
        return new ThingPacket(PacketType.BOOL, false, 0L, value);
    }

    @NonNull
    public static ThingPacket createString(@NonNull String value, long timestampUs) {
        return new ThingPacket(PacketType.STRING, true, timestampUs, value);
    }

    @NonNull
    public static ThingPacket createUntimestampedString(@NonNull String value) {
        return new ThingPacket(PacketType.STRING, false, 0L, value);
    }

    @NonNull
    public static ThingPacket createBytes(@NonNull byte[] value, long timestampUs) {
        // Copies the array so that later writes by the caller cannot change the packet.
        return new ThingPacket(PacketType.BYTES, true, timestampUs, value.clone());
    }

    @NonNull
    public static ThingPacket createUntimestampedBytes(@NonNull byte[] value) {
        return new ThingPacket(PacketType.BYTES, false, 0L, value.clone());
    }

    @NonNull
    public static ThingPacket createFloatArray(@NonNull float[] value, long timestampUs) {
        return new ThingPacket(PacketType.FLOAT_ARRAY, true, timestampUs, value.clone());
    }

    @NonNull
    public static ThingPacket createUntimestampedFloatArray(@NonNull float[] value) {
        return new ThingPacket(PacketType.FLOAT_ARRAY, false, 0L, value.clone());
    }

    /**
     * Creates an audio-samples packet, serialized as a float array.
     *
     * @param samples PCM float samples; not retained (copied).
     */
    @NonNull
    public static ThingPacket createAudio(@NonNull float[] samples, long timestampUs) {
        // Audio has no type of its own: it becomes a FLOAT_ARRAY packet and is read back with
        // getFloatArray.
        return createFloatArray(samples, timestampUs);
    }

    /**
     * Untimestamped counterpart of {@link #createAudio(float[], long)}.
     */
    @NonNull
    public static ThingPacket createUntimestampedAudio(@NonNull float[] samples) {
        return createUntimestampedFloatArray(samples);
    }

    @NonNull
    public static ThingPacket createImage(@NonNull ThingNativeFrame frame) {
        // The timestamp comes from the frame. The frame stays with the caller, since ownsImage is
        // false here.
        return new ThingPacket(PacketType.IMAGE, true, frame.getTimestampUs(), frame);
    }

    @NonNull
    public static ThingPacket createUntimestampedImage(@NonNull ThingNativeFrame frame) {
        return new ThingPacket(PacketType.IMAGE, false, 0L, frame);
    }

    // ---- Accessors --------------------------------------------------------------------------

    @NonNull
    public PacketType getType() {
        return type;
    }

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    /**
     * @throws IllegalStateException if this packet carries no timestamp
     */
    public long getTimestampUs() {
        if (!hasTimestamp) {
            throw new IllegalStateException("Packet has no timestamp");
        }
        return timestampUs;
    }

    /**
     * @throws IllegalStateException if the packet is not of the requested type
     */
    public int getInt() {
        // require checks the type before the cast, so a mismatch raises IllegalStateException
        // rather than ClassCastException.
        return (Integer) require(PacketType.INT);
    }

    public float getFloat() {
        return (Float) require(PacketType.FLOAT);
    }

    public boolean getBool() {
        return (Boolean) require(PacketType.BOOL);
    }

    @NonNull
    public String getString() {
        return (String) require(PacketType.STRING);
    }

    @NonNull
    public byte[] getBytes() {
        // Returns a fresh copy on every call, so edits by the caller never reach the stored bytes.
        return ((byte[]) require(PacketType.BYTES)).clone();
    }

    @NonNull
    public float[] getFloatArray() {
        return ((float[]) require(PacketType.FLOAT_ARRAY)).clone();
    }

    /**
     * The image payload for an image packet, otherwise {@code null}.
     */
    @Nullable
    public ThingNativeFrame getNativeFrame() {
        // Returns null for non-image packets instead of throwing, unlike the typed getters.
        return type == PacketType.IMAGE ? (ThingNativeFrame) payload : null;
    }

    public boolean hasNativeFrame() {
        return type == PacketType.IMAGE;
    }

    private Object require(PacketType expected) {
        if (type != expected) {
            throw new IllegalStateException("Packet is " + type + ", not " + expected);
        }
        return payload;
    }

    // ---- JNI factories --------------------------------------------------------------------

    @Keep
    private ThingPacket(int code, boolean hasTimestamp, long timestampUs, @NonNull Object payload) {
        PacketType resolved = null;
        // Linear scan over the seven types, e.g. code 4 resolves to FLOAT_ARRAY, while code 9
        // matches nothing and throws IllegalArgumentException.
        for (PacketType value : PacketType.values()) {
            if (value.code == code) {
                resolved = value;
                break;
            }
        }
        if (resolved == null) {
            throw new IllegalArgumentException(StringFormatter.concat(code, "Unknown packet type code: "));
        }
        this.type = resolved;
        this.hasTimestamp = hasTimestamp;
        this.timestampUs = timestampUs;
        this.payload = payload;
        // Image packets built here own their frame, so close will release it.
        this.ownsImage = type == PacketType.IMAGE;
    }

    @Keep
    private int getTypeCode() {
        return type.code;
    }

    @Keep
    private Object getPayloadForJni() {
        // Hands out the stored payload itself, not a copy.
        return payload;
    }

    @Override
    public void close() {
        // For image packets created in Java, and for all non-image packets, close has no effect.
        if (ownsImage) {
            ((ThingNativeFrame) payload).close();
        }
    }

    @NonNull
    public ByteBuffer getByteBuffer() {
        // Wraps the stored array without copying, but read-only, so callers can read the bytes and
        // cannot write through the buffer.
        return ByteBuffer.wrap((byte[]) require(PacketType.BYTES)).asReadOnlyBuffer();
    }
}
