/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.observability;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

/**
 * The host's own copy of the observability settings, set by the host before it runs the module.
 */
public class ObserveUtils {
    public static boolean enabled = false;
    public static boolean metricsEnabled = false;
    public static boolean tracingEnabled = false;
    public static BString provider = StringUtils.fromString("");
    public static BString metricsReporter = StringUtils.fromString("");
    public static BString tracingProvider = StringUtils.fromString("");

    public static boolean isMetricsEnabled() {
        return enabled || metricsEnabled;
    }

    public static boolean isTracingEnabled() {
        return enabled || tracingEnabled;
    }

    public static boolean isObservabilityEnabled() {
        return isMetricsEnabled() || isTracingEnabled();
    }

    public static BString getMetricsProvider() {
        return provider;
    }

    public static BString getMetricsReporter() {
        return metricsReporter;
    }

    public static BString getTracingProvider() {
        return tracingProvider;
    }
}
