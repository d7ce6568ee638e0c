/*
 * Stand-in for a language library of the host (a plain replacement, not the real one): only the
 * members this project calls.
 */
package ballerina.lang$0046string._0;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.util.StringJoiner;

public class string {
    /**
     * Joins the strings of the list with separator between each two.
     */
    public static BString join(Strand strand, BString separator, ArrayValue strings) {
        StringJoiner joined = new StringJoiner(separator.getValue());
        for (int i = 0; i < strings.size(); i++) {
            joined.add(((BString) strings.get(i)).getValue());
        }
        return StringUtils.fromString(joined.toString());
    }
}
