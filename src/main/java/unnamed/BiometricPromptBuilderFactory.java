/*
 * Creates a BiometricPrompt.Builder bound to the given Context; each call yields a separate
 * builder.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptBuilderFactory {
    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
