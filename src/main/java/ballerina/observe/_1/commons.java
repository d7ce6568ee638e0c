/*
 * Implements the module's initialiser and six query functions, each written as a resumable state
 * machine that runs on a Strand and can suspend whenever a call it makes yields. init reads
 * configuration from $_init and decides whether metrics and tracing are requested with a provider,
 * metrics reporter or tracing provider equal to the string constant $bString2. If either is, it
 * builds an error message from the requested parts and returns the error; if neither is, it runs
 * externInitializeModule and returns null. The other methods forward to ObserveUtils or Utils, and
 * after a blocking extern call they take the outcome from the strand instead of calling again. All
 * eight methods share one protocol: on a yield, locals go into a per-method frame pushed onto
 * __strand.frames and resumeIndex is raised, and the next call with resumeIndex above zero pops
 * that frame and jumps back to the saved state.
 */
package ballerina.observe._1;

import ballerina.lang$0046array._0.array;
import ballerina.lang$0046string._0.string;
import ballerina.lang$0046value._0.value;
import ballerina.observe._1.constants.$_array_type_constants;
import ballerina.observe._1.constants.$_string_constants_0;
import ballerina.observe._1.constants.$_union_type_constants;
import ballerina.observe._1.frames.$frame$externInitializeModule;
import ballerina.observe._1.frames.$frame$getMetricsProvider;
import ballerina.observe._1.frames.$frame$getMetricsReporter;
import ballerina.observe._1.frames.$frame$getTracingProvider;
import ballerina.observe._1.frames.$frame$init;
import ballerina.observe._1.frames.$frame$isMetricsEnabled;
import ballerina.observe._1.frames.$frame$isObservabilityEnabled;
import ballerina.observe._1.frames.$frame$isTracingEnabled;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.observability.ObserveUtils;
import io.ballerina.stdlib.observe.nativeimpl.Utils;

/**
 * Holds only static methods and no fields, so all shared state lives in $_init, the strand, and
 * the frames the strand carries between a yield and its resumption.
 */
public class commons
{
    /**
     * Returns an error value when metrics or tracing passes its condition. Otherwise it runs
     * module initialisation and returns null. Every local is declared before the switch because
     * each one must be copied into $frame$init on a yield and restored on resumption.
     */
    public static Object init(Strand __strand)
    {
        // On the initialisation path this is set to null before returning; on the other path it is
        // set to the new error.
        Object retVal = null;
        boolean metricsActive = false;
        boolean metricsCondition = false;
        boolean metricsRequested = false;
        boolean metricsReporterMatches = false;
        BString tempString = null;
        boolean providerMatches = false;
        boolean tracingActive = false;
        boolean tracingCondition = false;
        boolean tracingRequested = false;
        boolean tracingProviderMatches = false;
        boolean observabilityActive = false;
        ArrayValue firstJoinList = null;
        long index = 0L;
        ArrayValue secondJoinList = null;
        ArrayValue metricsFirstTarget = null;
        ArrayValue newEntries = null;
        Object castEntry = null;
        Object castString = null;
        ArrayValue metricsSecondTarget = null;
        ArrayValue tracingFirstTarget = null;
        ArrayValue tracingSecondTarget = null;
        BString separator = null;
        BString message = null;
        ErrorValue cause = null;
        Object externResult = null;
        Object detail = null;
        Object readOnlyDetail = null;
        // Picks the switch case to run: 0 on a fresh call, or the state stored in the frame when
        // resuming after a yield.
        int state = 0;
        // Loop guard that is cleared at the top of each pass and not set again in this method, so
        // the outer loop makes a single pass.
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        // A resumeIndex above zero means this strand has saved frames waiting, so this call is a
        // resumption and pops its own frame. A fresh call instead takes the next
        // functionInvocation number.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            // Resume from the frame saved when the strand yielded
            __strand.resumeIndex--;
            // The frame slot numbers are fixed fields of $frame$init. Each variable must use the
            // same slot here and in the save block below, or a resumed call would read values into
            // the wrong variables.
            $frame$init frame = ($frame$init) __strand.frames.pop();
            retVal = frame._0;
            metricsActive = frame._1;
            metricsCondition = frame._2;
            metricsRequested = frame._3;
            metricsReporterMatches = frame._6;
            tempString = frame._7;
            providerMatches = frame._8;
            tracingActive = frame._15;
            tracingCondition = frame._16;
            tracingRequested = frame._17;
            tracingProviderMatches = frame._20;
            observabilityActive = frame._29;
            firstJoinList = frame._34;
            index = frame._36;
            secondJoinList = frame._37;
            metricsFirstTarget = frame._41;
            newEntries = frame._45;
            castEntry = frame._47;
            castString = frame._48;
            metricsSecondTarget = frame._51;
            tracingFirstTarget = frame._62;
            tracingSecondTarget = frame._72;
            separator = frame._84;
            message = frame._86;
            cause = frame._98;
            externResult = frame._99;
            detail = frame._101;
            readOnlyDetail = frame._102;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        // Cancellation is checked only after the frame has been popped, so a cancelled strand
        // still drops this method's saved frame before failing.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (returnFlag != 0)
        {
            returnFlag = 0;
            suspend:
            {
                // The endless loop lets a 'continue' jump straight to another state within one
                // call. Control leaves it only through a return or through 'break suspend', which
                // saves a frame.
                for (;;) {
                    switch (state) {
                        // Cases have no breaks and fall through. A fresh run flows from here
                        // through the metrics pushes, the tracing pushes and both joins in order.
                        // A case is entered directly only on resumption or through a 'continue'
                        // jump.
                        case 0:
                        case 1:
                            // Metrics count as requested when either the general enabled flag or
                            // metricsEnabled is set. They become active only when provider and
                            // metricsReporter also both equal $bString2. For example, enabled true
                            // with a matching provider but a different reporter leaves
                            // metricsActive false.
                            metricsRequested = $_init.enabled || $_init.metricsEnabled;
                            if (metricsRequested) {
                                tempString = $_string_constants_0.$bString2;
                                // The provider test short-circuits: when it fails, the reporter is
                                // not compared and metricsReporterMatches is forced to false.
                                providerMatches = TypeChecker.isEqual($_init.provider, tempString);
                                if (providerMatches) {
                                    tempString = $_string_constants_0.$bString2;
                                    metricsReporterMatches = TypeChecker.isEqual($_init.metricsReporter, tempString);
                                } else {
                                    metricsReporterMatches = false;
                                }
                                metricsCondition = metricsReporterMatches;
                            } else {
                                metricsCondition = false;
                            }
                            metricsActive = metricsCondition;
                            // Tracing applies the same test using tracingEnabled and
                            // tracingProvider. It also compares the shared provider field against
                            // the same constant.
                            tracingRequested = $_init.enabled || $_init.tracingEnabled;
                            if (tracingRequested) {
                                tempString = $_string_constants_0.$bString2;
                                providerMatches = TypeChecker.isEqual($_init.provider, tempString);
                                if (providerMatches) {
                                    tempString = $_string_constants_0.$bString2;
                                    tracingProviderMatches = TypeChecker.isEqual($_init.tracingProvider, tempString);
                                } else {
                                    tracingProviderMatches = false;
                                }
                                tracingCondition = tracingProviderMatches;
                            } else {
                                tracingCondition = false;
                            }
                            tracingActive = tracingCondition;
                            // With neither part active, control jumps to state 33, which skips all
                            // list building and message work and runs module initialisation
                            // instead.
                            observabilityActive = metricsActive || tracingActive;
                            if (!observabilityActive) {
                                state = 33;
                                continue;
                            }
                            // Two lists each collect one string per active part and later become
                            // the first and second joined sections of the message. Both are
                            // created before any push, so the tracing branch can append to them
                            // even when metrics was inactive.
                            firstJoinList = new ArrayValueImpl($_array_type_constants.$arrayType3, new ListInitialValueEntry[0]);
                            index = -1L;
                            secondJoinList = new ArrayValueImpl($_array_type_constants.$arrayType3, new ListInitialValueEntry[0]);
                        // Skipped via state 26 when only tracing is active, so the lists then hold
                        // only tracing entries.
                        case 23: {
                            if (!metricsActive) {
                                state = 26;
                                continue;
                            }
                            metricsFirstTarget = firstJoinList;
                            index = -1L;
                            tempString = $_string_constants_0.$bString14;
                            // checkCast raises an error when the string is not a member of the
                            // element union, before it is wrapped as a list entry.
                            castString = TypeChecker.checkCast(tempString, $_union_type_constants.$unionType8);
                            castEntry = TypeChecker.checkCast(castString, $_union_type_constants.$unionType8);
                            // The one-element array is passed as the rest argument of array.push,
                            // so each push appends exactly one string.
                            ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                            entries[0] = new ListInitialValueEntry.ExpressionEntry(castEntry);
                            newEntries = new ArrayValueImpl($_array_type_constants.$arrayType4, entries);
                        }
                        case 24: {
                            // The state is recorded before the call. If the push yields, the
                            // resumed call re-enters here and calls push again, and push then pops
                            // its own saved frame, because frames sit on the strand's stack in
                            // call order.
                            state = 24;
                            // metricsFirstTarget refers to the same list object as firstJoinList,
                            // so this push grows the list that state 29 joins.
                            array.push(__strand, metricsFirstTarget, newEntries);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:34)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // The second metrics string goes into secondJoinList, which later
                            // forms the second joined section of the message.
                            metricsSecondTarget = secondJoinList;
                            index = -1L;
                            tempString = $_string_constants_0.$bString15;
                            castString = TypeChecker.checkCast(tempString, $_union_type_constants.$unionType8);
                            castEntry = TypeChecker.checkCast(castString, $_union_type_constants.$unionType8);
                            ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                            entries[0] = new ListInitialValueEntry.ExpressionEntry(castEntry);
                            newEntries = new ArrayValueImpl($_array_type_constants.$arrayType4, entries);
                        }
                        case 25:
                            state = 25;
                            array.push(__strand, metricsSecondTarget, newEntries);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:35)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                        case 26: {
                            // When tracing is inactive, the prefix string and separator are set
                            // here exactly as they are after the tracing pushes, before jumping to
                            // the joins. Both routes must leave tempString and separator the same
                            // way, because state 29 reads both of them.
                            if (!tracingActive) {
                                tempString = $_string_constants_0.$bString18;
                                separator = $_string_constants_0.$bString19;
                                state = 29;
                                continue;
                            }
                            // Tracing strings are appended after any metrics ones. With both parts
                            // active, firstJoinList becomes [$bString14, $bString16] and
                            // secondJoinList becomes [$bString15, $bString17]. With only tracing
                            // active, they are [$bString16] and [$bString17].
                            tracingFirstTarget = firstJoinList;
                            index = -1L;
                            tempString = $_string_constants_0.$bString16;
                            castString = TypeChecker.checkCast(tempString, $_union_type_constants.$unionType8);
                            castEntry = TypeChecker.checkCast(castString, $_union_type_constants.$unionType8);
                            ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                            entries[0] = new ListInitialValueEntry.ExpressionEntry(castEntry);
                            newEntries = new ArrayValueImpl($_array_type_constants.$arrayType4, entries);
                        }
                        case 27: {
                            state = 27;
                            array.push(__strand, tracingFirstTarget, newEntries);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:38)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            tracingSecondTarget = secondJoinList;
                            index = -1L;
                            tempString = $_string_constants_0.$bString17;
                            castString = TypeChecker.checkCast(tempString, $_union_type_constants.$unionType8);
                            castEntry = TypeChecker.checkCast(castString, $_union_type_constants.$unionType8);
                            ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                            entries[0] = new ListInitialValueEntry.ExpressionEntry(castEntry);
                            newEntries = new ArrayValueImpl($_array_type_constants.$arrayType4, entries);
                        }
                        case 28:
                            state = 28;
                            // The push target is secondJoinList through tracingSecondTarget, so
                            // after this step both lists hold one entry per active part.
                            array.push(__strand, tracingSecondTarget, newEntries);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:39)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            tempString = $_string_constants_0.$bString18;
                            separator = $_string_constants_0.$bString19;
                        case 29:
                            state = 29;
                            // tempString still holds the prefix set just before this case and must
                            // not be overwritten before the concat below. On resumption it is
                            // restored from frame slot 7.
                            message = string.join(__strand, separator, firstJoinList);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:41)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // Builds the first half of the message: the prefix, then the first
                            // joined section, then $bString20.
                            message = tempString.concat(message).concat($_string_constants_0.$bString20);
                            separator = $_string_constants_0.$bString19;
                        case 30: {
                            state = 30;
                            // tempString is reused for the second joined section. This is possible
                            // because the prefix has already been folded into message by this
                            // point.
                            tempString = string.join(__strand, separator, secondJoinList);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:42)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // The final message is the prefix, first section, $bString20, second
                            // section, $bString21 and $bString22 in order. With only metrics
                            // active, each list has one entry and join returns that entry alone,
                            // giving prefix + $bString14 + $bString20 + $bString15 + $bString21 +
                            // $bString22.
                            tempString = message.concat(tempString).concat($_string_constants_0.$bString21);
                            separator = $_string_constants_0.$bString22;
                            message = tempString.concat(separator);
                            externResult = null;
                            cause = null;
                            // The error detail starts as an empty map typed as a map of Cloneable
                            // values, created by instantiating a typedesc on this strand.
                            TypedescValue detailType = new TypedescValueImpl(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false), new MapValue[0]);
                            detail = detailType.instantiate(__strand, new BMapInitialValueEntry[0]);
                        }
                        case 31:
                            state = 31;
                            // The detail is turned into a read-only clone before it is attached,
                            // so the error receives the clone and not the mutable map. A yield
                            // here saves state 31, so the clone is retried on resumption.
                            readOnlyDetail = value.cloneReadOnly(__strand, detail);
                            if (!__strand.isYielded()) {
                                // The error is returned as the function's value, not thrown, so
                                // init reports the configuration outcome to its caller through its
                                // result.
                                retVal = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, readOnlyDetail);
                                return retVal;
                            }
                            yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:41)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        // States 32, 34 and 35 only return the stored result, without running any
                        // step.
                        case 32:
                            return retVal;
                        case 33:
                            state = 33;
                            // Module initialisation runs only on the path where neither metrics
                            // nor tracing is active. Its result is stored in externResult, and
                            // init still returns null afterwards.
                            externResult = externInitializeModule(__strand);
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:init(commons.bal:46)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            retVal = null;
                            return retVal;
                        case 34:
                            return retVal;
                        case 35:
                            return retVal;
                        // Any state not listed leaves the loop and saves the frame unchanged, then
                        // returns retVal.
                        default:
                            break suspend;
                    }
                }
            }
            // Save the current state so the function can resume after the yield
            $frame$init frame = new $frame$init();
            // These slots mirror the restore block at the top. The detail casts accept null or the
            // map values created at states 30 and 31.
            frame._0 = retVal;
            frame._1 = metricsActive;
            frame._2 = metricsCondition;
            frame._3 = metricsRequested;
            frame._6 = metricsReporterMatches;
            frame._7 = tempString;
            frame._8 = providerMatches;
            frame._15 = tracingActive;
            frame._16 = tracingCondition;
            frame._17 = tracingRequested;
            frame._20 = tracingProviderMatches;
            frame._29 = observabilityActive;
            frame._34 = firstJoinList;
            frame._36 = index;
            frame._37 = secondJoinList;
            frame._41 = metricsFirstTarget;
            frame._45 = newEntries;
            frame._47 = castEntry;
            frame._48 = castString;
            frame._51 = metricsSecondTarget;
            frame._62 = tracingFirstTarget;
            frame._72 = tracingSecondTarget;
            frame._84 = separator;
            frame._86 = message;
            frame._98 = cause;
            frame._99 = externResult;
            frame._101 = (MapValue) detail;
            frame._102 = (MapValue) readOnlyDetail;
            // The saved state is the case that yielded, so the resumed call repeats that step,
            // which lets the yielding callee continue from its own frame.
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            // Pushing the frame and raising resumeIndex together marks the strand as holding one
            // more frame to resume. Callees push before their callers, so on resumption the
            // outermost method pops first and each repeated call pops the next frame.
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        // Reached only after a frame has been saved. It returns whatever retVal held when the step
        // yielded.
        return retVal;
    }

    /**
     * Asks ObserveUtils whether observability is on, using a single state plus the yield and
     * resume protocol shared by the other query methods.
     */
    public static boolean isObservabilityEnabled(Strand __strand)
    {
        boolean externResult = false;
        boolean retVal = false;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$isObservabilityEnabled frame = ($frame$isObservabilityEnabled) __strand.frames.pop();
            retVal = frame._0;
            // $_ret_jobject_var_$ keeps the extern result across a yield, since the strand can
            // yield after that value was produced.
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
                            // A strand that was blocked on an extern call resumes here with the
                            // result in returnValue or a failure in panic. The flag is cleared
                            // first, so a later call is not taken as a resumption. The panic is
                            // cleared before it is rethrown, so it is raised only once.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                                // anyToJBoolean converts the runtime value left on the strand into
                                // a Java boolean.
                                externResult = TypeChecker.anyToJBoolean(__strand.returnValue);
                            } else {
                                externResult = ObserveUtils.isObservabilityEnabled();
                            }
                            // If the extern call made the strand yield, state 1 is saved, so the
                            // next call reads the outcome from the strand instead of calling
                            // ObserveUtils again.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:isObservabilityEnabled(commons.bal:51)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            retVal = externResult;
                            return retVal;
                        // States 2 and 3 return the stored result without calling out.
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
            $frame$isObservabilityEnabled frame = new $frame$isObservabilityEnabled();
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
     * Reports whether metrics are on through ObserveUtils.isMetricsEnabled, following the same
     * single-state protocol as isObservabilityEnabled.
     */
    public static boolean isMetricsEnabled(Strand __strand)
    {
        boolean externResult = false;
        boolean retVal = false;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$isMetricsEnabled frame = ($frame$isMetricsEnabled) __strand.frames.pop();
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
                            // After a blocking extern, the boolean comes from the strand's
                            // returnValue, or its stored panic is rethrown and cleared.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }
                                externResult = TypeChecker.anyToJBoolean(__strand.returnValue);
                            } else {
                                externResult = ObserveUtils.isMetricsEnabled();
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:isMetricsEnabled(commons.bal:58)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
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
            $frame$isMetricsEnabled frame = new $frame$isMetricsEnabled();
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
     * Returns the metrics provider name from ObserveUtils, using the same resume handling as the
     * boolean queries but with a string result.
     */
    public static BString getMetricsProvider(Strand __strand)
    {
        BString externResult = null;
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
            $frame$getMetricsProvider frame = ($frame$getMetricsProvider) __strand.frames.pop();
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
                                // The cast to BString is inside the try, so a non-string value
                                // left on the strand surfaces as an interop error through the
                                // catch below.
                                externResult = (BString) __strand.returnValue;
                            } else {
                                externResult = ObserveUtils.getMetricsProvider();
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:getMetricsProvider(commons.bal:65)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // checkCast requires the extern result to belong to the string type
                            // before it becomes the method's result.
                            retVal = TypeChecker.checkCast(externResult, PredefinedTypes.TYPE_STRING);
                            return (BString) retVal;
                        case 2:
                        case 3:
                            return (BString) retVal;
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
            $frame$getMetricsProvider frame = new $frame$getMetricsProvider();
            // retVal stays null until the checkCast step succeeds, so the cast here stores null
            // when the yield happened earlier.
            frame._0 = (BString) retVal;
            frame.$_ret_jobject_var_$ = externResult;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return (BString) retVal;
    }

    /**
     * Returns the metrics reporter name from ObserveUtils, with the same string-returning protocol
     * as getMetricsProvider.
     */
    public static BString getMetricsReporter(Strand __strand)
    {
        BString externResult = null;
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
            $frame$getMetricsReporter frame = ($frame$getMetricsReporter) __strand.frames.pop();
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
                                // On resumption after a blocking extern, the name comes from the
                                // strand and ObserveUtils is not called again.
                                externResult = (BString) __strand.returnValue;
                            } else {
                                externResult = ObserveUtils.getMetricsReporter();
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:getMetricsReporter(commons.bal:72)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // A value that is not a string fails here instead of reaching the
                            // caller.
                            retVal = TypeChecker.checkCast(externResult, PredefinedTypes.TYPE_STRING);
                            return (BString) retVal;
                        case 2:
                        case 3:
                            return (BString) retVal;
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
            $frame$getMetricsReporter frame = new $frame$getMetricsReporter();
            frame._0 = (BString) retVal;
            frame.$_ret_jobject_var_$ = externResult;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return (BString) retVal;
    }

    /**
     * Reports whether tracing is on through ObserveUtils.isTracingEnabled, following the same
     * protocol as the other boolean queries.
     */
    public static boolean isTracingEnabled(Strand __strand)
    {
        boolean externResult = false;
        boolean retVal = false;
        int state = 0;
        int returnFlag = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex--;
            $frame$isTracingEnabled frame = ($frame$isTracingEnabled) __strand.frames.pop();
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
                                // After a blocking extern, the strand's returnValue is converted
                                // to a Java boolean, or the stored panic is rethrown.
                                externResult = TypeChecker.anyToJBoolean(__strand.returnValue);
                            } else {
                                externResult = ObserveUtils.isTracingEnabled();
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:isTracingEnabled(commons.bal:79)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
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
            $frame$isTracingEnabled frame = new $frame$isTracingEnabled();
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
     * Returns the tracing provider name from ObserveUtils, with the same handling as the other
     * string queries.
     */
    public static BString getTracingProvider(Strand __strand)
    {
        BString externResult = null;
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
            $frame$getTracingProvider frame = ($frame$getTracingProvider) __strand.frames.pop();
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
                                // The cast and the type check below both apply to the value left
                                // on the strand, just as they do to a direct call result.
                                externResult = (BString) __strand.returnValue;
                            } else {
                                externResult = ObserveUtils.getTracingProvider();
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.observe.1.2.3:getTracingProvider(commons.bal:86)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            retVal = TypeChecker.checkCast(externResult, PredefinedTypes.TYPE_STRING);
                            return (BString) retVal;
                        case 2:
                        case 3:
                            return (BString) retVal;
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
            $frame$getTracingProvider frame = new $frame$getTracingProvider();
            frame._0 = (BString) retVal;
            frame.$_ret_jobject_var_$ = externResult;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            __strand.frames.push(frame);
            __strand.resumeIndex++;
        }
        return (BString) retVal;
    }

    /**
     * Runs Utils.initializeModule once for this strand and returns null. There is no try/catch, so
     * exceptions from the native call propagate as they are.
     */
    public static Object externInitializeModule(Strand __strand)
    {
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
            $frame$externInitializeModule frame = ($frame$externInitializeModule) __strand.frames.pop();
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
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // When resumed after a blocking extern, the initialiser is not called again.
                    // Only a stored panic is rethrown and cleared, as the call produces no value
                    // to read.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                    } else {
                        // The environment passes the native code the current strand, the module
                        // name and this function's name, with an empty parameter list.
                        Utils.initializeModule(new BalEnvironment(__strand, $_init.$moduleName,
                                "externInitializeModule", new Parameter[0]));
                    }
                    // Without a yield the method returns null at once. Otherwise it falls through
                    // into default to save state 1.
                    if (!__strand.isYielded()) {
                        return retVal;
                    }
                    yieldLocation = "ballerina.observe.1.2.3:externInitializeModule(commons.bal:92)";
                    yieldStatus = "BLOCKED";
                // Reached by fall-through after a yield or for an unknown state. It saves the
                // frame, and 'continue' then ends the while loop because returnFlag is already 0,
                // so the method returns retVal.
                default: {
                    $frame$externInitializeModule frame = new $frame$externInitializeModule();
                    frame._0 = retVal;
                    frame.state = state;
                    frame.functionInvocation = functionInvocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    __strand.frames.push(frame);
                    __strand.resumeIndex++;
                    continue;
                }
                // States 2 and 3 return without saving a frame. They sit after default, so the
                // fall-through from state 1 does not reach them.
                case 2:
                case 3:
                    return retVal;
            }
        }
        return retVal;
    }
}
