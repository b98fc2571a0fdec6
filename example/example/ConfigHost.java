/*
 * Both configs come from buildAndRegister: one base builder plus the build-time fixed source, then
 * a customizer, then build. The result then replaces the config that ConfigProviderResolver serves
 * for the thread's context class loader. The runtime build runs while the static-init config is
 * still the registered one and reads from it, so staticInitConfig must come first, as it does in
 * main.
 */
package example;

import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Does the host's part: builds the static-init config and registers it as the current one, then
 * builds the runtime config and registers it in its place, and prints the properties named on the
 * command line as the runtime config resolves them.
 */
public final class ConfigHost {

    public static void main(String[] args) {
        staticInitConfig();
        SmallRyeConfig config = runtimeConfig();
        for (String name : args) {
            System.out.println(name + "=" + config.getConfigValue(name).getValue());
        }
    }

    /** Builds the static-init config and registers it as the current config. */
    public static SmallRyeConfig staticInitConfig() {
        return buildAndRegister(new StaticInitConfigCustomizer());
    }

    /** Builds the runtime config, which reads the current (static-init) config, and registers it in its place. */
    public static SmallRyeConfig runtimeConfig() {
        return buildAndRegister(new RunTimeConfigCustomizer());
    }

    private static SmallRyeConfig buildAndRegister(SmallRyeConfigBuilderCustomizer customizer) {
        // withValidateUnknown(false) keeps the build from failing on properties under a mapping's
        // prefix that no mapping member declares.
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder()
                .addDefaultSources()
                .addDefaultInterceptors()
                .withValidateUnknown(false);
        new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder);
        customizer.configBuilder(builder);
        SmallRyeConfig config = builder.build();
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // getConfig is reached only after build, so the customizer above still saw the previous
        // config. Releasing that config first matters because SmallRye's registerConfig throws
        // IllegalStateException while a config is already registered for the same loader.
        resolver.releaseConfig(resolver.getConfig(classLoader));
        resolver.registerConfig(config, classLoader);
        return config;
    }
}
