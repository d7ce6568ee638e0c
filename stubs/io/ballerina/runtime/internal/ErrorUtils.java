/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {
    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("future is already cancelled"));
    }

    /**
     * Wraps a Java exception thrown by native code, keeping its message and the exception as cause.
     */
    public static ErrorValue createInteropError(Throwable e) {
        ErrorValue error = new ErrorValue(StringUtils.fromString(String.valueOf(e.getMessage())));
        error.initCause(e);
        return error;
    }
}
