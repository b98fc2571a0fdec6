// Stand-in for the host runtime's LogRuntimeConfig mapping (prefix quarkus.log). The syslog,
// async, file and socket groups are empty: no key is set for them.
package io.quarkus.runtime.logging;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;

/**
 * Unlike Quarkus's LogRuntimeConfig, no member here maps the file, syslog or socket groups.
 */
public interface LogRuntimeConfig {

    Level level();

    ConsoleConfig console();

    Map<String, CategoryConfig> category();

    Map<String, CleanupFilterConfig> filter();

    interface SyslogConfig {
    }

    interface AsyncConfig {
    }

    interface ConsoleConfig {

        int darken();
    }

    interface FileConfig {

        interface RotationConfig {
        }
    }

    interface SocketConfig {
    }

    interface CleanupFilterConfig {

        List<String> ifStartsWith();

        Optional<Level> targetLevel();
    }

    interface CategoryConfig {

        Level level();
    }
}
