// Stand-in for the host runtime's JacksonBuildTimeConfig mapping (prefix quarkus.jackson).
package io.quarkus.jackson.runtime;

import java.time.ZoneId;

public interface JacksonBuildTimeConfig {

    boolean failOnUnknownProperties();

    boolean failOnEmptyBeans();

    boolean writeDatesAsTimestamps();

    boolean writeDurationsAsTimestamps();

    boolean acceptCaseInsensitiveEnums();

    ZoneId timezone();
}
