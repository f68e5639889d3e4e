/*
 * The state of a DSL container.
 */
package unnamed

class ContainerState
