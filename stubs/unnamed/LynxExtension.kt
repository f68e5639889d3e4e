/* Stand-in for the Lynx renderer's JS extension (the Lynx runtime is not here). */
package unnamed

class LynxExtension
