// Stand-in for the host runtime's InetSocketAddressConverter: turns "host:port" (an IPv6 host in
// brackets) into an InetSocketAddress. A host that is not an address literal stays unresolved.
package io.quarkus.runtime.configuration;

import io.smallrye.common.net.Inet;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.eclipse.microprofile.config.spi.Converter;

public class InetSocketAddressConverter implements Converter<InetSocketAddress> {

    @Override
    public InetSocketAddress convert(String value) {
        String trimmed = value.trim();
        int colon = trimmed.lastIndexOf(':');
        if (colon < 0) {
            throw new IllegalArgumentException("No port in socket address: " + value);
        }
        String host = trimmed.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        int port = Integer.parseInt(trimmed.substring(colon + 1));
        InetAddress address = Inet.parseInetAddress(host);
        return address == null ? InetSocketAddress.createUnresolved(host, port) : new InetSocketAddress(address, port);
    }
}
