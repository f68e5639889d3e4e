/*
 * Sends a plugin event to the mini-app through its context.
 */
package unnamed;

public class EventDispatcher {
    public static void emit(UniSdkContext context, String name, Object event) {
        context.emit(name, event);
    }

    public static void dispatch(UniSdkContext context, String name, Object event) {
        context.emit(name, event);
    }
}
