// Stand-in for the host runtime's ApplicationConfig mapping (prefix quarkus.application).
package io.quarkus.runtime;

public interface ApplicationConfig {

    String name();

    String version();

    String uiHeader();
}
