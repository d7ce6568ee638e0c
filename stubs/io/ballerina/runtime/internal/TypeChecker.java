/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.Arrays;
import java.util.Objects;

public class TypeChecker {
    public static long anyToInt(Object value) {
        if (value instanceof Double || value instanceof Float) {
            // A NaN float gives 0 and an out-of-range float is clamped by the Java cast in this
            // stub, whereas the language raises an error for both.
            return (long) Math.rint(((Number) value).doubleValue());
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new ErrorValue(StringUtils.fromString("'" + typeName(value) + "' cannot be converted to 'int'"));
    }

    public static boolean anyToJBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new ErrorValue(StringUtils.fromString("'" + typeName(value) + "' cannot be converted to 'boolean'"));
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    public static boolean checkIsType(Object value, Type type) {
        if (type instanceof BMapType) {
            Type constraint = ((BMapType) type).getConstrainedType();
            return value instanceof MapValue
                    && ((MapValue) value).values().stream().allMatch(v -> checkIsType(v, constraint));
        }
        if (type instanceof BUnionType) {
            return Arrays.stream(((BUnionType) type).getMemberTypes()).anyMatch(t -> checkIsType(value, t));
        }
        if (type == PredefinedTypes.TYPE_STRING) {
            return value instanceof BString;
        }
        if (type == PredefinedTypes.TYPE_ERROR) {
            return value instanceof BError;
        }
        // Any type other than map, union, string, error and any is refused in this stub, unlike
        // the real checker, which knows every type.
        return type == PredefinedTypes.TYPE_ANY && !(value instanceof BError);
    }

    public static Object checkCast(Object value, Type type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString(
                "incompatible types: '" + typeName(value) + "' cannot be cast to '" + type.getName() + "'"));
    }

    private static String typeName(Object value) {
        if (value instanceof MapValue) {
            return ((MapValue) value).getType().getName();
        }
        return value instanceof BString ? "string" : value == null ? "()" : value.getClass().getSimpleName();
    }
}
