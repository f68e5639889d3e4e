/*
 * Declares an empty public class with no members or behaviour.
 */
package app.dynamicresource2;

public class PineStub {
}
