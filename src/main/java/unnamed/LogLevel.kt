/* Log levels that the mini-app loggers and Loggable check, from the most to the least verbose. */
package unnamed

enum class LogLevel {
    D, I, W, E
}
