/*
 * The signed-in user; carries the domain the account lives in.
 */
package com.calverex.smart.android.user.bean;

public class User {
    private Domain domain;

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }
}
