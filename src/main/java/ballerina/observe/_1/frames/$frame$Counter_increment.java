package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BObject;

/**
 * The locals of $value$Counter.increment, saved while its strand is yielded.
 */
public class $frame$Counter_increment {
    public Object _1;
    public long _2;
    public BObject _3;
    public long _5;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
