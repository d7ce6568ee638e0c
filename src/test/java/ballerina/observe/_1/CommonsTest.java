/*
 * Checks the module's start-up and its settings queries against the host's copy of the settings.
 * The settings live in static fields shared by every test, so each test sets all six through
 * configure before it calls commons.init or a query on a bare Strand. init is expected to return
 * null when the settings pass, and otherwise an ErrorValue naming each feature that has no
 * provider.
 */
package ballerina.observe._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.observability.ObserveUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommonsTest {
    /**
     * JUnit builds a new test instance for each test method by default, so the flags one test sets
     * on this strand never reach another.
     */
    private final Strand strand = new Strand();

    /**
     * Sets the observability settings on the module and on the host's copy, as the host does.
     */
    static void configure(boolean enabled, boolean metricsEnabled, boolean tracingEnabled,
                          String provider, String metricsReporter, String tracingProvider) {
        // The chained assignment stores the value in ObserveUtils and then the same value in
        // $_init, so the module copy and the host copy agree.
        $_init.enabled = ObserveUtils.enabled = enabled;
        $_init.metricsEnabled = ObserveUtils.metricsEnabled = metricsEnabled;
        $_init.tracingEnabled = ObserveUtils.tracingEnabled = tracingEnabled;
        $_init.provider = ObserveUtils.provider = StringUtils.fromString(provider);
        $_init.metricsReporter = ObserveUtils.metricsReporter = StringUtils.fromString(metricsReporter);
        $_init.tracingProvider = ObserveUtils.tracingProvider = StringUtils.fromString(tracingProvider);
    }

    private String initError() {
        // Meant only for settings that should fail: after a passing init, the null result casts
        // without error and getMessage then throws NullPointerException.
        return ((ErrorValue) commons.init(strand)).getMessage();
    }

    @Test
    void initWithDefaultSettingsStartsTheModule() {
        configure(false, false, false, "", "", "");
        assertNull(commons.init(strand));
        $value$Counter counter = CounterTest.counter(strand, "started", null, null);
        assertNull(counter.register(strand));
    }

    @Test
    void queriesAnswerFromTheHostSettings() {
        configure(false, true, false, "prov", "console", "jaeger");
        // Expected true although enabled is false, so the answer has to take metricsEnabled into
        // account as well.
        assertTrue(commons.isObservabilityEnabled(strand));
        assertTrue(commons.isMetricsEnabled(strand));
        assertFalse(commons.isTracingEnabled(strand));
        assertEquals("prov", commons.getMetricsProvider(strand).getValue());
        assertEquals("console", commons.getMetricsReporter(strand).getValue());
        assertEquals("jaeger", commons.getTracingProvider(strand).getValue());
    }

    @Test
    void initErrorNamesEachFeatureRequestedWithoutAProvider() {
        configure(false, true, false, "", "", "");
        assertEquals("Observability (metrics) is enabled, but no provider is set. "
                + "Set metricsReporter in the observability settings.", initError());
        configure(false, false, true, "", "", "");
        assertEquals("Observability (tracing) is enabled, but no provider is set. "
                + "Set tracingProvider in the observability settings.", initError());
        configure(true, false, false, "", "", "");
        // With enabled alone, both features count as requested, so the message asks for
        // metricsReporter and tracingProvider together.
        assertEquals("Observability (metrics and tracing) is enabled, but no provider is set. "
                + "Set metricsReporter and tracingProvider in the observability settings.", initError());
    }

    @Test
    void initPassesWhenAProviderOrReporterIsSet() {
        configure(true, false, false, "otel", "", "");
        assertNull(commons.init(strand));
        configure(false, true, true, "", "console", "jaeger");
        assertNull(commons.init(strand));
        configure(true, false, false, "", "console", "");
        // Enabled with only metricsReporter set still fails for tracing: a reporter covers only
        // metrics, whereas provider, as the first case shows, covers both.
        assertEquals("Observability (tracing) is enabled, but no provider is set. "
                + "Set tracingProvider in the observability settings.", initError());
    }

    @Test
    void queryOnAStrandBlockedOnExternTakesItsResultOrPanic() {
        configure(false, false, false, "", "", "");
        strand.blockedOnExtern = true;
        strand.returnValue = Boolean.TRUE;
        // Tracing is off in the settings, yet true comes back, because a strand blocked on an
        // extern call is answered from returnValue and the flag is cleared.
        assertTrue(commons.isTracingEnabled(strand));
        assertFalse(strand.blockedOnExtern);

        strand.blockedOnExtern = true;
        strand.returnValue = StringUtils.fromString("zipkin");
        assertEquals("zipkin", commons.getTracingProvider(strand).getValue());

        ErrorValue panic = new ErrorValue(StringUtils.fromString("extern failed"));
        strand.blockedOnExtern = true;
        strand.panic = panic;
        // A stored panic is rethrown as the same object rather than wrapped, and is cleared from
        // the strand afterwards.
        assertSame(panic, assertThrows(ErrorValue.class, () -> commons.getMetricsReporter(strand)));
        assertNull(strand.panic);
    }
}
