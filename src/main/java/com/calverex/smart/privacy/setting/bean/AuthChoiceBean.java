/*
 * One privacy authorization choice: its type key, the title and description shown, and its state.
 */
package com.calverex.smart.privacy.setting.bean;

import java.io.Serializable;

/**
 * The type, title and description are fixed when the object is built; only the state changes,
 * through setAuthState. Being Serializable, a list of these can travel in an Intent extra, which
 * is how PrivacyAdvanceAuthActivity receives them.
 */
public class AuthChoiceBean implements Serializable {
    private final String type;
    private final String authTitle;
    private final String authDesc;
    /**
     * This is the only mutable field; nothing rejects null.
     */
    private AuthState authState;

    public AuthChoiceBean(String type, String authTitle, String authDesc, AuthState authState) {
        this.type = type;
        this.authTitle = authTitle;
        this.authDesc = authDesc;
        this.authState = authState;
    }

    public String getType() {
        return type;
    }

    public String getAuthTitle() {
        return authTitle;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public AuthState getAuthState() {
        return authState;
    }

    public void setAuthState(AuthState authState) {
        this.authState = authState;
    }
}
