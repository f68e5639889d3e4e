/*
 * A feedback report that LogJSComponent builds from JS and hands to the log upload.
 */
package com.calverex.smart.logupload;

import java.io.Serializable;
import java.util.ArrayList;

public class Feedback implements Serializable {
    public String content;
    public long occurTime;
    public String contact;
    public String hdId;
    public int hdType;
    public ArrayList<Integer> categoryIds;
    public ArrayList<String> images;
}
