package app.dynamicload;

/**
 * Has no fields or methods, so instances carry no state beyond Object.
 */
public class Placeholder71 {
}
