/*
 * LogicCallback: a callback type that the contracts of this version name and that declares no members here.
 */
package unnamed;

public interface LogicCallback {
}
