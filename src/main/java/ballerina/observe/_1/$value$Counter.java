/*
 * Implements a counter object whose methods run as resumable state machines on a Strand and hand
 * each real operation to static methods of natives. call dispatches a method name to the matching
 * method, and $init$ routes back through call to init, which fills the three fields before the
 * native init runs. Each method takes a new functionInvocation number on a fresh entry, or pops
 * its own frame and restores locals and state when resumeIndex is above zero. If a native call
 * leaves the strand yielded, the method pushes a frame and bumps resumeIndex so the next run
 * re-enters at that call.
 */
package ballerina.observe._1;

import ballerina.observe._1.constants.$_string_constants_0;
import ballerina.observe._1.frames.$frame$Counter_$init$;
import ballerina.observe._1.frames.$frame$Counter_getValue;
import ballerina.observe._1.frames.$frame$Counter_increment;
import ballerina.observe._1.frames.$frame$Counter_init;
import ballerina.observe._1.frames.$frame$Counter_register;
import ballerina.observe._1.frames.$frame$Counter_reset;
import ballerina.observe._1.frames.$frame$Counter_unregister;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BLock;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * call, get and set give access by name to the methods and fields below; each throws an ErrorValue
 * for a name that none of its cases match.
 */
public class $value$Counter extends AbstractObjectValue implements BObject {

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive untyped in args. increment converts its first one with
        // TypeChecker.anyToInt, while init and $init$ cast the first to BString and pass the other
        // two unchanged, so a name that is not a BString fails with ClassCastException. increment,
        // init, reset, unregister and $init$ have their results dropped here and return null;
        // register and getValue pass their results back.
        switch (name) {
            case "increment":
                increment(strand, TypeChecker.anyToInt(args[0]));
                return null;
            case "register":
                return register(strand);
            case "init":
                init(strand, (BString) args[0], args[1], args[2]);
                return null;
            case "reset":
                reset(strand);
                return null;
            case "unregister":
                unregister(strand);
                return null;
            case "$init$":
                $init$(strand, (BString) args[0], args[1], args[2]);
                return null;
            case "getValue":
                return getValue(strand);
        }
        // Reached only when no case matches, with the name in the message: calling "decrement"
        // gives "No such method: decrement".
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    /**
     * Each field has a public BLock beside it. In this class the fields are assigned only through
     * set(String, BString, Object), which both set(BString, Object) and setOnInitialization reach.
     */
    BString name;
    public BLock $lockname = new BLock();
    BString description;
    public BLock $lockdescription = new BLock();
    MapValue metricTags;
    public BLock $lockmetricTags = new BLock();

    /**
     * The fields start as null here and are filled by init, not by this constructor.
     */
    public $value$Counter(Type type) {
       super(type);
    }

    /**
     * Passes amount to natives.externCounterIncrement under the resume protocol shared by every
     * method below and returns null once the native call finishes without yielding.
     */
    public Object increment(Strand __strand, long amount) {

        long incrementBy = 0;
        BObject self = null;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        // A resumeIndex of zero or less means a fresh call. Otherwise this method's frame is on
        // top of strand.frames, and the pop must restore every local the later states read, here
        // amount, self and incrementBy.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$Counter_increment parentFrame = ($frame$Counter_increment)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            amount = parentFrame._2;
            self = parentFrame._3;
            // Frame slot _4 is neither written nor read by this method, so the slots run _1, _2,
            // _3, _5.
            incrementBy = parentFrame._5;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        // Checked after the frame is restored, so a cancelled strand throws before any native call
        // starts. A popped frame is not pushed back.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                // This case and case 1 have no break, so a fresh call falls through from setting
                // self into the native call. A resumed call jumps to case 1 and keeps the self
                // restored from the frame.
                case 0: {
                    self = this;
                    incrementBy = amount;
                }
                case 1: {
                    // state is set to 1 before the native call, so a frame saved after a yield
                    // makes the resumed run repeat this call rather than the setup in case 0.
                    state = 1;
                    natives.externCounterIncrement(__strand, self, incrementBy);
                    // If the strand did not yield, the break leaves the switch and the return
                    // below hands back null. If it did yield, control falls through into default
                    // to save the frame.
                    if (!__strand.isYielded()) {
                        __temp_result__ = null;
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:increment(natives.bal:152)";
                    yieldStatus = "BLOCKED";
                }
                // Trace: on a yield the frame is saved with state 1 and resumeIndex goes from 0 to
                // 1. On the next entry resumeIndex is decremented to 0, the frame is popped, and
                // the switch goes to case 1. Because again is already 0, continue ends the loop,
                // and the final return gives back the saved __temp_result__.
                default: {
                    $frame$Counter_increment parentFrame = new $frame$Counter_increment();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = amount;
                    parentFrame._3 = self;
                    parentFrame._5 = incrementBy;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                // No assignment in this method sets state to 2 or 3, so these cases only break to
                // the return.
                case 2:
                case 3:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    /**
     * Runs natives.externCounterReset for this object under the same frame protocol as increment
     * and returns null when the call finishes without yielding.
     */
    public Object reset(Strand __strand) {

        BObject self = null;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            // Only self and the pending result need to survive a yield, so the frame for this
            // method holds just slots _1 and _2.
            __strand.resumeIndex--;
            $frame$Counter_reset parentFrame = ($frame$Counter_reset)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            self = parentFrame._2;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 0: {
                    self = this;
                }
                case 1: {
                    state = 1;
                    // The native call's own result is ignored; __temp_result__ is set to null only
                    // on the path where no yield happens.
                    natives.externCounterReset(__strand, self);
                    if (!__strand.isYielded()) {
                        __temp_result__ = null;
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:reset(natives.bal:157)";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    // A yield saves state 1, so resuming goes straight back to the native reset
                    // call.
                    $frame$Counter_reset parentFrame = new $frame$Counter_reset();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = self;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                case 2:
                case 3:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    /**
     * Returns the long that natives.externCounterGetValue produces. When the strand is not yielded
     * the value comes straight back; otherwise the frame keeps it while the call waits to be
     * repeated.
     */
    public long getValue(Strand __strand) {

        BObject self = null;
        // The result is a primitive long, so it starts at 0 rather than null; a resumed call reads
        // it back from frame slot _1.
        long __temp_result__ = 0;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$Counter_getValue parentFrame = ($frame$Counter_getValue)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            self = parentFrame._2;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 0: {
                    self = this;
                }
                case 1: {
                    state = 1;
                    // The result is assigned before the yield check, so a yielded run stores this
                    // value in the frame. The repeated call after resuming overwrites it.
                    __temp_result__ = natives.externCounterGetValue(__strand, self);
                    if (!__strand.isYielded()) {
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:getValue(natives.bal:164)";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    $frame$Counter_getValue parentFrame = new $frame$Counter_getValue();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = self;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                case 2:
                case 3:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    /**
     * Copies the three arguments into locals and forwards them to init through call. Running
     * through the dispatch means init gets the same argument casts as any call made by name.
     */
    public Object $init$(Strand __strand, BString name, Object desc, Object tags) {

        BString nameArg = null;
        Object descArg = null;
        Object tagsArg = null;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            // This frame keeps both the original parameters (_2 to _4) and their copies (_5, _7,
            // _9); only the copies are passed on to init.
            $frame$Counter_$init$ parentFrame = ($frame$Counter_$init$)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            name = parentFrame._2;
            desc = parentFrame._3;
            tags = parentFrame._4;
            nameArg = parentFrame._5;
            descArg = parentFrame._7;
            tagsArg = parentFrame._9;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 0: {
                    nameArg = name;
                    descArg = desc;
                    tagsArg = tags;
                }
                case 1: {
                    state = 1;
                    // Because init is reached through call, its result is dropped and
                    // __temp_result__ is null when it finishes. If init leaves the strand yielded,
                    // this method saves its own frame too.
                    __temp_result__ = call(__strand, "init", new Object[]{nameArg, descArg, tagsArg});
                    if (!__strand.isYielded()) {
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:$init$";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    $frame$Counter_$init$ parentFrame = new $frame$Counter_$init$();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = name;
                    parentFrame._3 = desc;
                    parentFrame._4 = tags;
                    parentFrame._5 = nameArg;
                    parentFrame._7 = descArg;
                    parentFrame._9 = tagsArg;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                // Only case 2 breaks here, unlike the 2 and 3 pair in the other methods; state is
                // never set to 2 in this method, so the case is unreachable in practice.
                case 2:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    public Object register(Strand __strand) {

        BObject self = null;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$Counter_register parentFrame = ($frame$Counter_register)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            self = parentFrame._2;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 0: {
                    self = this;
                }
                case 1: {
                    state = 1;
                    __temp_result__ = natives.externCounterRegister(__strand, self);
                    if (!__strand.isYielded()) {
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:register(natives.bal:139)";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    $frame$Counter_register parentFrame = new $frame$Counter_register();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = self;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                case 2:
                case 3:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    public Object unregister(Strand __strand) {

        BObject self = null;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$Counter_unregister parentFrame = ($frame$Counter_unregister)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            self = parentFrame._2;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 0: {
                    self = this;
                }
                case 1: {
                    state = 1;
                    natives.externCounterUnRegister(__strand, self);
                    if (!__strand.isYielded()) {
                        __temp_result__ = null;
                        break;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:unregister(natives.bal:144)";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    $frame$Counter_unregister parentFrame = new $frame$Counter_unregister();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = self;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    continue;
                }
                case 2:
                case 3:
                    break;
            }
            return __temp_result__;
        }
        return __temp_result__;
    }

    /**
     * Sets the three fields in order (name, then description, then metricTags), then calls
     * natives.externCounterInit with the finished object. The cases fall through from 0 to 7, each
     * choice being carried in condition. If the native call yields, the frame records state 7, so
     * a resumed run skips the field setup and repeats only the native call.
     */
    public Object init(Strand __strand, BString name, Object desc, Object tags) {

        BObject self = null;
        BString tagsField = null;
        int condition = 0;
        Object __temp_result__ = null;
        int state = 0;
        int again = 1;
        String yieldLocation = null;
        String yieldStatus = null; // tells if parent is blocked or runnable when child yields
        int functionInvocation = 0;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$Counter_init parentFrame = ($frame$Counter_init)__strand.frames.pop();
            __temp_result__ = parentFrame._1;
            name = parentFrame._2;
            desc = parentFrame._3;
            tags = parentFrame._4;
            tagsField = parentFrame._8;
            // The frame stores condition as a boolean in slot _9, so it is converted back to 1 or
            // 0 here.
            condition = parentFrame._9 ? 1 : 0;
            self = parentFrame._30;
            state = parentFrame.state;
            functionInvocation = parentFrame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (again != 0) {
            again = 0;
            switch (state) {
                case 8:
                case 9: {
                    // the native init has already completed
                    return __temp_result__;
                }
                case 0: {
                    // Set the values given at the object creation time.
                    setOnInitialization($_string_constants_0.$bString0, name);
                    // condition is 1 only for a non-null desc; case 1 then picks between it and a
                    // constant default. For example, desc = null gives condition 0 and the default
                    // description.
                    condition = (desc != null) ? 1 : 0;
                }
                case 1: {
                    if (condition > 0) {
                        // set casts any non-null desc to BString; any other type fails with
                        // ClassCastException.
                        setOnInitialization($_string_constants_0.$bString1, desc);
                    } else {
                        setOnInitialization($_string_constants_0.$bString1, $_string_constants_0.$bString2);
                    }
                }
                case 2:
                case 3: {
                    // The check asks whether tags is a map whose values are strings. A null tags,
                    // or a map holding ints, fails the check and selects the default in case 4.
                    condition = (TypeChecker.checkIsType(tags, new BMapType(PredefinedTypes.TYPE_STRING, false)))
                    ? 1 : 0;
                }
                case 4: {
                    if (condition > 0) {
                        tagsField = $_string_constants_0.$bString3;
                        setOnInitialization(tagsField, tags);
                    } else {
                        // Falls back to $_init.DEFAULT_TAGS, so metricTags is never left null by
                        // this path.
                        tagsField = $_string_constants_0.$bString3;
                        setOnInitialization(tagsField, $_init.DEFAULT_TAGS);
                    }
                }
                case 5:
                case 6: {
                    self = this;
                }
                case 7: {
                    // This is the point a resumed run jumps to, so field setup is never repeated
                    // after a yield.
                    state = 7;
                    natives.externCounterInit(__strand, self);
                    // When the native call finishes without yielding, the method returns null
                    // right away instead of leaving the switch as the other methods do.
                    if (!__strand.isYielded()) {
                        __temp_result__ = null;
                        return __temp_result__;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:init(natives.bal:131)";
                    yieldStatus = "BLOCKED";
                }
                default: {
                    // The frame holds every local a later state reads, including tagsField and
                    // self in slots _8 and _30.
                    $frame$Counter_init parentFrame = new $frame$Counter_init();
                    parentFrame._1 = __temp_result__;
                    parentFrame._2 = name;
                    parentFrame._3 = desc;
                    parentFrame._4 = tags;
                    parentFrame._8 = tagsField;
                    parentFrame._9 = condition != 0;
                    parentFrame._30 = self;
                    parentFrame.state = state;
                    parentFrame.functionInvocation = functionInvocation;
                    parentFrame.yieldLocation = yieldLocation;
                    parentFrame.yieldStatus = yieldStatus;
                    __strand.frames.push(parentFrame);
                    __strand.resumeIndex++;
                    // break leaves the switch, and because again is 0 the loop ends and the method
                    // returns the saved result.
                    break;
                }
            }
        }
        return __temp_result__;
    }

    /**
     * Unwraps the BString so both get overloads share the one switch.
     */
    public Object get(BString bPropName) {
        String propName = bPropName.getValue();
        return get(propName);
    }

    /**
     * Returns the current field value, which is null before init has set it. Any other name throws
     * an ErrorValue naming it.
     */
    public Object get(String propName) {
        switch (propName) {
            case "description":
                return this.description;
            case "metricTags":
                return this.metricTags;
            case "name":
                return this.name;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + propName));
    }

    @Override
    public void set(BString bFieldName, Object value) {
        String propName;
        // checkFieldUpdate runs on the name and value before anything is assigned, so an exception
        // raised there leaves the field unchanged.
        checkFieldUpdate(propName = bFieldName.getValue(), value);
        set(propName,bFieldName, value);
    }

    /**
     * Each case casts value to the field's type, so a mismatched value, such as a plain string for
     * metricTags, fails with ClassCastException before assignment.
     */
    protected void set(String propName, BString bFieldName, Object value) {
        switch (propName) {
            case "description":
                this.description = (BString) value;
                return;
            case "metricTags":
                this.metricTags = (MapValue) value;
                return;
            case "name":
                this.name = (BString) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + propName));
    }

    /**
     * Goes straight to the assigning switch without checkFieldUpdate; init relies on this path to
     * give the fields their first values.
     */
    public void setOnInitialization(BString bFieldName, Object value) {
        set(bFieldName.getValue(), bFieldName, value);
    }

}
