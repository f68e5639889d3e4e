/*
 * Models JavaScript values as an open base type with nested subclasses for string, number,
 * boolean, null, undefined, symbol and object values.
 */
package gzl.core.runtime

/**
 * Base class representing a JavaScript value.
 */
open class JSValue {

    data class StringValue(val value: String) : JSValue()

    data class NumberValue(val value: Double) : JSValue()

    data class BooleanValue(val value: Boolean) : JSValue()

    class Null : JSValue()

    class Undefined : JSValue()

    class SymbolValue : JSValue()

    class ObjectValue : JSValue()

}
