/*
 * Event posted when an extension condition is completed.
 */
package unnamed

class ConditionCompletedModel
