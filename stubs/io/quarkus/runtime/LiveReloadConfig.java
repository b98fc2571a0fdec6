// Stand-in for the host runtime's LiveReloadConfig mapping (prefix quarkus.live-reload).
package io.quarkus.runtime;

import java.time.Duration;

/**
 * Declares fewer members than Quarkus's LiveReloadConfig.
 */
public interface LiveReloadConfig {

    boolean enabled();

    boolean instrumentation();

    Duration connectTimeout();

    Duration retryInterval();

    int retryMaxAttempts();
}
