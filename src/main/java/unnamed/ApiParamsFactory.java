/*
 * Builds the parameters of a server request.
 */
package unnamed;

import com.calverex.smart.android.base.ApiParams;

public class ApiParamsFactory {
    public static ApiParams create(String api, String version, boolean session) {
        ApiParams params = new ApiParams(api, version);
        params.setSessionRequire(session);
        return params;
    }

    /** A request with one post value. */
    public static ApiParams create(String api, String version, String key, Object value, boolean session) {
        ApiParams params = create(api, version, session);
        params.putPostData(key, value);
        return params;
    }
}
