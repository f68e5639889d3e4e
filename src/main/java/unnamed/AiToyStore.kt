/*
 * The AI toy message service's store handle; the service creates it lazily.
 */
package unnamed

class AiToyStore
