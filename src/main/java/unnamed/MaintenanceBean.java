/*
 * Maintenance record handed to RefreshMaintenanceEvent; no member is read yet.
 */
package unnamed;

public class MaintenanceBean {
}
