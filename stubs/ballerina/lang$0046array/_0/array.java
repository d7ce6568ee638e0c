/*
 * Stand-in for a language library of the host (a plain replacement, not the real one): only the
 * members this project calls.
 */
package ballerina.lang$0046array._0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class array {
    /**
     * Appends each of values to the end of target.
     */
    public static void push(Strand strand, ArrayValue target, ArrayValue values) {
        for (int i = 0; i < values.size(); i++) {
            target.append(values.get(i));
        }
    }
}
