package ballerina.observe._1.frames;

/**
 * The locals of natives.externCounterUnRegister, saved while its strand is yielded.
 */
public class $frame$externCounterUnRegister {
    public Object _0;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
