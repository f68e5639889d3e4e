/*
 * Where a Message goes.
 */
package gzl.core.message

class MessageTarget
