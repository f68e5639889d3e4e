/*
 * Callback type that the personal-center contracts take; they call no member of it here.
 */
package unnamed;

public interface MarketingCallback {
}
