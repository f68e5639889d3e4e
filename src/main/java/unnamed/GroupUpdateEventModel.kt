/*
 * Event posted when a group is updated.
 */
package unnamed

class GroupUpdateEventModel
