/*
 * Exercises the bookkeeping around leaving a pairing: PairingExitTask's unbind, BleResetTask's
 * reset completion, Cat1StatusQueryHelper's registry of pending Cat.1 status queries, and
 * PairingRecovery's waiters. The tests set package-visible fields directly (generation, sessionId,
 * active, registry entries, result and errorCode) to put each object into a state, then drive its
 * completion paths by hand. Every callback is recorded into one list. In the unbind, reset and
 * Cat.1 tests, a completion reaches waiters only when it matches the current generation, session
 * or registered query, and a repeated completion adds nothing.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$Cat1QueryConsumer;
import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$RecoveryCallback;
import com.calverex.smart.plugin.tuniblepairingmanager.bean.SingleActivationResultEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Unbind and BLE reset bookkeeping; Cat.1 query registry; recovery waiters. */
public class PairingBookkeepingTest {
    private final List<String> got = new ArrayList<>();

    /**
     * Builds a waiter that logs its name with "ok" on success, or with the code and message on
     * failure, so the list shows which waiter got which outcome.
     */
    private PairingExitTask.Callback waiter(String name) {
        return new PairingExitTask.Callback() {
            @Override
            public void onUnbindSuccess() {
                got.add(name + ":ok");
            }

            @Override
            public void onUnbindFailure(String errorCode, String errorMessage) {
                got.add(name + ":" + errorCode + "/" + errorMessage);
            }
        };
    }

    @Test
    public void unbindSettlesWaitersOnlyForTheCurrentGeneration() {
        List<PairingExitTask.Callback> submitted = new ArrayList<>();
        // The submitter only stores the callback the task hands it, so the test can later fire
        // success or failure itself through submitted.get(n).
        PairingExitTask task = new PairingExitTask(submitted::add);
        task.callbacks.add(waiter("a"));
        task.callbacks.add(waiter("b"));
        task.generation = 1;
        task.submitUnbind(1);
        assertTrue(task.isBusy());

        // Moving the generation past the one the unbind was submitted under makes the success
        // below stale, and no waiter hears of it.
        task.generation = 2;
        submitted.get(0).onUnbindSuccess();
        assertEquals(List.of(), got);

        task.generation = 1;
        // Back at generation 1 the failure counts. Each waiter gets BLE_UNBIND_SUBMIT_FAILED with
        // the message built as code, colon, space, message (here "X: timeout"), and the unbinding
        // flag is cleared.
        submitted.get(0).onUnbindFailure("X", "timeout");
        assertEquals(List.of("a:BLE_UNBIND_SUBMIT_FAILED/X: timeout", "b:BLE_UNBIND_SUBMIT_FAILED/X: timeout"), got);
        assertFalse(task.unbinding);

        got.clear();
        // Waiters a and b are not called again, so only c waits on the second submission. The
        // repeated success adds nothing, and unbound ends true.
        task.callbacks.add(waiter("c"));
        task.submitUnbind(1);
        submitted.get(1).onUnbindSuccess();
        submitted.get(1).onUnbindSuccess();
        assertEquals(List.of("c:ok"), got);
        assertTrue(task.unbound);
    }

    @Test
    public void unbindThatCannotBeSubmittedFailsTheWaiters() {
        // A submitter that throws makes the submission fail at once. The exception's toString
        // becomes the message, giving "java.lang.IllegalStateException: busy", and unbinding is
        // cleared.
        PairingExitTask task = new PairingExitTask(callback -> {
            throw new IllegalStateException("busy");
        });
        task.callbacks.add(waiter("a"));
        task.submitUnbind(1);
        assertFalse(task.unbinding);
        assertEquals(List.of("a:BLE_UNBIND_SUBMIT_FAILED/java.lang.IllegalStateException: busy"), got);
    }

    @Test
    public void bleResetDispatchesOnceForItsSession() {
        // An empty anonymous BleResetHost, since this test only drives completion.
        BleResetTask reset = new BleResetTask(new BleResetHost() {
        });
        reset.callbacks.add(waiter("a"));
        reset.active = true;
        reset.sessionId = 7;
        // Session 6 does not match the active session 7, so this completion is dropped.
        reset.complete(6, null, null);
        assertEquals(List.of(), got);
        // The first matching completion settles the waiters with its code and message. The
        // successful call that follows reaches no one, and succeeded stays false.
        reset.complete(7, "E", "lost");
        reset.complete(7, null, null);
        assertEquals(List.of("a:E/lost"), got);
        assertFalse(reset.succeeded);
    }

    @Test
    public void cat1CancelFailsTheConsumerAndTakeRemovesTheEntry() {
        Cat1StatusQueryHelper.Registry registry = new Cat1StatusQueryHelper.Registry();
        Cat1StatusQueryHelper helper = new Cat1StatusQueryHelper(registry, null, null);
        TUNIBLEPairingManager$Cat1QueryConsumer consumer = (code, message) -> got.add(code);
        Cat1StatusQueryHelper.PendingQuery query =
                new Cat1StatusQueryHelper.PendingQuery(helper, "u1", "dev", "tok", consumer);
        registry.pending.put("u1", query);

        // A cancel with the wrong token does nothing.
        helper.cancelPending("u1", "dev", "other");
        // A different helper on the same registry also does nothing, even with the right uuid,
        // device and token, because the registered query was built with helper.
        new Cat1StatusQueryHelper(registry, null, null).cancelPending("u1", "dev", "tok");
        assertEquals(List.of(), got);
        // The matching cancel fails the consumer with CAT1_QUERY_CANCELLED once. Repeating it does
        // not call the consumer again, and the entry stays registered until it is taken.
        helper.cancelPending("u1", "dev", "tok");
        helper.cancelPending("u1", "dev", "tok");
        assertEquals(List.of("CAT1_QUERY_CANCELLED"), got);
        assertTrue(helper.hasPending("u1"));

        Cat1StatusQueryHelper.PendingQuery newer =
                new Cat1StatusQueryHelper.PendingQuery(helper, "u1", "dev", "tok2", consumer);
        registry.pending.put("u1", newer);
        // takeConsumer returns a consumer only when the query passed is the one now registered
        // under its uuid. The replaced query gets null, while the current one gets its consumer
        // and is removed.
        assertNull("a stale query takes nothing", helper.takeConsumer(query));
        assertSame(consumer, helper.takeConsumer(newer));
        assertFalse(helper.hasPending("u1"));
        // isBlank treats whitespace-only text as blank.
        assertTrue(Cat1StatusQueryHelper.isBlank(" "));
    }

    @Test
    public void recoveryAnswersWaitersAndLaterCallersWithTheOutcome() {
        // The recovery is bound to session s1.
        PairingRecovery<Object> recovery = new PairingRecovery<>(null, "s1");
        TUNIBLEPairingManager$RecoveryCallback callback = new TUNIBLEPairingManager$RecoveryCallback() {
            @Override
            public void onSuccess(SingleActivationResultEvent result) {
                got.add("ok:" + result.deviceId);
            }

            @Override
            public void onFailure(String code, String message) {
                got.add(code);
            }
        };
        // Of the three requests, only the repeat for s1 answers at once, with
        // PAIRING_RECOVERY_ALREADY_REQUESTED. complete later answers E twice, so two of the
        // requests were left waiting.
        recovery.request("other", callback);
        recovery.request("s1", callback);
        recovery.request("s1", callback);
        assertEquals(List.of("PAIRING_RECOVERY_ALREADY_REQUESTED"), got);

        recovery.result = new SingleActivationResultEvent();
        recovery.result.deviceId = "d1";
        // A set errorCode wins over a set result: the waiters get the failure code even though
        // result holds a device.
        recovery.errorCode = "E";
        recovery.complete();
        assertEquals(List.of("PAIRING_RECOVERY_ALREADY_REQUESTED", "E", "E"), got);
        // With errorCode cleared after completion, a new s1 request is answered at once from the
        // stored result.
        recovery.errorCode = null;
        recovery.request("s1", callback);
        assertEquals("ok:d1", got.get(3));

        // Retryable codes as pinned here: 148 and 2 are retryable, and 3 is not.
        assertTrue(PairingRecovery.isRetryable(148));
        assertTrue(PairingRecovery.isRetryable(2));
        assertFalse(PairingRecovery.isRetryable(3));
    }
}
