/*
 * Data that a device-list data mapper produced.
 */
package unnamed;

public class MappedData {
}
