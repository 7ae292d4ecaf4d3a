/*
 * Tests each of the eight SOAP and MIME serializers by reading a sample WSDL through a hand-built
 * ExtensionRegistry and writing the result back. Before each test the sample file is read, parsed
 * into def and written into written, so every test starts from a fresh Definition and may change
 * it freely. Tests check the parsed objects through lookup helpers and search the written text for
 * exact element strings, so attribute order and prefixes are part of what is checked. Variants are
 * made by plain text replacement on the sample and run through read and write again.
 */
package com.garnetor.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garnetor.wsdl.extensions.mime.MIMEContent;
import com.garnetor.wsdl.extensions.mime.MIMEContentSerializer;
import com.garnetor.wsdl.extensions.mime.MIMEMimeXml;
import com.garnetor.wsdl.extensions.mime.MIMEMimeXmlSerializer;
import com.garnetor.wsdl.extensions.mime.MIMEMultipartRelated;
import com.garnetor.wsdl.extensions.mime.MIMEMultipartRelatedSerializer;
import com.garnetor.wsdl.extensions.mime.MIMEPart;
import com.garnetor.wsdl.extensions.soap.SOAPAddress;
import com.garnetor.wsdl.extensions.soap.SOAPAddressSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPBinding;
import com.garnetor.wsdl.extensions.soap.SOAPBindingSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPBody;
import com.garnetor.wsdl.extensions.soap.SOAPBodySerializer;
import com.garnetor.wsdl.extensions.soap.SOAPFault;
import com.garnetor.wsdl.extensions.soap.SOAPFaultSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPHeader;
import com.garnetor.wsdl.extensions.soap.SOAPHeaderFault;
import com.garnetor.wsdl.extensions.soap.SOAPHeaderSerializer;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.wsdl.Binding;
import javax.wsdl.BindingFault;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.wsdl.extensions.UnknownExtensionDeserializer;
import javax.wsdl.extensions.UnknownExtensionSerializer;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Reads the example's sample WSDL through the eight serializers, registered as a caller does, and
 * writes it back with the javax.wsdl writer.
 */
public class SerializersTest
{

    static final String SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";

    static final String MIME = "http://schemas.xmlsoap.org/wsdl/mime/";

    /**
     * Target namespace of the sample; the lookups below build QNames from it.
     */
    static final String TNS = "urn:example:orders";

    private String sample;

    private Definition def;

    private String written;

    @Before
    public void readAndWriteSample()
        throws Exception
    {
        // Resolved against the working directory, so the tests must run from the project root.
        sample = new String(Files.readAllBytes(Paths.get("example/sample.wsdl")), StandardCharsets.UTF_8);
        def = read(sample);
        written = write(def);
    }

    /**
     * Unlike RoundTrip, each element is registered only under the parent where the sample uses it,
     * so soap:body, for example, is known directly only in a binding input and inside a mime:part.
     */
    static Definition read(String text)
        throws WSDLException
    {
        ExtensionRegistry reg = new ExtensionRegistry();
        // soap:operation is not one of this library's elements.
        reg.setDefaultDeserializer(new UnknownExtensionDeserializer());
        reg.setDefaultSerializer(new UnknownExtensionSerializer());
        register(reg, Binding.class, new QName(SOAP, "binding"), new SOAPBindingSerializer());
        register(reg, Port.class, new QName(SOAP, "address"), new SOAPAddressSerializer());
        register(reg, BindingFault.class, new QName(SOAP, "fault"), new SOAPFaultSerializer());
        register(reg, BindingInput.class, new QName(SOAP, "body"), new SOAPBodySerializer());
        register(reg, BindingInput.class, new QName(SOAP, "header"), new SOAPHeaderSerializer());
        register(reg, BindingOutput.class, new QName(MIME, "multipartRelated"), new MIMEMultipartRelatedSerializer());
        // The elements inside a mime:part are looked up under the javax.wsdl MIMEPart type.
        Class mimePart = javax.wsdl.extensions.mime.MIMEPart.class;
        register(reg, mimePart, new QName(SOAP, "body"), new SOAPBodySerializer());
        register(reg, mimePart, new QName(MIME, "content"), new MIMEContentSerializer());
        register(reg, mimePart, new QName(MIME, "mimeXml"), new MIMEMimeXmlSerializer());
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        reader.setExtensionRegistry(reg);
        // A null base URI is passed because the text comes from a string rather than a file.
        return reader.readWSDL(null, new InputSource(new StringReader(text)));
    }

    /**
     * Same as RoundTrip.register but for a single parent type.
     */
    static <S extends ExtensionSerializer & ExtensionDeserializer> void register(ExtensionRegistry reg, Class parent, QName element, S serializer)
    {
        reg.registerSerializer(parent, element, serializer);
        reg.registerDeserializer(parent, element, serializer);
    }

    static String write(Definition def)
        throws WSDLException
    {
        StringWriter out = new StringWriter();
        WSDLFactory.newInstance().newWSDLWriter().writeWSDL(def, out);
        return out.toString();
    }

    private static BindingOperation operation(Definition def)
    {
        // With null input and output names the operation is looked up by the name PlaceOrder.
        return def.getBinding(new QName(TNS, "OrdersBinding")).getBindingOperation("PlaceOrder", null, null);
    }

    private static SOAPAddress address(Definition def)
    {
        // Assumes soap:address is the port's first extension element.
        return (SOAPAddress)def.getService(new QName(TNS, "OrdersService")).getPort("OrdersPort").getExtensibilityElements().get(0);
    }

    private Object outputPart(int index)
    {
        // The first extension element of the output is taken as the multipartRelated; index then
        // picks a mime:part and the first element inside it is returned, so outputPart(1) is the
        // mime:content of the second part.
        MIMEMultipartRelated related = (MIMEMultipartRelated)operation(def).getBindingOutput().getExtensibilityElements().get(0);
        return ((MIMEPart)related.getMIMEParts().get(index)).getExtensibilityElements().get(0);
    }

    @Test
    public void soapAddress()
    {
        // The parsed value holds a bare &, and the written text must escape it again as &amp; to
        // stay well-formed.
        assertEquals("http://localhost:8080/orders?version=1&lang=en", address(def).getLocationURI());
        assertTrue(written, written.contains("<soap:address location=\"http://localhost:8080/orders?version=1&amp;lang=en\"/>"));
    }

    @Test
    public void soapBinding()
    {
        SOAPBinding binding = (SOAPBinding)def.getBinding(new QName(TNS, "OrdersBinding")).getExtensibilityElements().get(0);
        assertEquals("rpc", binding.getStyle());
        assertEquals("http://schemas.xmlsoap.org/soap/http", binding.getTransportURI());
        // The expected text fixes the written order: transport before style.
        assertTrue(written, written.contains("<soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\" style=\"rpc\"/>"));
    }

    @Test
    public void soapBody()
    {
        SOAPBody body = (SOAPBody)operation(def).getBindingInput().getExtensibilityElements().get(0);
        // The parts attribute "order customer" is split at whitespace into two items and written
        // back joined by one space.
        assertEquals(Arrays.asList("order", "customer"), body.getParts());
        assertEquals(Arrays.asList("http://schemas.xmlsoap.org/soap/encoding/"), body.getEncodingStyles());
        assertEquals("encoded", body.getUse());
        assertEquals(TNS, body.getNamespaceURI());
        assertTrue(written, written.contains("<soap:body parts=\"order customer\" use=\"encoded\" encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" namespace=\"urn:example:orders\"/>"));
    }

    @Test
    public void soapFault()
    {
        SOAPFault fault = (SOAPFault)operation(def).getBindingFault("Rejected").getExtensibilityElements().get(0);
        assertEquals("Rejected", fault.getName());
        assertEquals("literal", fault.getUse());
        assertTrue(written, written.contains("<soap:fault name=\"Rejected\" use=\"literal\"/>"));
    }

    @Test
    public void soapHeaderWithHeaderFault()
    {
        // Index 1 because soap:body comes first in the input.
        SOAPHeader header = (SOAPHeader)operation(def).getBindingInput().getExtensibilityElements().get(1);
        assertEquals(new QName(TNS, "OrderHeader"), header.getMessage());
        assertEquals("session", header.getPart());
        SOAPHeaderFault headerFault = (SOAPHeaderFault)header.getSOAPHeaderFaults().get(0);
        assertEquals(new QName(TNS, "OrderFault"), headerFault.getMessage());
        assertEquals("reason", headerFault.getPart());
        // The expected text has the headerfault nested between an open and a close soap:header
        // tag, with wsdl:required after the other attributes.
        assertTrue(written, written.contains("<soap:header message=\"tns:OrderHeader\" part=\"session\" use=\"literal\" wsdl:required=\"true\">"
            + "<soap:headerfault message=\"tns:OrderFault\" part=\"reason\" use=\"literal\"/></soap:header>"));
    }

    @Test
    public void mimeContent()
    {
        MIMEContent content = (MIMEContent)outputPart(1);
        assertEquals("invoice", content.getPart());
        assertEquals("application/pdf", content.getType());
        assertTrue(written, written.contains("<mime:content part=\"invoice\" type=\"application/pdf\"/>"));
    }

    @Test
    public void mimeMimeXml()
    {
        assertEquals("details", ((MIMEMimeXml)outputPart(2)).getPart());
        assertTrue(written, written.contains("<mime:mimeXml part=\"details\"/>"));
    }

    @Test
    public void mimeMultipartRelatedWithParts()
        throws Exception
    {
        // The first mime:part holds a soap:body, read through the registration under the
        // javax.wsdl MIMEPart type.
        assertEquals(Arrays.asList("receipt"), ((SOAPBody)outputPart(0)).getParts());
        assertTrue(written, written.contains("<mime:multipartRelated><mime:part><soap:body parts=\"receipt\" use=\"literal\"/></mime:part>"
            + "<mime:part><mime:content part=\"invoice\" type=\"application/pdf\"/></mime:part>"
            + "<mime:part><mime:mimeXml part=\"details\"/></mime:part></mime:multipartRelated>"));
        // Every opening mime:part tag gains wsdl:required, and the first written part must keep
        // it.
        String required = write(read(sample.replace("<mime:part>", "<mime:part wsdl:required=\"true\">")));
        assertTrue(required, required.contains("<mime:part wsdl:required=\"true\"><soap:body"));
    }

    @Test
    public void requiredIsUnsetWhenAbsentAndTrueForAnyCase()
        throws Exception
    {
        // TRUE in capitals reads as Boolean.TRUE and is written back in lower case as true.
        Definition upper = read(sample.replace("<soap:address", "<soap:address wsdl:required=\"TRUE\""));
        assertEquals(Boolean.TRUE, address(upper).getRequired());
        assertTrue(write(upper).contains("<soap:address location=\"http://localhost:8080/orders?version=1&amp;lang=en\" wsdl:required=\"true\"/>"));
        // The unmodified sample's soap:binding has no wsdl:required, so the flag stays null rather
        // than false.
        assertNull(((SOAPBinding)def.getBinding(new QName(TNS, "OrdersBinding")).getExtensibilityElements().get(0)).getRequired());
    }

    @Test
    public void defaultNamespaceNamesHaveNoPrefix()
        throws Exception
    {
        // Dropping every tns: prefix and rebinding xmlns:tns as the default namespace leaves names
        // like OrderHeader with no prefix; they resolve to urn:example:orders through the default
        // namespace and are written back without a prefix.
        Definition unprefixed = read(sample.replace("tns:", "").replace("xmlns:tns=", "xmlns="));
        SOAPHeader header = (SOAPHeader)operation(unprefixed).getBindingInput().getExtensibilityElements().get(1);
        assertEquals(new QName(TNS, "OrderHeader"), header.getMessage());
        assertTrue(write(unprefixed).contains("<soap:header message=\"OrderHeader\""));
    }

    @Test
    public void readErrors()
    {
        // "mime:part>" matches both the opening and closing tags, so every part becomes mime:other
        // and the child-name check rejects it.
        assertReadFails(WSDLException.INVALID_WSDL, sample.replace("mime:part>", "mime:other>"));
        // A soap:body where a soap:headerfault child is expected fails the same element-name
        // check.
        assertReadFails(WSDLException.INVALID_WSDL, sample.replace("soap:headerfault", "soap:body"));
        // The prefix none is bound to no namespace in the sample.
        assertReadFails(WSDLException.UNBOUND_PREFIX, sample.replace("\"tns:OrderHeader\"", "\"none:OrderHeader\""));
    }

    private static void assertReadFails(String faultCode, String text)
    {
        try
        {
            read(text);
            // fail throws an AssertionError, which the catch below does not take, so a read that
            // succeeds fails the test.
            fail("read should fail with " + faultCode);
        }
        catch(WSDLException e)
        {
            // The exception message is the assertion message, so a wrong fault code shows why.
            assertEquals(e.getMessage(), faultCode, e.getFaultCode());
        }
    }

    @Test
    public void writeFailsWhenTheNamespaceHasNoPrefix()
    {
        // Changes only this test's def, since the @Before method builds a new one for each test.
        def.removeNamespace("mime");
        try
        {
            // The MIME elements now have no prefix to be written under, so writing must stop with
            // NO_PREFIX_SPECIFIED.
            write(def);
            fail("write should fail without a prefix for the MIME namespace");
        }
        catch(WSDLException e)
        {
            assertEquals(e.getMessage(), WSDLException.NO_PREFIX_SPECIFIED, e.getFaultCode());
        }
    }
}
