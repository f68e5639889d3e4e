/* Stand-in for the highway network host's HighwayApi type; only the type is named. */
package unnamed

class HighwayApi
