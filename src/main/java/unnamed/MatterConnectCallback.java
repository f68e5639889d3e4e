/*
 * MatterConnectCallback: a pairing callback that the activator contracts name; it declares no members here.
 */
package unnamed;

public interface MatterConnectCallback {
}
