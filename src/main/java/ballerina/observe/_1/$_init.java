package ballerina.observe._1;

import ballerina.observe._1.constants.$_string_constants_0;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The module's globals. The configurable settings are set by the host before it runs the module;
 * commons.init checks them.
 */
public class $_init {
    public static final Module $moduleName = new Module("ballerina", "observe", "1.2.3");

    public static boolean enabled = false;
    public static boolean metricsEnabled = false;
    public static boolean tracingEnabled = false;
    public static BString provider = $_string_constants_0.$bString2;
    public static BString metricsReporter = $_string_constants_0.$bString2;
    public static BString tracingProvider = $_string_constants_0.$bString2;

    // The tags a Counter gets when it is created without a map of strings.
    public static final MapValue DEFAULT_TAGS = new MapValue(new BMapType(PredefinedTypes.TYPE_STRING, false));
}
