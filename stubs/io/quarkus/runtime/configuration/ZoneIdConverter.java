// Stand-in for the host runtime's ZoneIdConverter: turns a zone name or offset into a ZoneId.
package io.quarkus.runtime.configuration;

import java.time.DateTimeException;
import java.time.ZoneId;

import org.eclipse.microprofile.config.spi.Converter;

public class ZoneIdConverter implements Converter<ZoneId> {

    @Override
    public ZoneId convert(String value) {
        try {
            return ZoneId.of(value.trim());
        } catch (DateTimeException e) {
            throw new IllegalArgumentException("Not a time zone: " + value, e);
        }
    }
}
