package ballerina.observe._1.frames;

/**
 * The locals of commons.isMetricsEnabled, saved while its strand is yielded.
 */
public class $frame$isMetricsEnabled {
    public boolean _0;
    public boolean $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
