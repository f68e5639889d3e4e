/*
 * Told when part of a pairing scan stops; its constants name the kinds of scan a device was found by.
 */
package unnamed;

public interface ScanStopCallback {
    String LOCAL_GATEWAY = "localGateway";
}
