/*
 * Runs ThingPreferenceMigration.migrate with a snapshot supplier, a fake MigrationTarget and a
 * reporter, then compares the recorded stage sequence. A run passes through PREPARE, WRITE_TARGET,
 * VERIFY_TARGET and ACTIVATE_TARGET, and ends with MIRROR_MARKER when the target owns the
 * activation marker. On failure it throws ThingPreferenceMigrationException carrying the stage and
 * attempt. The last test covers the failure classifier and TargetGuard on their own.
 */
package com.calverex.sdk.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calverex.sdk.security.ThingPreferenceMigration.MigrationTarget;

import org.junit.Test;

import java.io.IOException;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;

/** A preference snapshot migrates through write, verify, activate, confirm and mirror. */
public class ThingPreferenceMigrationTest {
    private final List<String> steps = new ArrayList<>();
    /**
     * Keeps only stage, state and attempt; the target state, entry count and failure are not
     * recorded.
     */
    private final ThingPreferenceMigration.MigrationReporter reporter =
            (stage, state, targetState, attempt, entryCount, failure) -> steps.add(stage + " " + state + " " + attempt);

    /**
     * Verification and mirroring always succeed and activate turns isActive on. Only marker
     * ownership and the write result vary between tests.
     */
    private static MigrationTarget target(boolean ownsMarker, boolean writes) {
        return new MigrationTarget() {
            boolean active;
            public boolean ownsActivationMarker() { return ownsMarker; }
            public boolean write(Map<String, Object> values) { return writes; }
            public boolean verify(Map<String, Object> expectedValues) { return true; }
            public boolean activate() { active = true; return true; }
            public boolean mirrorMarker() { return true; }
            public boolean isActive() { return active; }
        };
    }

    @Test
    public void migratesASnapshotStepByStep() {
        assertEquals(ThingPreferenceMigration.Result.ACTIVE, ThingPreferenceMigration.migrate(
                () -> Collections.singletonMap("k", "v"), target(false, true), reporter));
        assertEquals(List.of("PREPARE start 1", "WRITE_TARGET start 1", "VERIFY_TARGET start 1",
                "ACTIVATE_TARGET start 1", "VERIFY_ACTIVE success 1"), steps);
        steps.clear();
        // An empty snapshot still runs the whole sequence.
        ThingPreferenceMigration.migrate(() -> Collections.emptyMap(), target(true, true), reporter);
        assertEquals("MIRROR_MARKER success 1", steps.get(steps.size() - 1));
    }

    @Test
    public void failedWritesAreRetriedThenReported() {
        ThingPreferenceMigrationException e = assertThrows(ThingPreferenceMigrationException.class,
                () -> ThingPreferenceMigration.migrate(() -> Collections.emptyMap(), target(true, false), reporter));
        assertEquals(ThingPreferenceMigrationException.Stage.WRITE_TARGET, e.getStage());
        // One failed write gets a single retry, so the error reports attempt 2 and no third
        // attempt is made.
        assertEquals(2, e.getAttempt());
        assertEquals("Preference migration failed at WRITE_TARGET", e.getMessage());
        assertEquals(List.of("PREPARE start 1", "WRITE_TARGET start 1", "WRITE_TARGET retry 1",
                "WRITE_TARGET start 2", "WRITE_TARGET failure 2"), steps);
        // A null snapshot fails at PREPARE, before any write.
        ThingPreferenceMigrationException prepare = assertThrows(ThingPreferenceMigrationException.class,
                () -> ThingPreferenceMigration.migrate(() -> null, target(false, true), reporter));
        assertEquals(ThingPreferenceMigrationException.Stage.PREPARE, prepare.getStage());
    }

    @Test
    public void recoverableFailuresAndTargetGuard() {
        assertTrue(ThingPreferenceMigration.isRecoverableFailure(new KeyStoreException()));
        // The cause is inspected: an IOException wrapping AEADBadTagException is recoverable. A
        // plain BadPaddingException, its superclass, is not, nor is an IOException without such a
        // cause.
        assertTrue(ThingPreferenceMigration.isRecoverableFailure(new IOException(new AEADBadTagException())));
        assertFalse(ThingPreferenceMigration.isRecoverableFailure(new BadPaddingException()));
        assertFalse(ThingPreferenceMigration.isRecoverableFailure(new IOException("disk")));

        // Once a target has been selected, a later call reporting it missing throws. Every call
        // after that rethrows the same exception instance, even when the target is present again.
        ThingPreferenceMigration.TargetGuard guard = new ThingPreferenceMigration.TargetGuard(false);
        assertFalse(guard.recordSelection(false));
        assertTrue(guard.recordSelection(true));
        IllegalStateException first = assertThrows(IllegalStateException.class, () -> guard.recordSelection(false));
        assertEquals("Selected local migration target disappeared", first.getMessage());
        assertSame(first, assertThrows(IllegalStateException.class, () -> guard.recordSelection(true)));
    }
}
