/*
 * Stand-in for the web JS-bridge host: base of the components that a WebView exposes to JS under
 * getName() (WebView.addJavascriptInterface(component, component.getName())).
 */
package unnamed;

import android.content.Context;

public abstract class JsComponent {
    protected Context mContext;

    public JsComponent(PluginContext pluginContext) {
        mContext = pluginContext.getContext();
    }

    public abstract String getName();
}
