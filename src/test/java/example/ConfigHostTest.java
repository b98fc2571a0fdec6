/*
 * Exercises the two configs through the same public methods that main uses. Any test that needs
 * the runtime config builds the static-init one first, because the runtime build takes build-time
 * mapping instances from whichever config is registered at that moment. Inputs come from system
 * properties and from a temporary properties file; set() records each touched key so that
 * restoreSystemProperties can put it back after every test. The assertions pin down source
 * ranking, defaults, the eleven converter registrations, the messages for unparseable values,
 * which mappings each config serves, and main's printed output.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ConfigConfig;
import io.quarkus.runtime.LaunchConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.picocli.runtime.PicocliConfiguration;
import io.quarkus.qute.runtime.QuteRuntimeConfig;
import io.smallrye.common.net.CidrAddress;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job, building the configs as ConfigHost does. Surefire sets
 * QUARKUS_LOG_CONSOLE_DARKEN=3 in the environment (pom.xml).
 */
class ConfigHostTest {

    /**
     * Holds the value each touched property had before the test's first set() for it; null stands
     * for a property that was absent.
     */
    private final Map<String, String> saved = new HashMap<>();

    private void set(String key, String value) {
        // putIfAbsent keeps only the first original, so setting one key twice in a test still
        // restores the value from before the test, not the first override.
        saved.putIfAbsent(key, System.getProperty(key));
        System.setProperty(key, value);
    }

    @AfterEach
    void restoreSystemProperties() {
        // Keys that were absent before are cleared rather than set, since System.setProperty
        // rejects a null value.
        saved.forEach((key, value) -> {
            if (value == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, value);
            }
        });
    }

    /** The static-init config, then the runtime config built after it. */
    private static List<SmallRyeConfig> bothConfigs() {
        // List.of receives its arguments evaluated left to right, so the static-init config is
        // built and registered before the runtime build reads it. Each call also replaces whatever
        // registration the previous test left behind.
        return List.of(ConfigHost.staticInitConfig(), ConfigHost.runtimeConfig());
    }

    @Test
    void fixedBuildTimeValuesOutrankSystemPropertiesInBothConfigs() {
        set("quarkus.application.name", "other");
        set("user.language", "fr");
        set("user.country", "CA");
        // Both configs take the name from the build-time fixed source at ordinal
        // Integer.MAX_VALUE, so the system property value other loses. quarkus.locales instead
        // follows user.language and user.country: fr and CA give fr-CA.
        for (SmallRyeConfig config : bothConfigs()) {
            ConfigValue name = config.getConfigValue("quarkus.application.name");
            assertEquals("quarkus-cli", name.getValue());
            assertEquals(Integer.MAX_VALUE, name.getSourceOrdinal());
            assertEquals("fr-CA", config.getConfigValue("quarkus.locales").getValue());
        }
    }

    @Test
    void defaultsAreReadAndOverridden() {
        set("quarkus.banner.enabled", "true");
        // WARN is the default log level, and the banner default gives way to the system property
        // true. The darken value 3 comes from the environment variable Surefire sets. The quoted
        // segment keeps the dotted logger name io.netty.util.internal.PlatformDependent0 as a
        // single filter key.
        for (SmallRyeConfig config : bothConfigs()) {
            assertEquals("WARN", config.getConfigValue("quarkus.log.level").getValue());
            assertEquals("true", config.getConfigValue("quarkus.banner.enabled").getValue());
            assertEquals("3", config.getConfigValue("quarkus.log.console.darken").getValue());
            assertEquals("TRACE", config.getConfigValue(
                    "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level").getValue());
        }
    }

    /** Each converted type, the converter that the customizers register for it, and a value it can't parse. */
    private static final Object[][] CONVERSIONS = {
        { CidrAddress.class, CidrAddressConverter.class, "10.0.0.0/99" },
        { MemorySize.class, MemorySizeConverter.class, "2X" },
        { Locale.class, LocaleConverter.class, "!!" },
        { Level.class, LevelConverter.class, "LOUD" },
        { InetSocketAddress.class, InetSocketAddressConverter.class, "localhost" },
        { Charset.class, CharsetConverter.class, "no-such-charset" },
        { InetAddress.class, InetAddressConverter.class, "300.1.1.1" },
        { Pattern.class, RegexConverter.class, "(" },
        { ZoneId.class, ZoneIdConverter.class, "Mars/Base" },
        { Duration.class, DurationConverter.class, "soon" },
        { Path.class, PathConverter.class, "a\0b" },
    };

    @Test
    void bothConfigsConvertAllElevenTypes() {
        for (SmallRyeConfig config : bothConfigs()) {
            for (Object[] row : CONVERSIONS) {
                // orElseThrow fails the test when no converter is registered for the type, and
                // assertInstanceOf then requires the registered converter to be of the listed
                // class, in both configs.
                assertInstanceOf((Class<?>) row[1], config.getConverter((Class<?>) row[0]).orElseThrow());
            }
            // The live-reload connect timeout passes through the Duration converter and comes out
            // as 30 seconds in each config.
            assertEquals(Duration.ofSeconds(30), config.getValue("quarkus.live-reload.connect-timeout", Duration.class));
        }
    }

    @Test
    void aValueThatAConverterCannotParseFailsNamingItsKey() {
        // Each bad value goes under a key built from the type's simple name, such as
        // test.Duration=soon or test.InetSocketAddress=localhost. Each value breaks one rule of
        // its converter: 99 prefix bits, an unknown size unit, no port, an octet over 255, an
        // unclosed regex group, or a NUL inside a path.
        for (Object[] row : CONVERSIONS) {
            set("test." + ((Class<?>) row[0]).getSimpleName(), (String) row[2]);
        }
        // Only the runtime config is checked, but bothConfigs still builds the static-init config
        // first because the runtime build depends on it.
        SmallRyeConfig config = bothConfigs().get(1);
        for (Object[] row : CONVERSIONS) {
            String key = "test." + ((Class<?>) row[0]).getSimpleName();
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> config.getValue(key, (Class<?>) row[0]), key);
            // Converter messages such as Not a duration: soon name only the value, so this checks
            // that the failure from getValue also names the key, for example test.Duration.
            assertTrue(e.getMessage().contains(key), e.getMessage());
        }
    }

    @Test
    void aPropertiesFileNamedByLocationsOutranksTheDefaults(@TempDir Path dir) throws IOException {
        // The file named by smallrye.config.locations, given as a file: URI, ranks above the
        // defaults, so DEBUG replaces the default WARN. greeting has no default and is read only
        // from the file.
        Path file = Files.writeString(dir.resolve("app.properties"), "quarkus.log.level=DEBUG\ngreeting=hello\n");
        set("smallrye.config.locations", file.toUri().toString());
        for (SmallRyeConfig config : bothConfigs()) {
            assertEquals("DEBUG", config.getConfigValue("quarkus.log.level").getValue());
            assertEquals("hello", config.getConfigValue("greeting").getValue());
        }
    }

    @Test
    void staticInitConfigMapsOnlyTheBuildTimeMappings() {
        SmallRyeConfig config = ConfigHost.staticInitConfig();
        assertEquals(Duration.ofSeconds(30), config.getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload").connectTimeout());
        Pattern exclude = config.getConfigMapping(QuteConfig.class, "quarkus.qute").templatePathExclude();
        // The default exclude pattern matches a path whose last segment starts with a dot, both at
        // the top level (.git) and inside a folder (tags/.draft.html), but it does not match an
        // ordinary file.
        assertTrue(exclude.matcher(".git").matches());
        assertTrue(exclude.matcher("tags/.draft.html").matches());
        assertFalse(exclude.matcher("tags/page.html").matches());
        assertEquals(ZoneId.of("UTC"), config.getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson").timezone());
        assertEquals("3.22.2", config.getConfigMapping(ApplicationConfig.class, "quarkus.application").version());
        // The build-time minimum level, DEBUG, is a different property from the runtime level,
        // which stays WARN in the runtime test.
        assertEquals("DEBUG", config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log").minLevel().getName());
        assertFalse(config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus").locales().isEmpty());
        // Built alone, the static-init config never registered the runtime mappings, so asking for
        // them throws; the assertions require only some RuntimeException.
        assertThrows(RuntimeException.class, () -> config.getConfigMapping(LogRuntimeConfig.class, "quarkus.log"));
        assertThrows(RuntimeException.class, () -> config.getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner"));
    }

    @Test
    void runtimeConfigReusesTheBuildTimeInstancesAndMapsTheRuntimeMappings() {
        // The runtime build fetches each build-time mapping from the registered config, which at
        // that point is staticInit. Each pair must therefore be the very same object, not an equal
        // copy.
        SmallRyeConfig staticInit = ConfigHost.staticInitConfig();
        SmallRyeConfig runtime = ConfigHost.runtimeConfig();
        Map<Class<?>, String> buildTime = Map.of(LiveReloadConfig.class, "quarkus.live-reload",
                LocalesBuildTimeConfig.class, "quarkus", JacksonBuildTimeConfig.class, "quarkus.jackson",
                ApplicationConfig.class, "quarkus.application", LogBuildTimeConfig.class, "quarkus.log",
                QuteConfig.class, "quarkus.qute");
        buildTime.forEach((type, prefix) -> assertSame(staticInit.getConfigMapping(type, prefix),
                runtime.getConfigMapping(type, prefix), type.getName()));
        // The runtime-only mappings resolve from the defaults: WARN overall, ERROR for the
        // io.quarkus.config category, and an org.jboss.threads filter that matches on a message
        // prefix but sets no target level.
        LogRuntimeConfig log = runtime.getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        assertEquals("WARN", log.level().getName());
        assertEquals("ERROR", log.category().get("io.quarkus.config").level().getName());
        assertEquals(List.of("JBoss Threads version"), log.filter().get("org.jboss.threads").ifStartsWith());
        assertTrue(log.filter().get("org.jboss.threads").targetLevel().isEmpty());
        // The banner is off by default; defaultsAreReadAndOverridden saw true only because it set
        // the system property.
        assertFalse(runtime.getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner").enabled());
        // With no profile set, the profile resolves to prod.
        assertEquals("prod", runtime.getConfigMapping(ConfigConfig.class, "quarkus").profile());
        Map<Class<?>, String> empty = Map.of(ConsoleRuntimeConfig.class, "quarkus.console",
                ThreadPoolConfig.class, "quarkus.thread-pool", InitRuntimeConfig.class, "quarkus",
                QuteRuntimeConfig.class, "quarkus.qute", PicocliConfiguration.class, "quarkus.picocli",
                ShutdownConfig.class, "quarkus.shutdown", LaunchConfig.class, "quarkus.launch");
        // These mappings carry no assertion. The test fails only if getConfigMapping throws, for
        // example when a type is not registered in the runtime config.
        empty.forEach((type, prefix) -> runtime.getConfigMapping(type, prefix));
    }

    @Test
    void theExamplePrintsValuesAndFailsOnABadOne() {
        // System.out is swapped for a buffer around main and put back in finally, so a failing
        // main cannot leave later output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ConfigHost.main(new String[] { "quarkus.application.name", "quarkus.log.level" });
        } finally {
            System.setOut(out);
        }
        // main prints one name=value line per argument, in argument order.
        assertEquals(List.of("quarkus.application.name=quarkus-cli", "quarkus.log.level=WARN"),
                printed.toString().lines().toList());
        set("quarkus.log.level", "LOUD");
        // With quarkus.log.level set to LOUD and no arguments, main throws while building the
        // configs, before its loop runs, and the message names the key.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ConfigHost.main(new String[0]));
        assertTrue(e.getMessage().contains("quarkus.log.level"), e.getMessage());
    }
}
