/*
 * A repository of minor (secondary) device-list data.
 */
package unnamed;

public class MinorDataRepository {
}
