// Stand-in for the host runtime's PicocliConfiguration mapping. Empty: no key is set under its prefix.
package io.quarkus.picocli.runtime;

/**
 * Declares no members, unlike Quarkus's PicocliConfiguration.
 */
public interface PicocliConfiguration {
}
