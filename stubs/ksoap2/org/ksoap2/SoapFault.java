/*
 * Stand-in for the ksoap2 client library: a SOAP fault in a reply.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String faultcode, String faultstring) {
        super(faultcode + ": " + faultstring);
    }
}
