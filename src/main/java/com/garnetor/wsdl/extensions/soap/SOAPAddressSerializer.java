/*
 * Maps the soap address extensibility element to and from a SOAPAddress holding a location URI and
 * the wsdl:required flag. Marshall prints one self-closing tag under the prefix the definition
 * binds to the SOAP binding namespace. Unmarshall copies the location attribute and reads the
 * required flag by namespace URI.
 */
package com.garnetor.wsdl.extensions.soap;

import com.garnetor.wsdl.util.XmlUtil;

import java.io.PrintWriter;
import java.io.Serializable;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class SOAPAddressSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public SOAPAddressSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPAddress extEl = (SOAPAddress)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/") + "address");
        pw.print(XmlUtil.printAttr("location", extEl.getLocationURI()));
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPAddress ret = new SOAPAddress();
        ret.setLocationURI(XmlUtil.getAttribute(el, "location"));
        // Without the attribute, the setter is skipped and the object keeps its default. With it,
        // only a case-insensitive "true" becomes true.
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
