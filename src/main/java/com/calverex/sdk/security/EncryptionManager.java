/*
 * The secure store's encryption: tells whether an error comes from its key (a key that is invalid
 * or cannot be loaded from the key store).
 */
package com.calverex.sdk.security;

import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

public final class EncryptionManager {
    public static boolean isKeyFailure(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof InvalidKeyException || t instanceof KeyStoreException
                    || t instanceof UnrecoverableKeyException) {
                return true;
            }
        }
        return false;
    }
}
