/*
 * Stand-in for the SDK's event bus (the SDK can't run here): a receiver registers itself, and a
 * posted event is handed to each registered receiver's public onEvent or onEventMainThread method
 * that takes the event's type.
 */
package com.calverex.smart.sdk;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThingSdk {
    private static final EventBus EVENT_BUS = new EventBus();

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }

    public static class EventBus {
        private final List<Object> receivers = new CopyOnWriteArrayList<>();

        public void register(Object receiver) {
            if (!receivers.contains(receiver)) {
                receivers.add(receiver);
            }
        }

        public void unregister(Object receiver) {
            receivers.remove(receiver);
        }

        public boolean isRegistered(Object receiver) {
            return receivers.contains(receiver);
        }

        public void post(Object event) {
            for (Object receiver : receivers) {
                for (Method method : receiver.getClass().getMethods()) {
                    String name = method.getName();
                    Class<?>[] types = method.getParameterTypes();
                    if ((name.equals("onEvent") || name.equals("onEventMainThread")) && types.length == 1
                            && types[0].isInstance(event)) {
                        try {
                            method.invoke(receiver, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
