/*
 * Title and icons of a personal-center row.
 */
package unnamed

class TabItemData {
    var title: String = ""
    var iconRes: Int = 0
    var altIconRes: Int = 0
}
