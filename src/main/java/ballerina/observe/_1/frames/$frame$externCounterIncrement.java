package ballerina.observe._1.frames;

/**
 * The locals of natives.externCounterIncrement, saved while its strand is yielded.
 */
public class $frame$externCounterIncrement {
    public Object _0;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
