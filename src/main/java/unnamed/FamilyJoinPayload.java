/*
 * FamilyJoinPayload: a type that the contracts of this version name and that carries no members here.
 */
package unnamed;

public class FamilyJoinPayload {
}
