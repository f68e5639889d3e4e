/*
 * Puts a group's product id and group type into request post data under the given keys.
 */
package unnamed;

import com.calverex.smart.android.base.ApiParams;

public class GroupParamsHelper {
    public static void putGroupInfo(int groupType, ApiParams params, String productIdKey, String productId, String groupTypeKey) {
        params.putPostData(productIdKey, productId);
        params.putPostData(groupTypeKey, groupType);
    }
}
