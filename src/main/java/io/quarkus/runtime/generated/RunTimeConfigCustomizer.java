/*
 * Configures a SmallRye config builder for the runtime phase with a map of default property
 * values, eleven type converters, a properties source factory and sixteen config mappings.
 * Converters and mapping descriptors are read from static fields of SharedConfig. The first such
 * read initializes that class, so every mapping field is already filled when it is read here. The
 * default map is filled once, when this class is initialized, and reused on every call.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Keys with a quoted part, such as quarkus.log.category."io.quarkus.config".level, keep a
     * dotted logger name together as one key segment instead of splitting it at each dot.
     */
    static Map<String, String> defaults = new HashMap<>(15);

    static {
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("quarkus.log.category.\"io.quarkus.config\".level", "ERROR");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
            "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
            "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.profile", "prod");
    }
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Defaults are registered before converters, the source factory and mappings;
        // StaticInitConfigCustomizer follows the same order up to the mappings.
        withDefaultValues(builder, defaults);
        // Each converter is keyed by the target type's class name as a string and given priority
        // 200; in MicroProfile Config a higher priority wins and a converter without one gets 100,
        // so these take precedence over default-priority converters for the same type.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // These six descriptors are the same objects that StaticInitConfigCustomizer passes to
        // withMapping; this runtime customizer passes them to withMappingInstance instead.
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.quteConfig);
        // The ten descriptors registered from here on appear only in this runtime customizer; the
        // static-init builder registers none of them.
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.quteRuntimeConfig);
        withMapping(builder, SharedConfig.picocliConfiguration);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.launchConfig);
    }
}
