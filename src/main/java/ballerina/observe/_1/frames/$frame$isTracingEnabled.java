package ballerina.observe._1.frames;

/**
 * The locals of commons.isTracingEnabled, saved while its strand is yielded.
 */
public class $frame$isTracingEnabled {
    public boolean _0;
    public boolean $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
