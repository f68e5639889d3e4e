/*
 * Classifies a secure-store error by the first recognised throwable in its cause chain: an
 * invalidated key, a key lost while data remains, corrupt ciphertext, or a programming error. Any
 * other error counts as storage that is unavailable for now, the one transient kind.
 */
package com.calverex.sdk.security;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class KeyStoreErrorClassifier {
    public static SecureStoreFailure classify(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            SecureStoreFailure.Code code = null;
            if (t instanceof KeyPermanentlyInvalidatedException) {
                code = SecureStoreFailure.Code.KEY_INVALIDATED;
            } else if (t instanceof UnrecoverableKeyException) {
                code = SecureStoreFailure.Code.KEY_MISSING_WITH_DATA;
            } else if (t instanceof BadPaddingException || t instanceof IllegalBlockSizeException) {
                code = SecureStoreFailure.Code.CIPHERTEXT_CORRUPT;
            } else if (t instanceof IllegalArgumentException || t instanceof IllegalStateException
                    || t instanceof NullPointerException || t instanceof ClassCastException) {
                code = SecureStoreFailure.Code.PROGRAMMING_ERROR;
            }
            if (code != null) {
                return new SecureStoreFailure(code, error);
            }
        }
        return new SecureStoreFailure(SecureStoreFailure.Code.STORAGE_UNAVAILABLE, error);
    }

    public static boolean isPermanentFailure(Throwable error) {
        return classify(error).getCode() != SecureStoreFailure.Code.STORAGE_UNAVAILABLE;
    }
}
