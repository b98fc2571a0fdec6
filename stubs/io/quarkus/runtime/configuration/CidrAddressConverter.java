// Stand-in for the host runtime's CidrAddressConverter: turns "address/bits" into a CidrAddress.
package io.quarkus.runtime.configuration;

import io.smallrye.common.net.CidrAddress;
import io.smallrye.common.net.Inet;

import org.eclipse.microprofile.config.spi.Converter;

public class CidrAddressConverter implements Converter<CidrAddress> {

    @Override
    public CidrAddress convert(String value) {
        CidrAddress address = Inet.parseCidrAddress(value.trim());
        if (address == null) {
            throw new IllegalArgumentException("Not a CIDR address: " + value);
        }
        return address;
    }
}
