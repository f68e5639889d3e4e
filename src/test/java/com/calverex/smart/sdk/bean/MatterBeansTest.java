/*
 * Writes a DiscoveryResult through Java object streams into a byte array and reads it back. The
 * check confirms that the product id and the BLE result's connection id survive, and that
 * featureInfo is present though the test never set it. A fresh ConnectResult must also print an
 * empty scan list size.
 */
package com.calverex.smart.sdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The Matter discovery beans survive serialization. */
public class MatterBeansTest {
    @Test
    public void discoveryResultRoundTrips() throws Exception {
        DiscoveryResult r = new DiscoveryResult();
        r.bleResult = new DiscoveryResult.BleDiscoveryResult(7);
        r.thingProductId = "p";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(r);
        DiscoveryResult back = (DiscoveryResult) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("p", back.thingProductId);
        assertEquals(7, back.bleResult.connectionId);
        assertNotNull(back.featureInfo);
        assertTrue(new ConnectResult().toString().contains("wiFiScanResultList.size='0'"));
    }
}
