/*
 * Type that the personal-center and privacy contracts hand on; they read no member of it.
 */
package unnamed;

public class PermissionModel {
}
