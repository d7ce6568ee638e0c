/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api.types;

/**
 * A type of the language; a type with no structure is just its name.
 */
public interface Type {
    String getName();
}
