/* Per-mini-app UI configuration: the theme colours of each app (B1 = board background). */
package unnamed

object MiniAppConfigs {
    private val configs = HashMap<String?, Config>()

    class ThemeColors(private val b1: Int) {
        fun getB1(): Int = b1
    }

    class Config(val themeColors: ThemeColors = ThemeColors(-1))

    @JvmStatic
    @Synchronized
    fun forApp(miniAppId: String?): Config = configs.getOrPut(miniAppId) { Config() }
}
