/*
 * Configures a SmallRye config builder for static initialization. It uses the same defaults,
 * converters and properties source factory as RunTimeConfigCustomizer, but registers only six
 * config mappings, all through withMapping. Converters and descriptors are read from SharedConfig,
 * whose first field read initializes it, so both phases receive the same objects.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * A separate map from RunTimeConfigCustomizer.defaults that holds the same eleven entries; a
     * change to one does not reach the other, so both have to be edited for the two phases to
     * agree.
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
        // Because the prod profile default is also put here, it is present while the static-init
        // configuration is built, not only in the runtime one.
        defaults.put("quarkus.profile", "prod");
    }
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Runs the same calls as RunTimeConfigCustomizer.configBuilder, in the same order, up to
        // the source factory; only the mapping registrations below differ.
        withDefaultValues(builder, defaults);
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
        // These six are the descriptors that the runtime customizer passes to withMappingInstance;
        // the ten runtime-only mappings are absent, so their prefixes get no mapping in this
        // builder.
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.quteConfig);
    }
}
