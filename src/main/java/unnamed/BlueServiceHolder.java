/*
 * The one shared Bluetooth service.
 */
package unnamed;

public class BlueServiceHolder {
    public static final BlueServiceImpl instance = new BlueServiceImpl();
}
