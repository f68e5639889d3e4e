/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.resources;

public class StubClass23 {
}
