// Stand-in for the host runtime's LocaleConverter: turns a language tag such as "fr-CA" (or
// "fr_CA") into a Locale; an ill-formed trailing part, such as the empty country of "en-", is dropped.
package io.quarkus.runtime.configuration;

import java.util.Locale;

import org.eclipse.microprofile.config.spi.Converter;

public class LocaleConverter implements Converter<Locale> {

    @Override
    public Locale convert(String value) {
        Locale locale = Locale.forLanguageTag(value.trim().replace('_', '-'));
        if (locale.getLanguage().isEmpty()) {
            throw new IllegalArgumentException("Not a locale: " + value);
        }
        return locale;
    }
}
