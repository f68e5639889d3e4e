/*
 * Tracks in-flight Cat.1 status queries in a Registry map keyed by uuid. Every helper built on the
 * same Registry shares that map, and all access to it is guarded by locking on the Registry. A
 * PendingQuery ties a key to its owning helper, device id, token and a one-shot consumer.
 * cancelPending detaches and fails the consumer but leaves the entry in the map, while
 * takeConsumer removes the entry. So hasPending still returns true after a cancel, until
 * takeConsumer runs for that query.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.help.single;

import com.calverex.smart.plugin.tuniblepairingmanager.TUNIBLEPairingManager$Cat1QueryConsumer;

import java.util.HashMap;

import unnamed.Cat1QueryListener;
import unnamed.Cat1QueryTransport;

public final class Cat1StatusQueryHelper {
    public interface Transport {
    }

    public interface Response {
        void onError(String code, String message);

        void onSuccess(String value);
    }

    public interface Callback {
        void onFailure(String code, String message);
    }

    /**
     * Shared between helpers; every read or write of pending happens inside
     * synchronized(registry).
     */
    public static final class Registry {
        public final HashMap<String, PendingQuery> pending = new HashMap<>();
    }

    public static final class PendingQuery {
        public final Cat1StatusQueryHelper owner;
        public final String key;
        public final String deviceId;
        public final String token;
        public TUNIBLEPairingManager$Cat1QueryConsumer consumer;

        public PendingQuery(
                Cat1StatusQueryHelper owner,
                String key,
                String deviceId,
                String token,
                TUNIBLEPairingManager$Cat1QueryConsumer consumer) {
            this.owner = owner;
            this.key = key;
            this.deviceId = deviceId;
            this.token = token;
            this.consumer = consumer;
        }
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public boolean closed;
    public final Registry registry;
    public final Cat1QueryTransport transport;
    public final Cat1QueryListener listener;

    public Cat1StatusQueryHelper(Registry registry, Cat1QueryTransport transport, Cat1QueryListener listener) {
        this.registry = registry;
        this.transport = transport;
        this.listener = listener;
    }

    /**
     * Fails the consumer only if the entry for uuid belongs to this helper and matches both
     * deviceId and token. Any mismatch, or a consumer already taken, makes this a no-op. The
     * consumer is captured and nulled under the lock, but called after the lock is released.
     */
    public void cancelPending(String uuid, String deviceId, String token) {
        Callback consumer;
        synchronized (registry) {
            PendingQuery pending = registry.pending.get(uuid);
            if (pending == null || pending.owner != this
                    || !pending.deviceId.equals(deviceId)
                    || !pending.token.equals(token)
                    || pending.consumer == null) {
                return;
            }
            consumer = pending.consumer;
            pending.consumer = null;
        }
        consumer.onFailure("CAT1_QUERY_CANCELLED", "Cat.1 query consumer cancelled; SDK request is draining");
    }

    /**
     * Identity check: returns null when the map now holds a different PendingQuery under the same
     * key, so an older query cannot take a newer one's consumer. The returned consumer may itself
     * be null if cancelPending already ran.
     */
    public Callback takeConsumer(PendingQuery token) {
        synchronized (registry) {
            if (registry.pending.get(token.key) != token) {
                return null;
            }
            registry.pending.remove(token.key);
            Callback consumer = token.consumer;
            token.consumer = null;
            return consumer;
        }
    }

    public boolean hasPending(String uuid) {
        synchronized (registry) {
            return registry.pending.containsKey(uuid);
        }
    }
}
