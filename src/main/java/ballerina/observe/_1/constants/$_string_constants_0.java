/*
 * Holds each literal once as a BString that StringUtils.fromString builds when the class loads.
 * Callers share these instances instead of converting Java strings at each use.
 */
package ballerina.observe._1.constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

/**
 * The module's string literals: the Counter field names and default description, and the parts of
 * commons.init's error message.
 */
public class $_string_constants_0 {
    public static final BString $bString0 = StringUtils.fromString("name");
    public static final BString $bString1 = StringUtils.fromString("description");
    /**
     * $_init uses this as the starting value of provider, metricsReporter and tracingProvider. A
     * setting the host never passes keeps this same instance.
     */
    public static final BString $bString2 = StringUtils.fromString("");
    public static final BString $bString3 = StringUtils.fromString("metricTags");
    public static final BString $bString14 = StringUtils.fromString("metrics");
    public static final BString $bString15 = StringUtils.fromString("metricsReporter");
    public static final BString $bString16 = StringUtils.fromString("tracing");
    public static final BString $bString17 = StringUtils.fromString("tracingProvider");
    /**
     * $bString18 through $bString22 are message fragments, each with its own leading or trailing
     * spacing, so they join without extra separators.
     */
    public static final BString $bString18 = StringUtils.fromString("Observability (");
    public static final BString $bString19 = StringUtils.fromString(" and ");
    public static final BString $bString20 = StringUtils.fromString(") is enabled, but no provider is set. Set ");
    public static final BString $bString21 = StringUtils.fromString(" in the observability settings");
    public static final BString $bString22 = StringUtils.fromString(".");
}
