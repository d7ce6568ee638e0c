/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * What native code is handed about its call: the strand, the module, the function and its
 * parameters.
 */
public class BalEnvironment {
    private final Strand strand;
    private final Module currentModule;
    private final String functionName;
    private final Parameter[] parameters;

    public BalEnvironment(Strand strand, Module currentModule, String functionName, Parameter[] parameters) {
        this.strand = strand;
        this.currentModule = currentModule;
        this.functionName = functionName;
        this.parameters = parameters;
    }
}
