package io.ballerina.stdlib.observe.nativeimpl;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The counter behind a Counter object, kept on the object as native data, and the work of the
 * object's native methods on it.
 */
public class Counter {
    private static final String NATIVE_DATA_KEY = "counter";

    private final String name;
    private final String description;
    private final Map<String, String> tags = new LinkedHashMap<>();
    private final AtomicLong value = new AtomicLong();

    private Counter(BObject counterObj) {
        this.name = ((BString) counterObj.get(StringUtils.fromString("name"))).getValue();
        this.description = ((BString) counterObj.get(StringUtils.fromString("description"))).getValue();
        Map<?, ?> metricTags = (Map<?, ?>) counterObj.get(StringUtils.fromString("metricTags"));
        metricTags.forEach((key, tag) -> tags.put(((BString) key).getValue(), ((BString) tag).getValue()));
    }

    public static void initialize(BObject counterObj) {
        counterObj.addNativeData(NATIVE_DATA_KEY, new Counter(counterObj));
    }

    public static void increment(BObject counterObj, long amount) {
        of(counterObj).value.addAndGet(amount);
    }

    public static void reset(BObject counterObj) {
        of(counterObj).value.set(0);
    }

    public static long getValue(BObject counterObj) {
        return of(counterObj).value.get();
    }

    /**
     * Returns null once the counter is registered under its name and tags (also when it already
     * was), or an error value when a different counter holds them.
     */
    public static Object register(BObject counterObj) {
        Counter counter = of(counterObj);
        Counter registered = Utils.metricRegistry().putIfAbsent(counter.id(), counter);
        if (registered != null && registered != counter) {
            return new ErrorValue(StringUtils.fromString("A metric with the name '" + counter.name
                    + "' and tags " + counter.tags + " is already registered"));
        }
        return null;
    }

    /**
     * Removes the counter from the registry when it is the one registered under its name and tags.
     */
    public static void unregister(BObject counterObj) {
        Counter counter = of(counterObj);
        Utils.metricRegistry().remove(counter.id(), counter);
    }

    private static Counter of(BObject counterObj) {
        return (Counter) counterObj.getNativeData(NATIVE_DATA_KEY);
    }

    private List<Object> id() {
        return List.of(name, tags);
    }
}
