// Stand-in for the host runtime's QuteDevModeConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.qute.runtime;

/**
 * Declares no members, unlike Quarkus's QuteDevModeConfig.
 */
public interface QuteDevModeConfig {
}
