/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api.values;

/**
 * A string value; equal to another BString with the same text.
 */
public interface BString {
    String getValue();

    BString concat(BString other);
}
