/*
 * Chart part that IChart exposes; no member is read yet.
 */
package unnamed;

public class ChartEntry {
}
