// Stand-in for the host runtime's MemorySize: an amount of memory, as a number of bytes.
package io.quarkus.runtime.configuration;

/**
 * Holds a long, whereas Quarkus's MemorySize holds a BigInteger.
 */
public final class MemorySize {

    private final long bytes;

    public MemorySize(long bytes) {
        this.bytes = bytes;
    }

    public long bytes() {
        return bytes;
    }
}
