/*
 * Reads the WSDL document named by the first command-line argument and prints it back to standard
 * output. main fills an ExtensionRegistry with the eight SOAP and MIME serializers, hands it to a
 * javax.wsdl reader, then writes the parsed Definition with a writer from the same factory.
 * register binds one object as both serializer and deserializer under each parent type, so reading
 * and writing an element go through the same class.
 */
import com.garnetor.wsdl.extensions.mime.MIMEContentSerializer;
import com.garnetor.wsdl.extensions.mime.MIMEMimeXmlSerializer;
import com.garnetor.wsdl.extensions.mime.MIMEMultipartRelatedSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPAddressSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPBindingSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPBodySerializer;
import com.garnetor.wsdl.extensions.soap.SOAPFaultSerializer;
import com.garnetor.wsdl.extensions.soap.SOAPHeaderSerializer;

import java.io.PrintWriter;

import javax.wsdl.Binding;
import javax.wsdl.BindingFault;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.wsdl.extensions.UnknownExtensionDeserializer;
import javax.wsdl.extensions.UnknownExtensionSerializer;
import javax.wsdl.extensions.mime.MIMEPart;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

/**
 * Example: reads the WSDL file named on the command line through the eight serializers and
 * writes it back to standard output.
 */
public class RoundTrip
{

    static final String SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";

    static final String MIME = "http://schemas.xmlsoap.org/wsdl/mime/";

    public static void main(String[] args)
        throws Exception
    {
        ExtensionRegistry reg = new ExtensionRegistry();
        // Elements that match no registration below, such as soap:operation, are handled by the
        // javax.wsdl unknown-extension pair.
        reg.setDefaultSerializer(new UnknownExtensionSerializer());
        reg.setDefaultDeserializer(new UnknownExtensionDeserializer());
        // soap:body, soap:header, mime:content and mime:mimeXml may sit directly in a binding
        // input or output or inside a mime:part, so each is registered under all three parents.
        Class[] messageParents = {BindingInput.class, BindingOutput.class, MIMEPart.class};
        register(reg, new Class[] {Binding.class}, new QName(SOAP, "binding"), new SOAPBindingSerializer());
        register(reg, new Class[] {Port.class}, new QName(SOAP, "address"), new SOAPAddressSerializer());
        register(reg, new Class[] {BindingFault.class}, new QName(SOAP, "fault"), new SOAPFaultSerializer());
        register(reg, messageParents, new QName(SOAP, "body"), new SOAPBodySerializer());
        register(reg, messageParents, new QName(SOAP, "header"), new SOAPHeaderSerializer());
        register(reg, messageParents, new QName(MIME, "content"), new MIMEContentSerializer());
        register(reg, messageParents, new QName(MIME, "mimeXml"), new MIMEMimeXmlSerializer());
        // mime:multipartRelated is registered only under input and output, so one nested inside a
        // mime:part falls to the default handlers.
        register(reg, new Class[] {BindingInput.class, BindingOutput.class}, new QName(MIME, "multipartRelated"), new MIMEMultipartRelatedSerializer());

        WSDLFactory factory = WSDLFactory.newInstance();
        WSDLReader reader = factory.newWSDLReader();
        // Turns off the reader's progress messages so that only the WSDL text reaches standard
        // output.
        reader.setFeature("javax.wsdl.verbose", false);
        reader.setExtensionRegistry(reg);
        // Fails with ArrayIndexOutOfBoundsException when no argument is given.
        Definition def = reader.readWSDL(args[0]);
        PrintWriter out = new PrintWriter(System.out);
        factory.newWSDLWriter().writeWSDL(def, out);
        // The PrintWriter is never closed, so without this flush buffered output could be lost
        // when main returns.
        out.flush();
    }

    // Registers one class as both serializer and deserializer of an element under each parent type.
    static <S extends ExtensionSerializer & ExtensionDeserializer> void register(ExtensionRegistry reg, Class[] parents, QName element, S serializer)
    {
        // An empty parents array registers nothing.
        for(int i = 0; i < parents.length; i++)
        {
            reg.registerSerializer(parents[i], element, serializer);
            reg.registerDeserializer(parents[i], element, serializer);
        }
    }
}
