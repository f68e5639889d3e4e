/*
 * Copies a snapshot of preferences into a migration target in a fixed order: load, write, verify,
 * activate, confirm active, then optionally mirror a marker. Every stage is reported through
 * MigrationReporter as start, retry, success or failure. commitWithRetries retries only when an
 * action returns false; an exception fails the stage at once. Any failure becomes a
 * ThingPreferenceMigrationException tagged with stage, target state and attempt, is reported once
 * and is then thrown. isRecoverableFailure and TargetGuard are standalone helpers for callers
 * deciding how to handle failures and targets.
 */
package com.calverex.sdk.security;

import java.io.IOException;
import java.util.Map;

import javax.crypto.AEADBadTagException;

public final class ThingPreferenceMigration {

    public interface SnapshotSource {
        Map<String, Object> loadSnapshot() throws Exception;
    }

    public interface MigrationTarget {
        boolean ownsActivationMarker();

        boolean write(Map<String, Object> values) throws Exception;

        boolean verify(Map<String, Object> expectedValues) throws Exception;

        boolean activate() throws Exception;

        boolean mirrorMarker() throws Exception;

        boolean isActive() throws Exception;
    }

    public interface CommitAction {
        boolean commit(Map<String, Object> values) throws Exception;
    }

    public interface MigrationReporter {
        void reportStep(
            ThingPreferenceMigrationException.Stage stage,
            String state,
            String targetState,
            int attempt,
            int entryCount,
            Throwable failure
        );
    }

    public enum Result {
        ACTIVE
    }

    /**
     * Returns true for key failures recognized by EncryptionManager and for KEY_INVALIDATED or
     * KEY_MISSING_WITH_DATA. CIPHERTEXT_CORRUPT counts only when an AEADBadTagException appears
     * somewhere in the cause chain; for example, an IOException wrapping that tag error qualifies
     * if it is classified as corrupt.
     */
    public static boolean isRecoverableFailure(Throwable exception) {
        if (EncryptionManager.isKeyFailure(exception)) {
            return true;
        }
        SecureStoreFailure.Code code =
            KeyStoreErrorClassifier.classify(exception).getCode();
        if (
            code == SecureStoreFailure.Code.KEY_INVALIDATED
                || code == SecureStoreFailure.Code.KEY_MISSING_WITH_DATA
        ) {
            return true;
        }
        if (code != SecureStoreFailure.Code.CIPHERTEXT_CORRUPT) {
            return false;
        }
        Throwable current = exception;
        while (current != null) {
            if (current instanceof AEADBadTagException) {
                return true;
            }
            current = current.getCause();
        }
        return false;
    }

    public static Result migrate(
        SnapshotSource source,
        MigrationTarget target,
        MigrationReporter reporter
    ) {
        Map<String, Object> values = null;
        // Stays 0 if the snapshot load fails, so a PREPARE failure reports zero entries.
        int entryCount = 0;
        ThingPreferenceMigrationException.Stage stage =
            ThingPreferenceMigrationException.Stage.PREPARE;
        String targetState = "pending";
        try {
            reporter.reportStep(
                stage,
                "start",
                targetState,
                1,
                entryCount,
                null
            );
            values = source.loadSnapshot();
            // A null snapshot throws a NullPointerException here, which is reported as a PREPARE
            // failure.
            entryCount = values.size();
            stage = ThingPreferenceMigrationException.Stage.WRITE_TARGET;
            targetState = "unknown";
            // A target that owns the activation marker gets two write attempts; any other target
            // gets one.
            commitWithRetries(
                target::write,
                values,
                stage,
                targetState,
                entryCount,
                reporter,
                target.ownsActivationMarker() ? 2 : 1
            );
            // If a marker-owning target is already active after the write, verification and
            // activation are skipped. Any other target is always verified and activated.
            if (!target.ownsActivationMarker() || !target.isActive()) {
                stage = ThingPreferenceMigrationException.Stage.VERIFY_TARGET;
                reporter.reportStep(
                    stage,
                    "start",
                    targetState,
                    1,
                    entryCount,
                    null
                );
                if (!target.verify(values)) {
                    throw new IOException(
                        "Migration target verification failed"
                    );
                }
                stage =
                    ThingPreferenceMigrationException.Stage.ACTIVATE_TARGET;
                targetState = "unknown";
                // The activate action ignores the snapshot it is given and simply calls
                // target.activate.
                commitWithRetries(
                    snapshot -> target.activate(),
                    values,
                    stage,
                    targetState,
                    entryCount,
                    reporter,
                    2
                );
            }
            stage = ThingPreferenceMigrationException.Stage.VERIFY_ACTIVE;
            // Runs on every path, so success is never reported unless the target reads as active.
            if (!target.isActive()) {
                throw new IOException(
                    "Migration activation was not persisted"
                );
            }
            targetState = "active";
            // Mirroring happens only after activation is confirmed, and only for targets that own
            // the activation marker.
            if (target.ownsActivationMarker()) {
                stage = ThingPreferenceMigrationException.Stage.MIRROR_MARKER;
                commitWithRetries(
                    snapshot -> target.mirrorMarker(),
                    values,
                    stage,
                    targetState,
                    entryCount,
                    reporter,
                    2
                );
            }
            // Success is reported under the last stage reached, either VERIFY_ACTIVE or
            // MIRROR_MARKER.
            reporter.reportStep(
                stage,
                "success",
                targetState,
                1,
                entryCount,
                null
            );
            return Result.ACTIVE;
        } catch (Exception exception) {
            ThingPreferenceMigrationException failure;
            // Failures from commitWithRetries already carry their stage and attempt number;
            // anything else is wrapped using the current stage and target state, with attempt 1.
            if (exception instanceof ThingPreferenceMigrationException) {
                failure = (ThingPreferenceMigrationException) exception;
            } else {
                failure = new ThingPreferenceMigrationException(
                    stage,
                    targetState,
                    null,
                    exception
                );
            }
            reporter.reportStep(
                failure.getStage(),
                "failure",
                failure.getTargetState(),
                failure.getAttempt(),
                entryCount,
                failure
            );
            // The thrown type is unchecked, so migrate declares no checked exceptions.
            throw failure;
        }
    }

    /**
     * Retries only when the action returns false. With maxAttempts 2 and two false results, the
     * reports are start 1, retry 1, start 2, and then it throws with attempt 2. If maxAttempts is
     * zero or less, it returns without ever calling the action.
     */
    public static void commitWithRetries(
        CommitAction action,
        Map<String, Object> values,
        ThingPreferenceMigrationException.Stage stage,
        String targetState,
        int entryCount,
        MigrationReporter reporter,
        int maxAttempts
    ) throws Exception {
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            reporter.reportStep(
                stage,
                "start",
                targetState,
                attempt,
                entryCount,
                null
            );
            boolean confirmed;
            try {
                confirmed = action.commit(values);
            } catch (Exception exception) {
                // An exception from the action is not retried; it is wrapped with the attempt on
                // which it occurred.
                throw new ThingPreferenceMigrationException(
                    stage,
                    targetState,
                    null,
                    exception,
                    attempt
                );
            }
            if (confirmed) {
                return;
            }
            IOException exception = new IOException(
                "Migration commit did not confirm persistence"
            );
            if (attempt >= maxAttempts) {
                throw new ThingPreferenceMigrationException(
                    stage,
                    targetState,
                    null,
                    exception,
                    attempt
                );
            }
            // The retry report carries the attempt number that just failed, before the loop moves
            // to the next attempt.
            reporter.reportStep(
                stage,
                "retry",
                targetState,
                attempt,
                entryCount,
                exception
            );
        }
    }

    /**
     * Fails if a target that was once selected is later reported missing, and keeps failing after
     * that. For example, with new TargetGuard(false), recordSelection(false) returns false,
     * recordSelection(true) selects the target, and a later recordSelection(false) throws; every
     * later call rethrows that same exception instance.
     */
    public static final class TargetGuard {
        public boolean selected;
        public IllegalStateException pendingError;

        public TargetGuard(boolean previouslySelected) {
            selected = previouslySelected;
        }

        public boolean recordSelection(boolean exists) {
            rethrowPending();
            if (selected && !exists) {
                pendingError = new IllegalStateException(
                    "Selected local migration target disappeared"
                );
                throw pendingError;
            }
            // Selection only ever turns on and is never cleared by this method.
            selected = selected || exists;
            return exists;
        }

        public void rethrowPending() {
            if (pendingError != null) {
                throw pendingError;
            }
        }
    }
}
