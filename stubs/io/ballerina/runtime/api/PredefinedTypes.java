/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api;

import io.ballerina.runtime.api.types.Type;

/**
 * The built-in types the module names; TypeChecker tells them apart by identity.
 */
public class PredefinedTypes {
    public static final Type TYPE_STRING = () -> "string";
    public static final Type TYPE_ERROR = () -> "error";
    public static final Type TYPE_ANY = () -> "any";
}
