/*
 * Wraps six native Counter calls in one shape so that a strand can leave them and later re-enter
 * them. On entry a method either takes a new invocation number or, when resumeIndex is positive,
 * pops its own frame to restore its state and saved values. It then fails fast on a cancelled
 * strand and runs the call in case 0 or 1. If the strand has not yielded it returns; if it has, it
 * pushes a new frame and raises resumeIndex first. Only externCounterGetValue and
 * externCounterRegister carry a result; the other four return null.
 */
package ballerina.observe._1;

import ballerina.observe._1.frames.$frame$externCounterGetValue;
import ballerina.observe._1.frames.$frame$externCounterIncrement;
import ballerina.observe._1.frames.$frame$externCounterInit;
import ballerina.observe._1.frames.$frame$externCounterRegister;
import ballerina.observe._1.frames.$frame$externCounterReset;
import ballerina.observe._1.frames.$frame$externCounterUnRegister;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.stdlib.observe.nativeimpl.Counter;

/**
 * The Counter object's native methods. Each forwards to Counter in the native code under the
 * resumable pattern of commons' extern wrappers: on a strand that blocked on the call it takes the
 * stored panic or result instead of calling again, and a Java exception from the call comes back
 * as an interop error.
 */
public class natives
{
    /**
     * Gives the Counter object its own counter, starting at 0, from its name, description and
     * metricTags.
     */
    public static Object externCounterInit(Strand __strand, BObject counter)
    {
        // Stays null here. On a resume it is reloaded from the frame, so a call that yields and
        // comes back returns whatever value was saved.
        Object retVal = null;
        // A first entry starts at state 0. The switch treats 0 and 1 alike and sets 1 before
        // calling, so a frame saved with state 1 re-enters the same case.
        int state = 0;
        // The loop clears returnFlag at the top and never sets it again, so the body runs once.
        // Each path inside either returns, throws, or falls out after pushing a frame.
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        // resumeIndex counts the frames the strand still has to restore. At 0 or below this is a
        // fresh call that takes the next invocation number by post-increment: a strand counter of
        // 7 gives this call 7 and leaves 8.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            // Decrementing before the pop keeps the count equal to the frames left. If the top
            // frame belongs to another method, the cast throws ClassCastException.
            __strand.resumeIndex--;
            $frame$externCounterInit frame = ($frame$externCounterInit) __strand.frames.pop();
            retVal = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        // Checked after the resume step, so a cancelled strand that was resuming has already used
        // up its frame when the cancel error is thrown.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    // Cases 2 and 3 return the saved value without calling Counter again. Any
                    // other state goes to default, which skips the call and saves a frame.
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            // On a resume after blocking, the native call is not repeated. The
                            // flag is cleared, and a recorded panic is rethrown once and cleared
                            // so it cannot fire again. With no panic, the call counts as done.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                            } else {
                                // Reached only on a non-blocked entry, so initialize runs once for
                                // each call that completes.
                                Counter.initialize(counter);
                            }
                            // The native call may have yielded the strand. If so, the location and
                            // BLOCKED status are recorded, and control leaves the switch to save a
                            // frame instead of returning.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterInit";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    // ErrorValue passes through unchanged, including the stored panic when it is
                    // one. This catch must come before Throwable, or those errors would be wrapped
                    // as well.
                    throw e;
                }
                catch (Throwable e)
                {
                    // Any other throwable, such as a RuntimeException from Counter or a panic that
                    // is not an ErrorValue, becomes an interop error value.
                    throw ErrorUtils.createInteropError(e);
                }
            }
            // Reached only through break suspend. The frame keeps retVal, state and the invocation
            // number, so the next entry with a positive resumeIndex re-enters the same case.
            $frame$externCounterInit frame = new $frame$externCounterInit();
            frame._0 = retVal;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            // Raised after the push, pairing with the decrement on resume.
            __strand.resumeIndex++;
        }
        // After a frame is saved this returns retVal, which in this method is still null.
        return retVal;
    }

    /**
     * Adds amount to the object's counter.
     */
    public static Object externCounterIncrement(Strand __strand, BObject counter, long amount)
    {
        // Same state machine as externCounterInit. The amount is not kept in the frame, and on a
        // resume after blocking it goes unused because Counter.increment is skipped.
        Object retVal = null;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$externCounterIncrement frame = ($frame$externCounterIncrement) __strand.frames.pop();
            retVal = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                            } else {
                                // Runs only on a non-blocked entry, so an increment of 2 is
                                // applied once even if the strand blocks and comes back through
                                // case 1.
                                Counter.increment(counter, amount);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterIncrement";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    throw ErrorUtils.createInteropError(e);
                }
            }
            // The frame saves retVal but not counter or amount, because those arrive as parameters
            // on every entry.
            $frame$externCounterIncrement frame = new $frame$externCounterIncrement();
            frame._0 = retVal;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return retVal;
    }

    /**
     * Sets the object's counter back to 0.
     */
    public static Object externCounterReset(Strand __strand, BObject counter)
    {
        // Follows externCounterInit step for step, with Counter.reset as its only call.
        Object retVal = null;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$externCounterReset frame = ($frame$externCounterReset) __strand.frames.pop();
            retVal = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                            } else {
                                // Skipped on a blocked resume, so a reset that blocked after
                                // running is not applied a second time.
                                Counter.reset(counter);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterReset";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    throw ErrorUtils.createInteropError(e);
                }
            }
            // This frame type must match the cast on resume, or a later pop fails.
            $frame$externCounterReset frame = new $frame$externCounterReset();
            frame._0 = retVal;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return retVal;
    }

    /**
     * Returns the total of the object's counter.
     */
    public static long externCounterGetValue(Strand __strand, BObject counter)
    {
        // Both start at 0L because a long cannot be null. After a yield the frame saves
        // externResult while retVal stays 0: a counter at 5 that yields saves 5 and 0.
        long externResult = 0L;
        long retVal = 0L;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$externCounterGetValue frame = ($frame$externCounterGetValue) __strand.frames.pop();
            // Both values are restored, but case 1 then overwrites externResult either from the
            // strand or from a new call.
            retVal = frame._0;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                                // On a resume after blocking, the result is read from the strand's
                                // returnValue and converted to a long by TypeChecker.anyToInt.
                                // Counter is not called again.
                                externResult = TypeChecker.anyToInt(__strand.returnValue);
                            } else {
                                externResult = Counter.getValue(counter);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterGetValue";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // retVal is set only after the yield check passes, so an entry that
                            // saves a frame returns 0L rather than the count.
                            retVal = externResult;
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    throw ErrorUtils.createInteropError(e);
                }
            }
            // Unlike the wrappers that return null, this frame also keeps externResult next to
            // retVal.
            $frame$externCounterGetValue frame = new $frame$externCounterGetValue();
            frame._0 = retVal;
            frame.$_ret_jobject_var_$ = externResult;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return retVal;
    }

    /**
     * Enters the object's counter in the module's metric registry: null, or an error value when
     * another counter holds its name and tags there.
     */
    public static Object externCounterRegister(Strand __strand, BObject counter)
    {
        // Shaped like externCounterGetValue but with Object values, so the return from an
        // unfinished entry is null rather than 0L.
        Object externResult = null;
        Object retVal = null;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$externCounterRegister frame = ($frame$externCounterRegister) __strand.frames.pop();
            retVal = frame._0;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                                // On a resume after blocking, the strand's returnValue is taken as
                                // is with no conversion, so null or an error value passes straight
                                // through.
                                externResult = __strand.returnValue;
                            } else {
                                externResult = Counter.register(counter);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterRegister";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // retVal gets the registration result, null or an error value, only on
                            // the completed path. An entry that saves a frame returns null
                            // instead.
                            retVal = externResult;
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    throw ErrorUtils.createInteropError(e);
                }
            }
            $frame$externCounterRegister frame = new $frame$externCounterRegister();
            frame._0 = retVal;
            frame.$_ret_jobject_var_$ = externResult;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return retVal;
    }

    /**
     * Takes the object's counter out of the module's metric registry.
     */
    public static Object externCounterUnRegister(Strand __strand, BObject counter)
    {
        // Same shape as externCounterReset, and it returns null both when it completes and when it
        // saves a frame.
        Object retVal = null;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$externCounterUnRegister frame = ($frame$externCounterUnRegister) __strand.frames.pop();
            retVal = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                try
                {
                    switch (state) {
                        case 0:
                        case 1:
                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                            } else {
                                // Skipped on a blocked resume, so the counter leaves the registry
                                // only once per completed call.
                                Counter.unregister(counter);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:externCounterUnRegister";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            return retVal;
                        case 2:
                        case 3:
                            return retVal;
                        default:
                            break suspend;
                    }
                }
                catch (ErrorValue e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    throw ErrorUtils.createInteropError(e);
                }
            }
            $frame$externCounterUnRegister frame = new $frame$externCounterUnRegister();
            frame._0 = retVal;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            // As in every wrapper here, the push and this increment go together, matching the pop
            // and decrement at the top of the next entry.
            __strand.resumeIndex++;
        }
        // Returns null, the only value retVal ever holds in this method.
        return retVal;
    }
}
