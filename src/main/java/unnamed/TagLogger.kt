/* The self-render fragment's name for the mini-app class logger. */
package unnamed

typealias TagLogger = PrefixedLogger
