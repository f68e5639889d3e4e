/*
 * A UI language: its label (type), language code and region; "auto"/"auto" follows the system.
 */
package com.calverex.smart.multilingual.bean;

/**
 * A plain holder for a label, a language code and a region. The constructor or the setters store
 * them, and the getters return them as they are; nothing checks or normalizes them.
 */
public class LanguageBean {
    private String type;
    private String code;
    private String region;

    /**
     * Leaves all three fields null until the setters run.
     */
    public LanguageBean() {
    }

    public LanguageBean(String type, String code, String region) {
        this.type = type;
        this.code = code;
        this.region = region;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
