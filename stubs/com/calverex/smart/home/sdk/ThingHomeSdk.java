/*
 * Stand-in for the home SDK's entry point (its account sign-in service is not available here):
 * the user session holds the user that sign-in set, or null when nobody is signed in.
 */
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.bean.User;

public class ThingHomeSdk {
    private static final UserInstance USER_INSTANCE = new UserInstance();

    public static UserInstance getUserInstance() {
        return USER_INSTANCE;
    }

    public static class UserInstance {
        private volatile User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
