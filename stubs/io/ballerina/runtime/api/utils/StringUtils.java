/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.StringValue;

public class StringUtils {
    public static BString fromString(String value) {
        return new StringValue(value);
    }
}
