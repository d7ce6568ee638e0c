package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals of commons.getMetricsProvider, saved while its strand is yielded.
 */
public class $frame$getMetricsProvider {
    public BString _0;
    public BString $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
