package app.host;

/**
 * No fields or methods; only the implicit public no-argument constructor exists.
 */
public class ThemeAdapter {
}
