/*
 * Runs the recovery session of a PairingRecovery.
 */
package unnamed;

public interface RecoveryExecutor {
}
