package io.ballerina.stdlib.observe.nativeimpl;

import io.ballerina.runtime.internal.BalEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Module-level native code: the module's metric registry, which holds counters by name and tags.
 */
public class Utils {
    private static volatile Map<List<Object>, Counter> metricRegistry;

    /**
     * Sets up a new, empty metric registry for the module; commons.init calls it once the
     * observability settings pass.
     */
    public static void initializeModule(BalEnvironment env) {
        metricRegistry = new ConcurrentHashMap<>();
    }

    static Map<List<Object>, Counter> metricRegistry() {
        Map<List<Object>, Counter> registry = metricRegistry;
        if (registry == null) {
            throw new IllegalStateException("the observe module is not initialized");
        }
        return registry;
    }
}
