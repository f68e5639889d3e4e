/*
 * Checks LogJSComponent as a WebView JavaScript interface. component() registers it under its own
 * name, reads it back as plugin.log and empties the static DotDog.uploads list. upload turns a
 * JSON object into a Feedback stored under the feedback key of one recorded upload, with extra
 * data under extra.
 */
package com.calverex.smart.logupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.calverex.loguploader.init.DotDog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.PluginContext;

/** plugin.log, exposed to a WebView's JS under its component name. */
@RunWith(RobolectricTestRunner.class)
public class LogJSComponentTest {
    private LogJSComponent component() {
        Application app = RuntimeEnvironment.getApplication();
        LogJSComponent c = new LogJSComponent(new PluginContext(app));
        WebView web = new WebView(app);
        web.addJavascriptInterface(c, c.getName());
        DotDog.uploads.clear();
        // Getting the interface back as plugin.log shows that getName returned that name.
        return (LogJSComponent) shadowOf(web).getJavascriptInterface("plugin.log");
    }

    @Test
    public void uploadTurnsJsonIntoAFeedback() throws Exception {
        component().upload(new JSONObject("{content:'c',occurTime:12345,contact:'',hdType:2,"
                + "fbCategoryIds:[1,2],images:['https://h:8/p?q','not a url']}"));
        HashMap<String, ?> sent = DotDog.uploads.get(0);
        Feedback f = (Feedback) sent.get("feedback");
        assertEquals("c", f.content);
        // 12345 becomes 12, as with whole-number division by 1000.
        assertEquals(12, f.occurTime);
        assertEquals("", f.contact);
        assertEquals(2, f.hdType);
        assertEquals(Arrays.asList(1, 2), f.categoryIds);
        // A parsed URL keeps its scheme, host and path but loses its port and query; the entry
        // that is not a URL is left out.
        assertEquals(Arrays.asList("https://h/p"), f.images);
        assertEquals("unknown", ((Map<?, ?>) sent.get("extra")).get("buildCommitId"));
    }

    @Test
    public void missingContentOrBadIdsSendNoFeedbackAndNonJsonSendsNothing() throws Exception {
        LogJSComponent c = component();
        // The String overload records nothing here. Each JSONObject call below records an upload
        // without a feedback: one lacks content and one has a non-numeric category id.
        c.upload("{content:'c'}");
        assertEquals(0, DotDog.uploads.size());
        c.upload(new JSONObject("{occurTime:1}"));
        c.upload(new JSONObject("{content:'c',fbCategoryIds:['x']}"));
        assertEquals(2, DotDog.uploads.size());
        assertFalse(DotDog.uploads.get(0).containsKey("feedback"));
        assertFalse(DotDog.uploads.get(1).containsKey("feedback"));
    }
}
