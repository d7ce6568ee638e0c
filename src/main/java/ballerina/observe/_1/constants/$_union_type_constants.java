package ballerina.observe._1.constants;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * The module's union types.
 */
public class $_union_type_constants {
    // any|error
    public static final BUnionType $unionType8 = new BUnionType(PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR);
}
