// Stand-in for the host runtime's ConfigConfig mapping (prefix quarkus).
package io.quarkus.runtime;

public interface ConfigConfig {

    String profile();
}
