/*
 * Immutable response carrying one string payload; data-class equality compares that string.
 */
package gzl.core.message

data class MessageResponse(val data: String)
