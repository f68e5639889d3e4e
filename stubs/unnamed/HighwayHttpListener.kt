/* Stand-in for the highway network host's HighwayHttpListener type; only the type is named. */
package unnamed

interface HighwayHttpListener
