// Stand-in for the host runtime's QuteConfig mapping (prefix quarkus.qute).
package io.quarkus.qute.runtime;

import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Declares fewer members than Quarkus's QuteConfig.
 */
public interface QuteConfig {

    List<String> suffixes();

    List<String> escapeContentTypes();

    Pattern templatePathExclude();

    String iterationMetadataPrefix();

    Charset defaultCharset();

    QuteTestModeConfig testMode();
}
