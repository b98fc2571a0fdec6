// Stand-in for the host runtime's PathConverter: turns a string into a file-system Path.
package io.quarkus.runtime.configuration;

import java.nio.file.Path;

import org.eclipse.microprofile.config.spi.Converter;

public class PathConverter implements Converter<Path> {

    @Override
    public Path convert(String value) {
        return Path.of(value);
    }
}
