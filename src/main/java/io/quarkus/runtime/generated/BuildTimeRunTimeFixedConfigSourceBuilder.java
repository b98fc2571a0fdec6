/*
 * Builds one configuration source of fixed property values and adds it to whatever SmallRye config
 * builder is passed in. The static initializer puts the values into a map once, at class
 * initialization. It wraps the map first in a default-values source and then in a disableable
 * source, and keeps the result in a static field. Every call to configBuilder therefore adds the
 * same source instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Assigned once by the static initializer below, which the JVM completes before configBuilder
     * can run, so callers never see it null.
     */
    final static ConfigSource source;

    static {
        Map<String, String> m = new HashMap<>();
        m.put("quarkus.analytics.disabled", "true");
        m.put("quarkus.analytics.timeout", "3000");
        m.put("quarkus.application.name", "quarkus-cli");
        m.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        m.put("quarkus.application.version", "3.22.2");
        m.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        m.put("quarkus.jackson.fail-on-empty-beans", "true");
        m.put("quarkus.jackson.fail-on-unknown-properties", "false");
        m.put("quarkus.jackson.timezone", "UTC");
        m.put("quarkus.jackson.write-dates-as-timestamps", "false");
        m.put("quarkus.jackson.write-durations-as-timestamps", "true");
        m.put("quarkus.live-reload.connect-timeout", "30s");
        m.put("quarkus.live-reload.enabled", "true");
        m.put("quarkus.live-reload.instrumentation", "false");
        m.put("quarkus.live-reload.retry-interval", "2s");
        m.put("quarkus.live-reload.retry-max-attempts", "10");
        // The ${name:default} parts are stored as raw text and resolved when the value is read;
        // with neither system property set they fall back to en and an empty country, giving en-.
        m.put("quarkus.locales", "${user.language:en}-${user.country:}");
        m.put("quarkus.log.decorate-stacktraces", "true");
        m.put("quarkus.log.metrics.enabled", "false");
        m.put("quarkus.log.min-level", "DEBUG");
        m.put("quarkus.qute.default-charset", "UTF-8");
        m.put("quarkus.qute.escape-content-types", "text/html,text/xml,application/xml,application/xhtml+xml");
        m.put("quarkus.qute.iteration-metadata-prefix", "<alias_>");
        m.put("quarkus.qute.suffixes", "qute.html,qute.txt,html,txt");
        // Java literal for the regex ^\..*|.*\/\..*$, which matches a path that starts with a dot
        // or has a segment that does, such as .hidden.txt or tags/.draft.html.
        m.put("quarkus.qute.template-path-exclude", "^\\..*|.*\\/\\..*$");
        m.put("quarkus.qute.test-mode.record-rendered-results", "true");
        // The ordinal is Integer.MAX_VALUE, the largest int, so under MicroProfile Config ordering
        // these values win over any source with a lower ordinal.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(m, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Returns the builder it was given, so calls can be chained; the shared source is added as
        // is, not rebuilt per call.
        return builder
            .withSources(
                source);
    }
}
