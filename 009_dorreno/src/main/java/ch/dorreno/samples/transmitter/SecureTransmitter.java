package ch.dorreno.samples.transmitter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyEngine;

/**
 * An abstract base class to transmit data considering security concerns. It engages the Rampart
 * security module and applies the Security Policy loaded from an XML resource to the messages
 * transmitted.
 */
public abstract class SecureTransmitter extends AbstractTransmitter {

    private static final Log log = LogFactory.getLog(SecureTransmitter.class);

    private static final String DEFAULT_SECURITY_POLICY_XML = "security/policy.xml";
    
    /**
     * Resource path resolved through Context when configure runs, so setPolicy only has an effect
     * if called before that.
     */
    private String policy = DEFAULT_SECURITY_POLICY_XML;    

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    protected Policy loadPolicy() throws IOException, XMLStreamException {

        InputStream in = Context.getInstance().getResource(policy).openStream();
        try {
            return loadPolicy(in);
        } finally {
            in.close();
        }
    }
    
    protected Policy loadPolicy(InputStream policy) throws FileNotFoundException, XMLStreamException {

        StAXOMBuilder builder = new StAXOMBuilder(policy);
        return PolicyEngine.getPolicy(builder.getDocumentElement());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ch.dorreno.samples.transmitter.AbstractTransmitter#configure(org.apache.axis2.client.ServiceClient
     * )
     */
    @Override
    protected void configure(ServiceClient client) throws TransmitterException {

        // This engages and enables the Rampart security module so the policy can be loaded
        try {

            // If the module cannot be engaged, configuration stops here and no policy is read.
            client.engageModule("rampart");

        } catch (AxisFault f) {

            throw new TransmitterException("Error loading Rampart security module", f );
        }

        // Now we load the Security Policy configuration from the XML file
        Options options = client.getOptions();
        Policy pol;
        // IOException covers a policy resource that cannot be opened, XMLStreamException a
        // document that cannot be parsed; both end configuration.
        try {

            pol = this.loadPolicy();
        
        } catch (IOException e) {
            
            throw new TransmitterException("Error loading policy configuration", e );
        } catch (XMLStreamException e) {

            throw new TransmitterException("Error parsing policy configuration", e);
        }

        // Rampart reads the policy from the client options under this key.
        options.setProperty("rampartPolicy", pol);

        // Base configuration runs last, and only when engaging the module and loading the policy
        // both succeeded.
        super.configure(client);
    }

}
