// Stand-in for the host runtime's LaunchConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.runtime;

/**
 * Declares no members, unlike Quarkus's LaunchConfig.
 */
public interface LaunchConfig {
}
