package ballerina.observe._1.frames;

/**
 * The locals of commons.externInitializeModule, saved while its strand is yielded.
 */
public class $frame$externInitializeModule {
    public Object _0;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
