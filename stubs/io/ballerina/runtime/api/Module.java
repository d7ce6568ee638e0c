/*
 * Stand-in for the host runtime (a plain replacement, not the real one): only the members this
 * project calls.
 */
package io.ballerina.runtime.api;

/**
 * Identifies a module by organization, name and version.
 */
public class Module {
    private final String org;
    private final String name;
    private final String version;

    public Module(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }
}
