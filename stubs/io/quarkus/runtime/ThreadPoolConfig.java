// Stand-in for the host runtime's ThreadPoolConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.runtime;

/**
 * Declares no members, unlike Quarkus's ThreadPoolConfig.
 */
public interface ThreadPoolConfig {
}
