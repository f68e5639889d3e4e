/*
 * AttestationResult: a pairing type that the activator contracts name; it carries no members here.
 */
package unnamed;

public class AttestationResult {
}
