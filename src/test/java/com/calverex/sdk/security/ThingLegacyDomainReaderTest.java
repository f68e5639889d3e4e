/*
 * Checks how ThingLegacyDomainReader reads identity values and user info from an MMKV-backed
 * NativeStore opened per tenant id. It falls back to a LegacyFallback supplier until a marker in
 * the native store shows the import was done. Results are SecureStoreReadResult values whose
 * status separates a value, an absent entry, and transient or permanent failures. Tests seed
 * stores by writing into MMKV under the id that open() uses, and they count fallback calls.
 */
package com.calverex.sdk.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calverex.sdk.security.SecureStoreReadResult.Status;
import com.calverex.sdk.security.ThingLegacyDomainReader.NativeStore;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.mmkv.MMKV;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** Identity and user info come from the tenant native store, with a legacy fallback. */
public class ThingLegacyDomainReaderTest {
    /**
     * JUnit creates a new test instance for each test, so this count starts at zero every time.
     */
    private final AtomicInteger fallbackCalls = new AtomicInteger();

    private ThingLegacyDomainReader.LegacyFallback legacy(String value) {
        return () -> {
            fallbackCalls.incrementAndGet();
            return SecureStoreReadResult.value(value);
        };
    }

    private static NativeStore open(String id) {
        return ThingLegacyDomainReader.openStore(new MMKVManager(id), id);
    }

    @Test
    public void readsIdentityFromTheNativeStoreOrTheLegacySource() {
        MMKV.mmkvWithID("tenant-a").encode("imei", "x");
        NativeStore store = open("tenant-a");
        assertTrue(store.isOpen());
        // The native value is returned without calling the fallback. The missing imsi entry then
        // goes to the fallback, which is the only counted call so far.
        assertEquals("x", ThingLegacyDomainReader.readIdentity(store, "imei", false, legacy("old")).getValue());
        SecureStoreReadResult<String> fromLegacy = ThingLegacyDomainReader.readIdentity(store, "imsi", false, legacy("old"));
        assertEquals("old", fromLegacy.getValue());
        assertEquals(1, fallbackCalls.get());

        // Once this import marker is true, missing entries are ABSENT and the fallback is not
        // consulted again.
        MMKV.mmkvWithID("tenant-a").encode("__legacy_imported_v1", true);
        assertEquals(Status.ABSENT, ThingLegacyDomainReader.readIdentity(store, "imsi", false, legacy("old")).getStatus());
        assertEquals(Status.ABSENT, ThingLegacyDomainReader.readIdentity(store, "deviceId", true, legacy("old")).getStatus());
        assertEquals(1, fallbackCalls.get());
    }

    @Test
    public void unknownKeysAndClosedOrBrokenStoresFail() {
        assertTrue(ThingLegacyDomainReader.isIdentityKey("random_id4"));
        // IMEI is rejected while lowercase imei is read above, so key names are matched exactly as
        // written.
        assertFalse(ThingLegacyDomainReader.isIdentityKey("IMEI"));
        SecureStoreReadResult<String> unknown = ThingLegacyDomainReader.readIdentity(open("tenant-b"), "foo", false, legacy("old"));
        assertEquals(Status.PERMANENT_FAILURE, unknown.getStatus());
        assertEquals(SecureStoreFailure.Code.PROGRAMMING_ERROR, unknown.getFailure().getCode());
        // A null store is a transient failure, whereas the unknown key above is a permanent
        // programming error.
        assertEquals(Status.TRANSIENT_FAILURE, ThingLegacyDomainReader.readIdentity(null, "imei", false, legacy("old")).getStatus());
        assertNull(ThingLegacyDomainReader.openStore(null, "x"));
        IOException closed = assertThrows(IOException.class, () -> ThingLegacyDomainReader.requireAvailable(null));
        assertEquals("Tenant native storage unavailable", closed.getMessage());

        // A boolean stored under a string identity key is a permanent failure, not an absent
        // entry.
        MMKV.mmkvWithID("tenant-c").encode("imei", true);
        SecureStoreReadResult<String> wrongType = ThingLegacyDomainReader.readIdentity(open("tenant-c"), "imei", false, legacy("old"));
        assertEquals(Status.PERMANENT_FAILURE, wrongType.getStatus());
        // This store reports the key as present yet returns null for it, which readEntry treats as
        // unreadable rather than missing.
        NativeStore unreadable = new NativeStore() {
            public boolean isOpen() { return true; }
            public boolean getBoolean(String key) { return false; }
            public boolean contains(String key) { return true; }
            public String getString(String key) { return null; }
        };
        IOException e = assertThrows(IOException.class, () -> ThingLegacyDomainReader.readEntry(unreadable, "imei"));
        assertEquals("Native entry exists but cannot be read", e.getMessage());
    }

    @Test
    public void userInfoImportIsNeededOnlyForEmptyUnfencedStores() throws Exception {
        NativeStore nativeStore = open("user-native");
        NativeStore legacyStore = open("user-legacy");
        // Both stores are empty. Passing true as the third argument alone turns the answer to no
        // import.
        assertTrue(ThingLegacyDomainReader.needsUserImport(nativeStore, legacyStore, false));
        assertFalse(ThingLegacyDomainReader.needsUserImport(nativeStore, legacyStore, true));
        assertEquals("u", ThingLegacyDomainReader.readUserInfo(nativeStore, legacyStore, false, legacy("u")).getValue());
        // With the transaction marker present, no import is needed, and readUserInfo returns
        // ABSENT without a second fallback call.
        MMKV.mmkvWithID("user-native").encode(ThingLegacyDomainReader.TRANSACTION_MARKER_KEY, "1");
        assertFalse(ThingLegacyDomainReader.needsUserImport(nativeStore, legacyStore, false));
        assertEquals(Status.ABSENT, ThingLegacyDomainReader.readUserInfo(nativeStore, legacyStore, false, legacy("u")).getStatus());
        assertEquals(1, fallbackCalls.get());
        assertTrue(ThingLegacyDomainReader.readDeletionFence(() -> true));
        // A SecurityException from the supplier surfaces as an IOException.
        assertThrows(IOException.class, () -> ThingLegacyDomainReader.readDeletionFence(() -> {
            throw new SecurityException("denied");
        }));
    }
}
