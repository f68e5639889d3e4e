/*
 * The one shared scene service.
 */
package unnamed;

public class SceneServiceHolder {
    public static final SceneService instance = new SceneService();
}
