/* Page kinds that the page tracker tells apart. */
package unnamed

enum class PageTypeEnum {
    MINI_APP
}
