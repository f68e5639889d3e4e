/*
 * Stand-in for the mini-app SDK's widget context (mini-app runtime, can't run here): a module
 * context whose host is the widget.
 */
package unnamed;

public class WidgetUniContext extends UniSdkContext {
    public Object hostContext;

    public WidgetUniContext(Object hostContext) {
        this.hostContext = hostContext;
    }
}
