// Stand-in for the host runtime's LevelConverter: turns a level name such as TRACE, DEBUG, INFO,
// WARN or ERROR into a Level, as JBoss LogManager names them.
package io.quarkus.runtime.logging;

import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.Converter;
import org.jboss.logmanager.LogContext;

public class LevelConverter implements Converter<Level> {

    @Override
    public Level convert(String value) {
        return LogContext.getLogContext().getLevelForName(value.trim());
    }
}
