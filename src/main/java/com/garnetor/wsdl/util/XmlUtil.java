package com.garnetor.wsdl.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers shared by the extension serializers: namespace prefixes, attribute output and input,
 * QName conversion and walking the child elements of a DOM element.
 */
public class XmlUtil
{

    public static final QName MIMEPART_QNAME = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "part");

    public static final QName SOAPHEADERFAULT_QNAME = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "headerfault");

    private XmlUtil()
    {
    }

    // The prefix the definition binds to the namespace, followed by ":", or "" for its default
    // namespace, so a local name can be appended straight after it.
    public static String getPrefix(Definition def, String namespaceURI)
        throws WSDLException
    {
        String prefix = def.getPrefix(namespaceURI);
        if(prefix == null)
            throw new WSDLException(WSDLException.NO_PREFIX_SPECIFIED, "No prefix is bound to the namespace '" + namespaceURI + "'.");
        return prefix.length() == 0 ? "" : prefix + ":";
    }

    public static String printAttr(String name, String value)
    {
        if(value == null)
            return "";
        String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return " " + name + "=\"" + escaped + "\"";
    }

    public static String printAttr(String name, Boolean value)
    {
        return value == null ? "" : printAttr(name, value.toString());
    }

    // A list is written as its items joined by single spaces.
    public static String printAttr(String name, List value)
    {
        if(value == null)
            return "";
        StringBuffer joined = new StringBuffer();
        for(int i = 0; i < value.size(); i++)
        {
            if(i > 0)
                joined.append(" ");
            joined.append(value.get(i));
        }
        return printAttr(name, joined.toString());
    }

    // The attribute's value, or null when the element does not carry it.
    public static String getAttribute(Element el, String name)
    {
        Attr attr = el.getAttributeNode(name);
        return attr == null ? null : attr.getValue();
    }

    public static List toList(String value)
    {
        if(value == null)
            return null;
        List ret = new ArrayList();
        for(StringTokenizer tokens = new StringTokenizer(value); tokens.hasMoreTokens();)
            ret.add(tokens.nextToken());
        return ret;
    }

    public static String toAttr(Definition def, QName qname)
        throws WSDLException
    {
        if(qname == null)
            return null;
        return getPrefix(def, qname.getNamespaceURI()) + qname.getLocalPart();
    }

    // Resolves "prefix:local" through the definition's namespaces; a name with no prefix is in the
    // definition's default namespace.
    public static QName expandQName(Definition def, String value)
        throws WSDLException
    {
        if(value == null)
            return null;
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        String namespaceURI = def.getNamespace(prefix);
        if(namespaceURI == null)
            throw new WSDLException(WSDLException.UNBOUND_PREFIX, "The prefix '" + prefix + "' of '" + value + "' is not bound to a namespace.");
        return new QName(namespaceURI, value.substring(colon + 1));
    }

    public static Element getFirstChildElement(Element el)
    {
        return elementFrom(el.getFirstChild());
    }

    public static Element getNextElementSibling(Element el)
    {
        return elementFrom(el.getNextSibling());
    }

    // The node itself or the first of its following siblings that is an element, or null.
    private static Element elementFrom(Node node)
    {
        while(node != null && node.getNodeType() != Node.ELEMENT_NODE)
            node = node.getNextSibling();
        return (Element)node;
    }

    public static void checkElementName(Element el, QName qname)
        throws WSDLException
    {
        QName found = new QName(el.getNamespaceURI(), el.getLocalName());
        if(!found.equals(qname))
            throw new WSDLException(WSDLException.INVALID_WSDL, "Expected element '" + qname + "', found '" + found + "'.");
    }
}
