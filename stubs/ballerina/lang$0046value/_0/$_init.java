/*
 * Stand-in for a language library of the host (a plain replacement, not the real one): only the
 * members this project calls.
 */
package ballerina.lang$0046value._0;

import io.ballerina.runtime.api.types.Type;

/**
 * The library's module globals: the type of values that can be cloned.
 */
public class $_init {
    public static final Type $type$Cloneable = () -> "Cloneable";
}
