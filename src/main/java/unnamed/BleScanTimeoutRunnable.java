/*
 * A timeout the single-protocol helper schedules on its main handler.
 */
package unnamed;

public abstract class BleScanTimeoutRunnable implements Runnable {
}
