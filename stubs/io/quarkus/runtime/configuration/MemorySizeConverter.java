// Stand-in for the host runtime's MemorySizeConverter: a whole number of bytes, optionally
// followed by K, M, G or T (powers of 1024), in either case.
package io.quarkus.runtime.configuration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.Converter;

public class MemorySizeConverter implements Converter<MemorySize> {

    private static final Pattern SIZE = Pattern.compile("(\\d+)([KMGT])?", Pattern.CASE_INSENSITIVE);

    @Override
    public MemorySize convert(String value) {
        Matcher m = SIZE.matcher(value.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a memory size: " + value);
        }
        int power = m.group(2) == null ? 0 : "KMGT".indexOf(Character.toUpperCase(m.group(2).charAt(0))) + 1;
        return new MemorySize(Math.multiplyExact(Long.parseLong(m.group(1)), 1L << (10 * power)));
    }
}
