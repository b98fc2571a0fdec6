// Stand-in for the host runtime's ShutdownConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.runtime.shutdown;

/**
 * Declares no members, unlike Quarkus's ShutdownConfig.
 */
public interface ShutdownConfig {
}
