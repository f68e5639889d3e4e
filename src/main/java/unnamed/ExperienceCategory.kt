/* Type that IGZLExperienceCollect names; no member of it is called in this code. */
package unnamed

enum class ExperienceCategory
