/*
 * Reads identity values and the stored user-info record from a tenant's native key-value store. It
 * falls back to a legacy source only when the native store shows no import flag, no transaction
 * marker and no committed value. Every read goes through NativeStore, and requireAvailable is
 * checked again after reads, so a store that closed during a read produces a failure instead of a
 * stale answer. Thrown exceptions become SecureStoreReadResult failures through toFailureResult.
 * ThingCommittedUnavailable carries a non-value result out of unwrapValue so that its pending,
 * permanent or transient status survives the trip. openStore adapts an MMKVManager to NativeStore.
 */
package com.calverex.sdk.security;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.mmkv.MMKV;

import java.io.IOException;

public final class ThingLegacyDomainReader {

    public static final String USER_INFO_KEY = "user_info";
    /**
     * If this key is present in the native store, readUserInfo and needsUserImport treat user data
     * as committed and never consult the legacy side.
     */
    public static final String TRANSACTION_MARKER_KEY =
            "__thing_user_transaction_v1";

    /**
     * In openStore's implementation, an absent key reads as false from getBoolean and contains and
     * as null from getString, while other unavailable results throw.
     */
    public interface NativeStore {
        boolean isOpen();

        boolean getBoolean(String key) throws IOException;

        boolean contains(String key) throws IOException;

        String getString(String key) throws IOException;
    }

    /**
     * Returns its outcome as a result rather than throwing, so a legacy failure result is passed
     * back to the caller unchanged.
     */
    public interface LegacyFallback {
        SecureStoreReadResult<String> readLegacyValue();
    }

    public interface DeletionFence {
        boolean isSet() throws IOException;
    }

    /**
     * Takes the committed native value once the legacy import flag is set or a value exists;
     * otherwise it reads the legacy value and re-checks the native store. Any exception, including
     * an unknown key, comes back as a failure result instead of being thrown.
     */
    public static SecureStoreReadResult<String> readIdentity(
        NativeStore nativeStore,
        String key,
        boolean tombstoned,
        LegacyFallback fallback
    ) {
        try {
            if (!isIdentityKey(key)) {
                throw new IllegalArgumentException("Unknown identity key");
            }
            // The tombstone short-circuits only deviceId; a tombstoned call for "imei" still reads
            // the store normally.
            if (tombstoned && "deviceId".equals(key)) {
                return SecureStoreReadResult.absent();
            }
            requireAvailable(nativeStore);
            boolean imported = nativeStore.getBoolean(
                "__legacy_imported_v1"
            );
            SecureStoreReadResult<String> committed = readEntry(
                nativeStore,
                key
            );
            // After the import flag is set the native answer is authoritative even when it is
            // absent, so legacy data is never revived.
            if (imported || committed.hasValue()) {
                return committed;
            }
            SecureStoreReadResult<String> legacy =
                fallback.readLegacyValue();
            // The legacy read may have raced with an import; prefer the committed value if one appeared.
            requireAvailable(nativeStore);
            boolean importedAfter = nativeStore.getBoolean(
                "__legacy_imported_v1"
            );
            SecureStoreReadResult<String> committedAfter = readEntry(
                nativeStore,
                key
            );
            // Suppose the legacy read returned a failure while an import committed a value in the
            // meantime: the committed value wins and the failure is dropped.
            return importedAfter || committedAfter.hasValue()
                ? committedAfter : legacy;
        } catch (Exception e) {
            return toFailureResult(e);
        }
    }

    /**
     * Returns absent when fenced; otherwise it checks three native signals and the legacy store's
     * own import flag before calling the fallback. Unlike readIdentity, it does not re-read native
     * state after the fallback and only checks that both stores are still open.
     */
    public static SecureStoreReadResult<String> readUserInfo(
        NativeStore nativeStore,
        NativeStore legacyStore,
        boolean fenced,
        LegacyFallback fallback
    ) {
        try {
            if (fenced) {
                return SecureStoreReadResult.absent();
            }
            requireAvailable(nativeStore);
            boolean imported = nativeStore.getBoolean(
                "__legacy_user_imported_v1"
            );
            boolean hasMarker = nativeStore.contains(TRANSACTION_MARKER_KEY);
            SecureStoreReadResult<String> committed = readEntry(
                nativeStore,
                USER_INFO_KEY
            );
            if (imported || hasMarker || committed.hasValue()) {
                return committed;
            }
            requireAvailable(legacyStore);
            boolean legacyImported = legacyStore.getBoolean(
                "__legacy_user_imported_v1"
            );
            // Confirms that the flag was read from a store that is still open, so a flag from a
            // closing store is not trusted.
            requireAvailable(legacyStore);
            if (legacyImported) {
                // committed can only be absent here, because readEntry either returns a value or
                // absent, and hasValue was false; an import recorded in the legacy store therefore
                // reads as absent.
                return committed;
            }
            SecureStoreReadResult<String> legacy =
                fallback.readLegacyValue();
            requireAvailable(nativeStore);
            requireAvailable(legacyStore);
            // The availability checks just above turn the legacy result into a failure if either
            // store closed while the fallback ran.
            return legacy;
        } catch (Exception e) {
            return toFailureResult(e);
        }
    }

    /**
     * Rethrows a SecurityException unchanged when it is classified as PROGRAMMING_ERROR and wraps
     * any other SecurityException as an IOException. Exceptions of other types propagate as they
     * are.
     */
    public static boolean readDeletionFence(
        DeletionFence deletionFence
    ) throws IOException {
        try {
            return deletionFence.isSet();
        } catch (SecurityException e) {
            if (
                KeyStoreErrorClassifier.classify(e).getCode()
                    == SecureStoreFailure.Code.PROGRAMMING_ERROR
            ) {
                throw e;
            }
            throw new IOException("Deletion fence cannot be accessed", e);
        }
    }

    /**
     * Returns true only when neither store has the import flag and the native store holds neither
     * user_info nor the transaction marker. Any exception yields false, so a storage failure never
     * triggers an import.
     */
    public static boolean needsUserImport(
        NativeStore nativeStore,
        NativeStore legacyStore,
        boolean fenced
    ) {
        if (fenced) {
            return false;
        }
        try {
            requireAvailable(nativeStore);
            requireAvailable(legacyStore);
            boolean needed = !nativeStore.getBoolean(
                    "__legacy_user_imported_v1"
                )
                && !legacyStore.getBoolean(
                    "__legacy_user_imported_v1"
                )
                && !nativeStore.contains(USER_INFO_KEY)
                && !nativeStore.contains(TRANSACTION_MARKER_KEY);
            requireAvailable(nativeStore);
            requireAvailable(legacyStore);
            return needed;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Calls contains, then getString only when the key is present, then checks availability, so a
     * value read from a store that has since closed is discarded. A key that is present but reads
     * as null throws, which keeps "unreadable" separate from absent.
     */
    public static SecureStoreReadResult<String> readEntry(
        NativeStore store,
        String key
    ) throws IOException {
        boolean present = store.contains(key);
        String value = present ? store.getString(key) : null;
        requireAvailable(store);
        if (!present) {
            return SecureStoreReadResult.absent();
        }
        if (value == null) {
            throw new IOException("Native entry exists but cannot be read");
        }
        return SecureStoreReadResult.value(value);
    }

    public static void requireAvailable(NativeStore store)
        throws IOException {
        // A null store counts as unavailable; openStore returns null when it has no manager.
        if (store == null || !store.isOpen()) {
            throw new IOException("Tenant native storage unavailable");
        }
    }

    /**
     * Exceptions that carry a store result keep that result's status: PENDING maps to pending,
     * PERMANENT_FAILURE to permanent, and any other status to transient with the same failure. All
     * other exceptions are classified by KeyStoreErrorClassifier.
     */
    public static SecureStoreReadResult<String> toFailureResult(
        Exception exception
    ) {
        if (exception instanceof ThingCommittedUnavailable) {
            SecureStoreReadResult<?> result =
                ((ThingCommittedUnavailable) exception).result;
            if (result.getStatus() == SecureStoreReadResult.Status.PENDING) {
                return SecureStoreReadResult.pending();
            }
            return result.getStatus()
                == SecureStoreReadResult.Status.PERMANENT_FAILURE
                ? SecureStoreReadResult.permanentFailure(
                    result.getFailure()
                ) : SecureStoreReadResult.transientFailure(
                    result.getFailure()
                );
        }
        SecureStoreFailure failure =
            KeyStoreErrorClassifier.classify(exception);
        return KeyStoreErrorClassifier.isPermanentFailure(exception)
            ? SecureStoreReadResult.permanentFailure(failure)
            : SecureStoreReadResult.transientFailure(failure);
    }

    /**
     * Matching is exact and case-sensitive, and a null key returns false.
     */
    public static boolean isIdentityKey(String key) {
        return "deviceId".equals(key)
            || "imei".equals(key)
            || "imsi".equals(key)
            || "random_id3".equals(key)
            || "random_id4".equals(key);
    }

    public static NativeStore openStore(MMKVManager mmkvManager, String instanceId) {
        if (mmkvManager == null) {
            return null;
        }
        // Initializes lazily on the first isOpen call; contains, getString and getBoolean do not
        // check openness themselves.
        return new NativeStore() {
            // Set before the first open attempt, so initialization runs only once; if mmkv stays
            // null, this wrapper reports closed from then on.
            public boolean initialized;
            public MMKV mmkv;

            @Override
            public boolean isOpen() {
                if (!initialized) {
                    initialized = true;
                    // Forces the manager to open its backing instance.
                    if (!mmkvManager.isReady()) {
                        // Called only for its side effect, and the returned boolean is discarded.
                        mmkvManager.getBoolean(instanceId, false);
                    }
                    mmkv = mmkvManager.mMMKV;
                }
                // Reports closed if the manager has replaced its MMKV instance since it was
                // captured, so reads cannot silently switch to a different instance.
                return mmkv != null
                    && mmkvManager.mMMKV == mmkv
                    && mmkvManager.isReady();
            }

            @Override
            public boolean contains(String key) throws IOException {
                return Boolean.TRUE.equals(unwrapValue(
                    mmkvManager.tryContainsCommitted(key)
                ));
            }

            @Override
            public String getString(String key) throws IOException {
                return unwrapValue(
                    mmkvManager.tryReadCommittedString(key)
                );
            }

            @Override
            public boolean getBoolean(String key) throws IOException {
                return Boolean.TRUE.equals(unwrapValue(
                    mmkvManager.tryReadCommittedBoolean(key)
                ));
            }
        };
    }

    /**
     * Maps a value to itself and ABSENT to null, and throws for every other status, keeping the
     * result so toFailureResult can recover its status.
     */
    public static <T> T unwrapValue(
        SecureStoreReadResult<T> result
    ) throws IOException {
        if (result.hasValue()) {
            return result.getValue();
        }
        if (result.getStatus() == SecureStoreReadResult.Status.ABSENT) {
            return null;
        }
        throw new ThingCommittedUnavailable(result);
    }

    /**
     * Extends IOException so it travels through the IOException throws clauses of NativeStore and
     * readEntry.
     */
    public static final class ThingCommittedUnavailable
        extends IOException {
        final SecureStoreReadResult<?> result;

        public ThingCommittedUnavailable(
            SecureStoreReadResult<?> result
        ) {
            // The underlying failure's cause, when there is one, becomes this exception's cause,
            // and the message names the result status.
            super(
                "Committed tenant value unavailable: " + result.getStatus(),
                result.getFailure() == null
                    ? null : result.getFailure().getCause()
            );
            this.result = result;
        }
    }
}
