/*
 * Event sent when a country has been selected.
 */
package unnamed;

public class CountrySelectEventModel {
}
