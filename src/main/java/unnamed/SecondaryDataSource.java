/*
 * The device list's secondary data source.
 */
package unnamed;

public class SecondaryDataSource {
}
