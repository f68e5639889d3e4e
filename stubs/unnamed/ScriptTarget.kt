/* Stand-in for the script runtime's call target (script engine host); only the type is named. */
package unnamed

class ScriptTarget
