/*
 * Holds the converter objects and config-mapping descriptors that both customizers pass to their
 * builders, so both phases share one instance of each. Field initializers create eleven
 * converters. The static block then builds sixteen descriptors with configClass, each from a
 * mapping class name and a property prefix, and calls ensureLoaded for each class and its nested
 * types. Java initializes a class once, on the first read of a static field, so every field is set
 * before either customizer reads it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The unqualified configClass and ensureLoaded calls in the static block must be static methods,
 * here inherited from AbstractConfigBuilder.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * Field initializers run in textual order before the static block, so all eleven converters
     * exist before any descriptor is built; the raw Converter type lets one field type hold a
     * converter for any target type.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * Null until the static block assigns it; each of the sixteen descriptor fields from here down
     * is set there and later read by the customizers.
     */
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass quteRuntimeConfig;
    static ConfigMappings.ConfigClass picocliConfiguration;
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    static ConfigMappings.ConfigClass applicationConfig;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass quteConfig;

    static {
        // Prefixes repeat across descriptors: quarkus.log is used here and by logBuildTimeConfig,
        // quarkus.qute by both Qute descriptors, and the bare quarkus prefix by initRuntimeConfig,
        // localesBuildTimeConfig and configConfig.
        logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        // Nested types are named by their JVM binary names, with $ between outer and inner class;
        // LogRuntimeConfig$FileConfig$RotationConfig is RotationConfig inside FileConfig inside
        // LogRuntimeConfig.
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        quteRuntimeConfig = configClass("io.quarkus.qute.runtime.QuteRuntimeConfig", "quarkus.qute");
        ensureLoaded("io.quarkus.qute.runtime.QuteRuntimeConfig");
        picocliConfiguration = configClass("io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        jacksonBuildTimeConfig = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        // The six descriptors from liveReloadConfig on, this one included, are registered by both
        // customizers; the ten before liveReloadConfig are registered only by
        // RunTimeConfigCustomizer.
        logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        quteConfig = configClass("io.quarkus.qute.runtime.QuteConfig", "quarkus.qute");
        ensureLoaded("io.quarkus.qute.runtime.QuteConfig");
        // QuteTestModeConfig and QuteDevModeConfig are only passed to ensureLoaded; neither has a
        // descriptor field of its own, and only quteConfig is registered.
        ensureLoaded("io.quarkus.qute.runtime.QuteTestModeConfig");
        ensureLoaded("io.quarkus.qute.runtime.QuteDevModeConfig");
    }
}
