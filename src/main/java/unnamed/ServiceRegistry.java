/*
 * The one service registry: maps an abstract service class name to the class that implements it
 * and creates that implementation once, on its first lookup. Filled by the start from ModuleTable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Map<String, Class<? extends BaseService>> implementations = new HashMap<>();
    private final Map<String, BaseService> instances = new HashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, Class<? extends BaseService> implementation) {
        implementations.put(name, implementation);
        instances.remove(name);
    }

    /** Returns the one instance of the implementation registered under name, or null. */
    public synchronized BaseService getService(String name) {
        BaseService service = instances.get(name);
        Class<? extends BaseService> implementation = implementations.get(name);
        if (service == null && implementation != null) {
            try {
                service = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + implementation.getName(), e);
            }
            instances.put(name, service);
        }
        return service;
    }
}
