/* Function app state of a page fragment: whether its function app is ready, and whether the tab switch or route send happened. */
package unnamed

class FunctionalState {
    var ready = false
    var switched = false
}
