// Stand-in for the host runtime's AbstractConfigBuilder: the static helpers that the generated
// config classes call to register defaults, converters, sources and mappings on a builder.
package io.quarkus.runtime.configuration;

import io.smallrye.config.ConfigMappings;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.Converter;

public abstract class AbstractConfigBuilder {

    protected static void withDefaultValues(SmallRyeConfigBuilder builder, Map<String, String> values) {
        builder.withDefaultValues(values);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected static void withConverter(SmallRyeConfigBuilder builder, String type, int priority, Converter converter) {
        builder.withConverter((Class) ensureLoaded(type), priority, converter);
    }

    protected static void withSource(SmallRyeConfigBuilder builder, ConfigSourceFactory factory) {
        builder.withSources(factory);
    }

    protected static void withMapping(SmallRyeConfigBuilder builder, ConfigMappings.ConfigClass mapping) {
        builder.withMapping(mapping);
    }

    /**
     * Hands the builder the instance that the current config (the static-init one) mapped for this
     * descriptor, so that the new config holds the same object instead of mapping it again.
     */
    protected static void withMappingInstance(SmallRyeConfigBuilder builder, ConfigMappings.ConfigClass mapping) {
        Object instance = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(mapping.getType(), mapping.getPrefix());
        builder.getMappingsBuilder().mappingInstance(mapping, instance);
    }

    protected static ConfigMappings.ConfigClass configClass(String type, String prefix) {
        return ConfigMappings.ConfigClass.configClass(ensureLoaded(type), prefix);
    }

    protected static Class<?> ensureLoaded(String type) {
        try {
            return Class.forName(type, false, AbstractConfigBuilder.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Config class " + type + " is missing", e);
        }
    }
}
