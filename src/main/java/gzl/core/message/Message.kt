/*
 * Immutable message pairing a MessageTarget with a type string and a string payload.
 */
package gzl.core.message

data class Message(val target: MessageTarget, val type: String, val data: String)
