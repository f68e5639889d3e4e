/*
 * Exposes upload to JavaScript under the name plugin.log; it turns a JSON object into a Feedback
 * and passes it, with a build-commit extra, to DotDog.upload. toFeedback returns one of three
 * things: a filled Feedback, whatever FeedbackUtils.missingParam gives when content is absent, or
 * null on a JSON type error.
 */
package com.calverex.smart.logupload;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.calverex.loguploader.init.DotDog;
import com.calverex.smart.R;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeedbackUtils;
import unnamed.JsComponent;
import unnamed.PluginContext;

public class LogJSComponent extends JsComponent {
    public LogJSComponent(PluginContext pluginContext) {
        super(pluginContext);
    }

    @Override
    public String getName() {
        return "plugin.log";
    }

    @JavascriptInterface
    public void upload(Object obj) {
        if (obj instanceof JSONObject) {
            HashMap<String, Serializable> hashMap = new HashMap<>();
            Feedback feedback = toFeedback((JSONObject) obj);
            // A null Feedback leaves the feedback key out, but the upload still goes ahead with
            // only the extra map.
            if (feedback != null) {
                hashMap.put("feedback", feedback);
            }
            Context context = this.mContext;
            com.alibaba.fastjson.JSONObject extra = new com.alibaba.fastjson.JSONObject();
            extra.put("buildCommitId", context.getString(R.string.build_commit_id));
            hashMap.put("extra", extra);
            DotDog.upload(this.mContext, hashMap, null);
        }
    }

    private Feedback toFeedback(JSONObject jSONObject) {
        if (!jSONObject.has("content")) {
            return FeedbackUtils.missingParam("feedback");
        }
        Feedback feedback = new Feedback();
        try {
            feedback.content = jSONObject.getString("content");
            if (jSONObject.has("occurTime")) {
                // occurTime arrives in milliseconds and is kept in seconds by integer division,
                // e.g. 12345 becomes 12. When it is absent, the current clock is used.
                feedback.occurTime = jSONObject.getLong("occurTime") / 1000;
            } else {
                feedback.occurTime = System.currentTimeMillis() / 1000;
            }
            if (jSONObject.has("contact")) {
                feedback.contact = jSONObject.getString("contact");
                // An empty contact is replaced by the default contact. An absent key leaves
                // contact unset.
                if (TextUtils.isEmpty(feedback.contact)) {
                    feedback.contact = FeedbackUtils.defaultContact();
                }
            }
            if (jSONObject.has("hdId")) {
                feedback.hdId = jSONObject.getString("hdId");
            }
            if (jSONObject.has("hdType")) {
                feedback.hdType = jSONObject.getInt("hdType");
            }
            if (jSONObject.has("fbCategoryIds")) {
                JSONArray jSONArray = jSONObject.getJSONArray("fbCategoryIds");
                feedback.categoryIds = new ArrayList<>();
                // getInt throws JSONException on a non-numeric entry, which abandons the whole
                // Feedback and returns null.
                for (int i = 0; i < jSONArray.length(); i++) {
                    feedback.categoryIds.add(Integer.valueOf(jSONArray.getInt(i)));
                }
            }
            if (jSONObject.has("images")) {
                JSONArray jSONArray2 = jSONObject.getJSONArray("images");
                feedback.images = new ArrayList<>();
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    try {
                        // Only protocol, host and path are kept, so port, query and fragment are
                        // dropped. A malformed entry is skipped without stopping the others.
                        URL url = new URL(jSONArray2.getString(i2));
                        feedback.images.add(url.getProtocol() + "://" + url.getHost() + url.getPath());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
            return feedback;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
