// Stand-in for the host runtime's QuteTestModeConfig, the test-mode group of QuteConfig.
package io.quarkus.qute.runtime;

public interface QuteTestModeConfig {

    boolean recordRenderedResults();
}
