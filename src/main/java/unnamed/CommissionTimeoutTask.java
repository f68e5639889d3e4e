/*
 * A Matter commission timeout the helper schedules on its main handler.
 */
package unnamed;

public abstract class CommissionTimeoutTask implements Runnable {
}
