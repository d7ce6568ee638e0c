/*
 * Keeps the state of one commons.init call while its strand is away, so the call can carry on
 * where it stopped. Only the four bookkeeping fields at the end have a known role, shared with
 * every other frame class.
 */
package ballerina.observe._1.frames;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of commons.init, saved while its strand is yielded.
 */
public class $frame$init {
    public Object _0;
    public boolean _1;
    public boolean _2;
    public boolean _3;
    public boolean _6;
    public BString _7;
    public boolean _8;
    public boolean _15;
    public boolean _16;
    public boolean _17;
    public boolean _20;
    public boolean _29;
    public ArrayValue _34;
    public long _36;
    public ArrayValue _37;
    public ArrayValue _41;
    public ArrayValue _45;
    public Object _47;
    public Object _48;
    public ArrayValue _51;
    public ArrayValue _62;
    public ArrayValue _72;
    public BString _84;
    public BString _86;
    public ErrorValue _98;
    public Object _99;
    public MapValue _101;
    public MapValue _102;
    /**
     * In natives, frames with these same names carry the switch case to re-enter, the invocation
     * number taken on first entry, and the BLOCKED location and status recorded at a yield.
     */
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
