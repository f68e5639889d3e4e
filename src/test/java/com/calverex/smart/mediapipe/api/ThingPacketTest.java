/*
 * Tests the typed packet wrapper. A packet answers only the getter for the type it was created
 * with, and it reports a timestamp only when it was created with one. It keeps its own copy of
 * byte input and exposes a read-only buffer. Its private four-argument constructor, reached by
 * reflection, rejects a type code it does not know.
 */
package com.calverex.smart.mediapipe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Typed media packets. */
public class ThingPacketTest {
    @Test
    public void packetsKeepTheirTypeTimestampAndOwnCopy() {
        ThingPacket packet = ThingPacket.createInt(5, 100);
        assertEquals(5, packet.getInt());
        assertEquals(100, packet.getTimestampUs());
        assertThrows(IllegalStateException.class, packet::getFloat);
        // A packet created without a timestamp throws when asked for one, rather than returning a
        // default value.
        assertThrows(IllegalStateException.class, () -> ThingPacket.createUntimestampedInt(1).getTimestampUs());
        byte[] bytes = {1, 2};
        ThingPacket copy = ThingPacket.createBytes(bytes, 0);
        // The source array is changed after creation and the packet still reads the old value, so
        // createBytes copies its input.
        bytes[0] = 9;
        assertEquals(1, copy.getBytes()[0]);
        assertTrue(copy.getByteBuffer().isReadOnly());
    }

    @Test
    public void theNativeConstructorRejectsAnUnknownTypeCode() throws Exception {
        Constructor<ThingPacket> jni = ThingPacket.class.getDeclaredConstructor(int.class, boolean.class, long.class, Object.class);
        jni.setAccessible(true);
        // Reflection wraps whatever the constructor throws in InvocationTargetException. Type code
        // 9 is refused, and the real cause has to be IllegalArgumentException.
        InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> jni.newInstance(9, true, 0L, new Object()));
        assertTrue(e.getCause() instanceof IllegalArgumentException);
    }
}
