package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BObject;

/**
 * The locals of $value$Counter.getValue, saved while its strand is yielded.
 */
public class $frame$Counter_getValue {
    public long _1;
    public BObject _2;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
