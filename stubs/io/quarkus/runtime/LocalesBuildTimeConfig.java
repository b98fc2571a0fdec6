// Stand-in for the host runtime's LocalesBuildTimeConfig mapping (prefix quarkus).
package io.quarkus.runtime;

import java.util.Locale;
import java.util.Set;

/**
 * Has no default-locale member, unlike Quarkus's LocalesBuildTimeConfig.
 */
public interface LocalesBuildTimeConfig {

    Set<Locale> locales();
}
