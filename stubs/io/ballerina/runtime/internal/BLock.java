/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal;

/**
 * The lock beside each object field; nothing in the module takes it.
 */
public class BLock {
}
