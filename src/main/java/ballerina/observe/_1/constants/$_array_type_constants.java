package ballerina.observe._1.constants;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * The module's array types.
 */
public class $_array_type_constants {
    // string[]
    public static final BArrayType $arrayType3 = new BArrayType(PredefinedTypes.TYPE_STRING);
    // (any|error)[]
    public static final BArrayType $arrayType4 = new BArrayType($_union_type_constants.$unionType8);
}
