/*
 * The device list's primary data source.
 */
package unnamed;

public class PrimaryDataSource {
}
