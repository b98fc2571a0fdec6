// Stand-in for the host runtime's InitRuntimeConfig mapping. Empty: no key is set under its prefix.
package io.quarkus.runtime.init;

/**
 * Declares no members, unlike Quarkus's InitRuntimeConfig.
 */
public interface InitRuntimeConfig {
}
