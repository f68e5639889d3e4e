/*
 * One named MMKV store, opened on first use. The try* reads give a SecureStoreReadResult: pending
 * while the store is not open, absent for a missing key, else the value or the classified failure.
 */
package com.calverex.smart.android.base.mmkv.manager;

import com.calverex.sdk.security.KeyStoreErrorClassifier;
import com.calverex.sdk.security.SecureStoreReadResult;
import com.calverex.smart.mmkv.MMKV;

import java.util.concurrent.Callable;

/**
 * Opens its store lazily. getBoolean and remove call MMKV.mmkvWithID with the constructor's id the
 * first time they find mMMKV null. isReady and the try* reads only check the field, so a try* read
 * stays pending until one of those two has run or a caller has set the public mMMKV.
 */
public class MMKVManager {
    public MMKV mMMKV;
    private final String mmapId;

    public MMKVManager(String mmapId) {
        this.mmapId = mmapId;
    }

    public boolean isReady() {
        return mMMKV != null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (mMMKV == null) {
            mMMKV = MMKV.mmkvWithID(mmapId);
        }
        return mMMKV.decodeBool(key, defaultValue);
    }

    public void remove(String key) {
        if (mMMKV == null) {
            mMMKV = MMKV.mmkvWithID(mmapId);
        }
        mMMKV.removeValueForKey(key);
    }

    /**
     * Presence is reported as value(true). A missing key gives absent, not value(false), because
     * the reader only runs after containsKey succeeds.
     */
    public SecureStoreReadResult<Boolean> tryContainsCommitted(String key) {
        return read(key, () -> true);
    }

    public SecureStoreReadResult<String> tryReadCommittedString(String key) {
        return read(key, () -> mMMKV.decodeString(key, null));
    }

    public SecureStoreReadResult<Boolean> tryReadCommittedBoolean(String key) {
        return read(key, () -> mMMKV.decodeBool(key, false));
    }

    /**
     * Any exception from containsKey or from the reader is caught here. KeyStoreErrorClassifier
     * sorts it into a permanent or transient failure that carries the classified reason.
     */
    private <T> SecureStoreReadResult<T> read(String key, Callable<T> reader) {
        if (!isReady()) {
            return SecureStoreReadResult.pending();
        }
        try {
            return mMMKV.containsKey(key) ? SecureStoreReadResult.value(reader.call()) : SecureStoreReadResult.absent();
        } catch (Exception e) {
            return KeyStoreErrorClassifier.isPermanentFailure(e)
                    ? SecureStoreReadResult.permanentFailure(KeyStoreErrorClassifier.classify(e))
                    : SecureStoreReadResult.transientFailure(KeyStoreErrorClassifier.classify(e));
        }
    }
}
