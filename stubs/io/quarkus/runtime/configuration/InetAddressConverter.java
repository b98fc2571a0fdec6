// Stand-in for the host runtime's InetAddressConverter: turns an IPv4 or IPv6 address literal into an
// InetAddress, without a name lookup.
package io.quarkus.runtime.configuration;

import io.smallrye.common.net.Inet;

import java.net.InetAddress;

import org.eclipse.microprofile.config.spi.Converter;

public class InetAddressConverter implements Converter<InetAddress> {

    @Override
    public InetAddress convert(String value) {
        return Inet.parseInetAddressOrFail(value.trim());
    }
}
