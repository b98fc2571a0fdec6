// Stand-in for the host runtime's BannerRuntimeConfig mapping (prefix quarkus.banner).
package io.quarkus.runtime;

public interface BannerRuntimeConfig {

    boolean enabled();
}
