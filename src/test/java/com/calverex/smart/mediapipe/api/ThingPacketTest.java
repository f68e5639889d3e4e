package com.calverex.smart.mediapipe.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: typed media packets keep their type, value and timestamp. */
public class ThingPacketTest {
    @Test
    public void packetsKeepTypeValueAndTimestamp() {
        ThingPacket five = ThingPacket.createInt(5, 100);
        assertEquals(5, five.getInt());
        assertEquals(100, five.getTimestampUs());
        assertThrows(IllegalStateException.class, five::getFloat);
        assertThrows(IllegalStateException.class, () -> ThingPacket.createUntimestampedInt(1).getTimestampUs());

        byte[] bytes = {1, 2};
        ThingPacket packet = ThingPacket.createBytes(bytes, 7);
        bytes[0] = 9;
        assertArrayEquals(new byte[]{1, 2}, packet.getBytes());
        assertTrue(packet.getByteBuffer().isReadOnly());
        assertEquals(ThingPacket.PacketType.FLOAT_ARRAY, ThingPacket.createAudio(new float[]{0.5f}, 1).getType());

        ThingNativeFrame frame = new ThingNativeFrame(42);
        ThingPacket image = ThingPacket.createImage(frame);
        assertEquals(42, image.getTimestampUs());
        assertSame(frame, image.getNativeFrame());
        image.close();
        assertFalse(frame.isClosed());
    }
}
