// Stand-in for the host runtime's ConfigBuilder: a piece of code that configures a SmallRye Config
// builder before it is built.
package io.quarkus.runtime.configuration;

import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Has no priority method, unlike Quarkus's ConfigBuilder.
 */
public interface ConfigBuilder {

    SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder);
}
