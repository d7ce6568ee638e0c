/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal.values;

/**
 * A list value.
 */
public interface ArrayValue {
    int size();

    Object get(int index);

    void append(Object value);
}
