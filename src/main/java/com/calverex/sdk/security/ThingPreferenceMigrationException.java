/*
 * An unchecked exception recording where a preference migration stopped: its stage, target state
 * text, attempt number and an optional key category. ThingPreferenceMigration reads these back to
 * report the failure.
 */
package com.calverex.sdk.security;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class ThingPreferenceMigrationException extends
    IllegalStateException {

    /**
     * The declaration order matches the order in which ThingPreferenceMigration.migrate passes
     * through its stages.
     */
    public enum Stage {
        PREPARE,
        WRITE_TARGET,
        VERIFY_TARGET,
        ACTIVATE_TARGET,
        VERIFY_ACTIVE,
        MIRROR_MARKER
    }

    private final Stage stage;
    private final String targetState;
    private final int attempt;
    @Nullable
    private final String keyCategory;

    /**
     * Sets the attempt to 1; migrate uses this form for failures that happen outside
     * commitWithRetries.
     */
    public ThingPreferenceMigrationException(
        Stage stage,
        String targetState,
        @Nullable String keyCategory,
        Throwable cause
    ) {
        this(stage, targetState, keyCategory, cause, 1);
    }

    public ThingPreferenceMigrationException(
        Stage stage,
        String targetState,
        @Nullable String keyCategory,
        Throwable cause,
        int attempt
    ) {
        // Produces, for example, "Preference migration failed at VERIFY_TARGET", with the key
        // category appended in parentheses only when it is non-null.
        super(
            "Preference migration failed at "
                + stage.name()
                + (keyCategory == null ? "" : " (" + keyCategory + ")"),
            cause
        );
        this.stage = stage;
        this.targetState = targetState;
        this.keyCategory = keyCategory;
        this.attempt = attempt;
    }

    public Stage getStage() {
        return stage;
    }

    public String getTargetState() {
        return targetState;
    }

    public int getAttempt() {
        return attempt;
    }

    @Nullable
    public String getKeyCategory() {
        return keyCategory;
    }
}
