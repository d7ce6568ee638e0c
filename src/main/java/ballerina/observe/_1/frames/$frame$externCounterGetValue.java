package ballerina.observe._1.frames;

/**
 * The locals of natives.externCounterGetValue, saved while its strand is yielded.
 */
public class $frame$externCounterGetValue {
    public long _0;
    public long $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
