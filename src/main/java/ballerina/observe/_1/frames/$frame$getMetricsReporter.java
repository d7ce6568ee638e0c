package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals of commons.getMetricsReporter, saved while its strand is yielded.
 */
public class $frame$getMetricsReporter {
    public BString _0;
    public BString $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
