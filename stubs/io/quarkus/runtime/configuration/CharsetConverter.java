// Stand-in for the host runtime's CharsetConverter: turns a charset name into a Charset.
package io.quarkus.runtime.configuration;

import java.nio.charset.Charset;

import org.eclipse.microprofile.config.spi.Converter;

public class CharsetConverter implements Converter<Charset> {

    @Override
    public Charset convert(String value) {
        return Charset.forName(value.trim());
    }
}
