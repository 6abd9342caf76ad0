/*
 * Stand-in for the ksoap2 client library, which no registry here serves: only the members that
 * the app's webservice classes call, written for this project.
 */
package org.ksoap2;

/**
 * A SOAP envelope: the request body going out and the reply body coming in.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
