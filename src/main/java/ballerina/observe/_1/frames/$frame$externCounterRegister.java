package ballerina.observe._1.frames;

/**
 * The locals of natives.externCounterRegister, saved while its strand is yielded.
 */
public class $frame$externCounterRegister {
    public Object _0;
    public Object $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
