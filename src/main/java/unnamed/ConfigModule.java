/*
 * Base of the configuration modules that hold one part of the app's configuration.
 */
package unnamed;

public class ConfigModule {
}
