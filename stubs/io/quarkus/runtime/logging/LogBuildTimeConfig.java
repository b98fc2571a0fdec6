// Stand-in for the host runtime's LogBuildTimeConfig mapping (prefix quarkus.log).
package io.quarkus.runtime.logging;

import io.smallrye.config.WithName;

import java.util.logging.Level;

/**
 * Declares fewer members than Quarkus's LogBuildTimeConfig.
 */
public interface LogBuildTimeConfig {

    Level minLevel();

    boolean decorateStacktraces();

    @WithName("metrics.enabled")
    boolean metricsEnabled();

    interface CategoryBuildTimeConfig {
    }
}
