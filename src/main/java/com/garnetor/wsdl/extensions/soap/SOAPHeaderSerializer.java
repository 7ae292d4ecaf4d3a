/*
 * Serializes the soap header element together with its nested soap headerfault children. A
 * SOAPHeader names a message by QName plus a part, use, encoding styles and namespace, and each
 * SOAPHeaderFault repeats that same set of attributes. Marshall turns message QNames into
 * attribute text through toAttr against the definition, and unmarshall turns that text back into
 * QNames through expandQName, so both directions depend on the definition's namespace bindings.
 * Header faults are the only child elements handled, and no registry lookup is made for them.
 */
package com.garnetor.wsdl.extensions.soap;

import com.garnetor.wsdl.util.XmlUtil;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.List;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class SOAPHeaderSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public SOAPHeaderSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPHeader extEl = (SOAPHeader)extension;
        String soapPrefix = XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/");
        pw.print("<" + soapPrefix + "header");
        // toAttr takes the definition so the message QName can be rendered against its namespace
        // bindings; part, use and namespace are printed as stored.
        pw.print(XmlUtil.printAttr("message", XmlUtil.toAttr(def, extEl.getMessage())));
        pw.print(XmlUtil.printAttr("part", extEl.getPart()));
        pw.print(XmlUtil.printAttr("use", extEl.getUse()));
        pw.print(XmlUtil.printAttr("encodingStyle", extEl.getEncodingStyles()));
        pw.print(XmlUtil.printAttr("namespace", extEl.getNamespaceURI()));
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        List shfs = extEl.getSOAPHeaderFaults();
        // A null fault list is accepted here and treated like an empty one, giving a self-closing
        // header element.
        if(shfs == null || shfs.size() == 0)
        {
            pw.print("/>");
            return;
        }
        pw.print(">");
        // Example: two header faults produce the open header tag, two self-closing headerfault
        // tags in list order, then the closing header tag.
        for(int i = 0; i < shfs.size(); i++)
        {
            SOAPHeaderFault shf = (SOAPHeaderFault)shfs.get(i);
            pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/") + "headerfault");
            pw.print(XmlUtil.printAttr("message", XmlUtil.toAttr(def, shf.getMessage())));
            pw.print(XmlUtil.printAttr("part", shf.getPart()));
            pw.print(XmlUtil.printAttr("use", shf.getUse()));
            pw.print(XmlUtil.printAttr("encodingStyle", shf.getEncodingStyles()));
            pw.print(XmlUtil.printAttr("namespace", shf.getNamespaceURI()));
            pw.print(XmlUtil.printAttr("wsdl:required", shf.getRequired()));
            pw.print("/>");
        }

        pw.print("</" + soapPrefix + "header>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPHeader ret = new SOAPHeader();
        // The message attribute text is expanded into a QName through the definition, mirroring
        // toAttr in marshall.
        ret.setMessage(XmlUtil.expandQName(def, XmlUtil.getAttribute(el, "message")));
        ret.setPart(XmlUtil.getAttribute(el, "part"));
        ret.setUse(XmlUtil.getAttribute(el, "use"));
        ret.setEncodingStyles(XmlUtil.toList(XmlUtil.getAttribute(el, "encodingStyle")));
        ret.setNamespaceURI(XmlUtil.getAttribute(el, "namespace"));
        // Every child element is expected to be a headerfault: checkElementName is applied before
        // any attribute is read, and each fault is appended in document order.
        for(Element headerFaultEl = XmlUtil.getFirstChildElement(el); headerFaultEl != null; headerFaultEl = XmlUtil.getNextElementSibling(headerFaultEl))
        {
            XmlUtil.checkElementName(headerFaultEl, XmlUtil.SOAPHEADERFAULT_QNAME);
            SOAPHeaderFault shf = new SOAPHeaderFault();
            shf.setMessage(XmlUtil.expandQName(def, XmlUtil.getAttribute(headerFaultEl, "message")));
            shf.setPart(XmlUtil.getAttribute(headerFaultEl, "part"));
            shf.setUse(XmlUtil.getAttribute(headerFaultEl, "use"));
            shf.setEncodingStyles(XmlUtil.toList(XmlUtil.getAttribute(headerFaultEl, "encodingStyle")));
            shf.setNamespaceURI(XmlUtil.getAttribute(headerFaultEl, "namespace"));
            // Each header fault keeps its own required flag, read from the WSDL namespace
            // independently of the header's flag.
            if(headerFaultEl.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
                shf.setRequired(new Boolean(headerFaultEl.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
            ret.addSOAPHeaderFault(shf);
        }

        // The header's own required flag is read after the loop, but the faults do not depend on
        // it, so this step could equally come first.
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
