/*
 * Stand-in for the SDK's user plugin contract (account sign-in is not available here): the user
 * session of the signed-in user.
 */
package com.calverex.smart.interior.api;

import com.calverex.smart.android.user.bean.User;

public interface IThingUserPlugin {
    UserInstance getUserInstance();

    interface UserInstance {
        User getUser();
    }
}
