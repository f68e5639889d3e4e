/*
 * Settings of a P2P plugin instance, as IBuilder takes them; no member of it is read here.
 */
package unnamed;

public class PluginConfig {
}
