/*
 * Converts between a MIMEContent extensibility element and its mime content XML form. Marshall
 * writes one self-closing element with part, type and wsdl:required attributes, and unmarshall
 * reads the same three attributes back from a DOM element. Neither method keeps state, so one
 * instance can serve any number of calls.
 */
package com.garnetor.wsdl.extensions.mime;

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

public class MIMEContentSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public MIMEContentSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        // The cast ties this serializer to MIMEContent; if the registry passes any other extension
        // type, the call throws ClassCastException.
        MIMEContent extEl = (MIMEContent)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/mime/") + "content");
        pw.print(XmlUtil.printAttr("part", extEl.getPart()));
        pw.print(XmlUtil.printAttr("type", extEl.getType()));
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        MIMEContent ret = new MIMEContent();
        ret.setPart(XmlUtil.getAttribute(el, "part"));
        ret.setType(XmlUtil.getAttribute(el, "type"));
        // Boolean(String) yields true only for "true" in any letter case, so "TRUE" gives true
        // while "yes" or "1" give false. When the attribute is absent, the setter is never called.
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
