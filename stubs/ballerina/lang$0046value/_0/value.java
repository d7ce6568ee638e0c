/*
 * Stand-in for a language library of the host (a plain replacement, not the real one): only the
 * members this project calls.
 */
package ballerina.lang$0046value._0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

public class value {
    /**
     * A read-only copy of a map; a string or () is immutable already and comes back as it is.
     */
    public static Object cloneReadOnly(Strand strand, Object value) {
        return value instanceof MapValue ? ((MapValue) value).readOnlyCopy() : value;
    }
}
