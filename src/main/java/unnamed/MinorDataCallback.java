/*
 * Receives minor (secondary) device-list data.
 */
package unnamed;

public interface MinorDataCallback {
}
