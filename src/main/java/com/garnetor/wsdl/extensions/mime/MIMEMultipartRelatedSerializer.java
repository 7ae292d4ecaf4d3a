/*
 * Serializes the mime multipartRelated element, a container of mime part elements that each hold
 * further extensibility elements. Marshall writes the container and its part tags itself, but
 * hands every nested child to whatever serializer the registry returns for the MIMEPart parent
 * class and that child's element type. Unmarshall walks the DOM children the same way and asks the
 * registry for deserializers. Nested content is therefore handled only as far as the registry has
 * entries keyed on MIMEPart.
 */
package com.garnetor.wsdl.extensions.mime;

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

public class MIMEMultipartRelatedSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public MIMEMultipartRelatedSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        MIMEMultipartRelated extEl = (MIMEMultipartRelated)extension;
        // The prefix is fetched once and reused for the opening tag, each part tag and both
        // closing tags, so they always agree.
        String mimePrefix = XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/mime/");
        pw.print("<" + mimePrefix + "multipartRelated");
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        List mimeParts = extEl.getMIMEParts();
        // The list is sized directly, so getMIMEParts must return a non-null list. With no parts,
        // the element closes itself instead of writing an empty open/close pair.
        if(mimeParts.size() == 0)
        {
            pw.print("/>");
            return;
        }
        pw.print(">");
        for(int i = 0; i < mimeParts.size(); i++)
        {
            pw.print("<" + mimePrefix + "part");
            MIMEPart mimePart = (MIMEPart)mimeParts.get(i);
            pw.print(XmlUtil.printAttr("wsdl:required", mimePart.getRequired()));
            List extElements = mimePart.getExtensibilityElements();
            // Example: parts [A with one content child, B with none] produce the open container,
            // then A as an open part holding the content element and a closing part tag, then B as
            // a self-closing part, then the container's closing tag.
            if(extElements.size() != 0)
            {
                pw.print(">");
                for(int j = 0; j < extElements.size(); j++)
                {
                    ExtensibilityElement mpEE = (ExtensibilityElement)extElements.get(j);
                    // The lookup key is the javax.wsdl MIMEPart interface class, not this
                    // package's MIMEPart, so nested serializers are found only if registered under
                    // that interface.
                    ExtensionSerializer extSr = extReg.querySerializer(javax.wsdl.extensions.mime.MIMEPart.class, mpEE.getElementType());
                    extSr.marshall(javax.wsdl.extensions.mime.MIMEPart.class, mpEE.getElementType(), mpEE, pw, def, extReg);
                }

                pw.print("</" + mimePrefix + "part>");
            } else
            {
                pw.print("/>");
            }
        }

        pw.print("</" + mimePrefix + "multipartRelated>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        MIMEMultipartRelated ret = new MIMEMultipartRelated();
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        // Every child element of the container is treated as a part, and checkElementName is
        // applied to each one before any of its attributes are read.
        for(Element partEl = XmlUtil.getFirstChildElement(el); null != partEl; partEl = XmlUtil.getNextElementSibling(partEl))
        {
            XmlUtil.checkElementName(partEl, XmlUtil.MIMEPART_QNAME);
            MIMEPart mimePart = new MIMEPart();
            if(partEl.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
                mimePart.setRequired(new Boolean(partEl.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
            for(Element childEl = XmlUtil.getFirstChildElement(partEl); childEl != null; childEl = XmlUtil.getNextElementSibling(childEl))
            {
                // The QName is rebuilt from the DOM namespace URI and local name, so the prefix
                // used in the source document does not affect the lookup.
                QName elQName = new QName(childEl.getNamespaceURI(), childEl.getLocalName());
                ExtensionDeserializer extDsr = extReg.queryDeserializer(javax.wsdl.extensions.mime.MIMEPart.class, elQName);
                ExtensibilityElement extEl = extDsr.unmarshall(javax.wsdl.extensions.mime.MIMEPart.class, elQName, childEl, def, extReg);
                mimePart.addExtensibilityElement(extEl);
            }

            ret.addMIMEPart(mimePart);
        }

        return ret;
    }
}
