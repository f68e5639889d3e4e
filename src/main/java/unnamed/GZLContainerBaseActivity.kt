/* The fragments' name for the mini-app container activity: one class, BaseMiniAppActivity. */
package unnamed

typealias GZLContainerBaseActivity = BaseMiniAppActivity
