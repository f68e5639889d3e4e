/* Stand-in for the V8 script engine handle (engine host); only the type is named. */
package com.thing.smart.v8

class V8
