/*
 * MenuDataLoader: the menu data loader whose Callback the menu data source contract names.
 */
package unnamed;

public class MenuDataLoader {
    public interface Callback {
    }
}
