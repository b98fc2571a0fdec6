// Stand-in for the host runtime's ConsoleRuntimeConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.runtime.console;

/**
 * Declares no members, unlike Quarkus's ConsoleRuntimeConfig.
 */
public interface ConsoleRuntimeConfig {
}
