/*
 * Holds a WeatherDetailActivity in a public final field set once by the constructor, and presents
 * it as a MapDataCallback; the class declares no methods.
 */
package unnamed;

import com.calverex.smart.scene.condition.weather.detail.WeatherDetailActivity;
import com.calverex.smart.scene.ext.api.bridge.MapDataCallback;

public final class WeatherDetailMapCallback implements MapDataCallback {

    public final WeatherDetailActivity activity;

    public WeatherDetailMapCallback(WeatherDetailActivity weatherDetailActivity) {
        this.activity = weatherDetailActivity;
    }
}
