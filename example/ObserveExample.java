/*
 * Parses name=value arguments into the six observability settings and writes each one into both
 * $_init and ObserveUtils, so the two copies agree. It then runs commons.init on a new strand and
 * exits with status 1 if init returns an error value. After a successful start it prints each
 * settings query. It then takes one Counter through $init$, register, two increments, reset and
 * unregister, printing values along the way. The settings loop must finish before commons.init
 * runs, and every later call reuses that one strand.
 */
import ballerina.observe._1.$_init;
import ballerina.observe._1.$value$Counter;
import ballerina.observe._1.commons;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.observability.ObserveUtils;

/**
 * Does the host's part for the observe module: takes the observability settings as name=value
 * arguments, runs the module's init, prints the answers of its queries, then counts with a Counter.
 */
public class ObserveExample {
    public static void main(String[] args) {
        for (String arg : args) {
            // The limit of 2 splits at the first '=' only, so "provider=a=b" gives the name
            // "provider" and the value "a=b". An argument with no '=' gives a one-element array,
            // and reading setting[1] then throws ArrayIndexOutOfBoundsException.
            String[] setting = arg.split("=", 2);
            // Converted for every argument, including the boolean settings, which parse setting[1]
            // directly instead.
            BString value = StringUtils.fromString(setting[1]);
            switch (setting[0]) {
                case "enabled":
                    // Boolean.parseBoolean gives true only for "true" in any letter case. Any
                    // other text, such as "yes" or "1", sets false without failing.
                    $_init.enabled = ObserveUtils.enabled = Boolean.parseBoolean(setting[1]);
                    break;
                case "metricsEnabled":
                    $_init.metricsEnabled = ObserveUtils.metricsEnabled = Boolean.parseBoolean(setting[1]);
                    break;
                case "tracingEnabled":
                    $_init.tracingEnabled = ObserveUtils.tracingEnabled = Boolean.parseBoolean(setting[1]);
                    break;
                case "provider":
                    $_init.provider = ObserveUtils.provider = value;
                    break;
                case "metricsReporter":
                    $_init.metricsReporter = ObserveUtils.metricsReporter = value;
                    break;
                case "tracingProvider":
                    $_init.tracingProvider = ObserveUtils.tracingProvider = value;
                    break;
                default:
                    // An unknown name ends the program before commons.init runs, so no partial
                    // start-up happens.
                    throw new IllegalArgumentException("unknown setting: " + setting[0]);
            }
        }

        Strand strand = new Strand();
        Object initResult = commons.init(strand);
        // An ErrorValue result means start-up failed. Anything else counts as success, and the
        // queries below run.
        if (initResult instanceof ErrorValue) {
            System.out.println("start-up failed: " + ((ErrorValue) initResult).getMessage());
            System.exit(1);
        }
        System.out.println("module started");
        System.out.println("isObservabilityEnabled: " + commons.isObservabilityEnabled(strand));
        System.out.println("isMetricsEnabled: " + commons.isMetricsEnabled(strand));
        System.out.println("isTracingEnabled: " + commons.isTracingEnabled(strand));
        System.out.println("getMetricsProvider: '" + commons.getMetricsProvider(strand) + "'");
        System.out.println("getMetricsReporter: '" + commons.getMetricsReporter(strand) + "'");
        System.out.println("getTracingProvider: '" + commons.getTracingProvider(strand) + "'");

        // A string-typed map that becomes the Counter's metricTags, holding the single tag
        // method=GET.
        MapValue tags = new MapValue(new BMapType(PredefinedTypes.TYPE_STRING, false));
        tags.put(StringUtils.fromString("method"), StringUtils.fromString("GET"));
        // The host would hand in the object's type; a type is just its name here.
        $value$Counter counter = new $value$Counter(() -> "Counter");
        counter.$init$(strand, StringUtils.fromString("requests_total"), StringUtils.fromString("Requests served"), tags);
        // Prints null when registration succeeds, or the error value when another counter already
        // holds this name and tags.
        System.out.println("register: " + counter.register(strand));
        counter.increment(strand, 2);
        counter.increment(strand, 3);
        // If the counter starts at 0, as externCounterInit's comment states, this prints 2 + 3 =
        // 5.
        System.out.println("value after incrementing by 2 and 3: " + counter.getValue(strand));
        counter.reset(strand);
        System.out.println("value after reset: " + counter.getValue(strand));
        // Reset runs before unregister, so the counter leaves the registry at 0.
        counter.unregister(strand);
        System.out.println("unregistered");
    }
}
