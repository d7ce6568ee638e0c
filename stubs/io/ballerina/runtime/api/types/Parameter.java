/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api.types;

/**
 * A parameter of a function handed to native code; the module's natives take none.
 */
public class Parameter {
}
