/*
 * Builds the parameters of a server request.
 */
package unnamed;

import com.calverex.smart.android.network.ThingApiParams;

public class ApiParamsFactory {
    public static ThingApiParams create(String api, String version, boolean session) {
        ThingApiParams params = new ThingApiParams(api, version);
        params.setSessionRequire(session);
        return params;
    }
}
