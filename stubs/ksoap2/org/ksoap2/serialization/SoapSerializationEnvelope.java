/*
 * Stand-in for the ksoap2 client library: writes the request envelope as SOAP 1.1 XML and reads
 * the reply's body element into bodyIn, or throws the reply's fault.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * Set by the callers for .NET services; the request is always written in that form, its
     * properties in the method's namespace.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public String toXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(request.getName()).append(" xmlns=\"").append(request.getNamespace()).append("\">");
        request.properties.forEach((key, value) -> sb.append('<').append(key).append('>')
                .append(escape(String.valueOf(value))).append("</").append(key).append('>'));
        return sb.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>").toString();
    }

    public void parse(InputStream in) throws IOException, XmlPullParserException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new XmlPullParserException(e.getMessage());
        }
        Element body = firstChild(envelope);
        Element reply = body == null ? null : firstChild(body);
        if (reply == null) {
            throw new SoapFault("Client", "no body in the reply");
        }
        // This stub throws a fault as a SoapFault while parsing, whereas ksoap2 stores the fault
        // in bodyIn.
        if (reply.getLocalName().equals("Fault")) {
            throw new SoapFault(text(reply, "faultcode"), text(reply, "faultstring"));
        }
        bodyIn = read(reply);
    }

    private static SoapObject read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                // Text-only elements become plain Strings in this stub, whereas ksoap2 gives them
                // as SoapPrimitive objects.
                object.addProperty(child.getLocalName(), firstChild(child) == null ? child.getTextContent() : read(child));
            }
        }
        return object;
    }

    private static Element firstChild(Element element) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element element, String localName) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (localName.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        return "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
