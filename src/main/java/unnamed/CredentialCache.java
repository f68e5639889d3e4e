/*
 * Keeps the Wi-Fi credentials of the last successful Matter commission.
 */
package unnamed;

public class CredentialCache {
    public static String ssid;
    public static String pwd;

    public static void save(String ssid, String pwd) {
        CredentialCache.ssid = ssid;
        CredentialCache.pwd = pwd;
    }
}
