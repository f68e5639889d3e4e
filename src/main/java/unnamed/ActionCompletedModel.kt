/*
 * Event posted when an extension action is completed.
 */
package unnamed

class ActionCompletedModel
