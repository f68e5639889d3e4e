/*
 * The pairing module's context handed to the single-protocol helper.
 */
package unnamed;

public class PairingContext {
}
