/*
 * Abstract base of every service that the registry hands out by its abstract class name.
 */
package unnamed;

public abstract class BaseService {
}
