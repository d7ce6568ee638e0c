package ballerina.observe._1.frames;

/**
 * The locals of commons.isObservabilityEnabled, saved while its strand is yielded.
 */
public class $frame$isObservabilityEnabled {
    public boolean _0;
    public boolean $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
