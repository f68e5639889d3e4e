/*
 * The signed-in user; carries the domain the account lives in.
 */
package com.calverex.smart.android.user.bean;

public class User {
    private Domain domain;
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }
}
