/*
 * The language packs, fetched through the string loader.
 */
package unnamed

class MultiLangRepository(@JvmField val loader: DynamicStringLoader)
