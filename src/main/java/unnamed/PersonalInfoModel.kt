/*
 * Event posted when the personal info changes.
 */
package unnamed

class PersonalInfoModel
