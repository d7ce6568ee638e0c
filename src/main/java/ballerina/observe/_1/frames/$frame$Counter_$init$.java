package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals of $value$Counter.$init$, saved while its strand is yielded.
 */
public class $frame$Counter_$init$ {
    public Object _1;
    public BString _2;
    public Object _3;
    public Object _4;
    public BString _5;
    public Object _7;
    public Object _9;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
