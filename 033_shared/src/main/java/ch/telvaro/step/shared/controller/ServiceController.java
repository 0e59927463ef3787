package ch.telvaro.step.shared.controller;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.cxf.Bus;
import org.apache.cxf.annotations.SchemaValidation.SchemaValidationType;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.feature.validation.SchemaValidationFeature;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Controller for Service-Properties.<br>
 * 
 * Configuration of Service-Properties for each Application Microservice like Integration
 */
@Component
@ConfigurationProperties(prefix = "steprx.services")
public class ServiceController {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceController.class);

    private static final String URL = "url";
    private static final String INTEGRATION = "integration";
    private static final String CONTEXT = "context";
    private static final String VALIDATE = "validate";
    private static final String TIMEOUT = "timeout";

    @Resource
    private Bus bus;
    private Map<String, Map<String, String>> applications;
    private Map<String, Map<String, String>> endpoints;
    private String defaultValidate;
    private Integer defaultTimeout;

    // Methods for Services

    /**
     * Create a Webservice Server with Schema-Validation and Context by given property.
     * 
     * @param service object of Service
     * @param context of the Endpoint
     * @return EndpointImpl
     */
    public EndpointImpl createServer(final Object service, final String context) {
        final EndpointImpl server = new EndpointImpl(this.bus, service);
        // Validation is resolved per call from the endpoint's "validate" entry, falling back to
        // defaultValidate.
        server.getFeatures().add(new SchemaValidationFeature(info -> getValidation(context)));
        server.publish(getContext(context));
        return server;
    }

    // Methods for Client

    /**
     * Create a Webservice Client for given Service against the Application-URL
     * 
     * @param service of the Application
     * @param application of the Application
     * @return JaxWsProxyFactoryBean
     */
    @SuppressWarnings("rawtypes")
    public JaxWsProxyFactoryBean createClient(final Class service, final String application) {
        final JaxWsProxyFactoryBean client = new JaxWsProxyFactoryBean();
        client.setServiceClass(service);
        // This throws a NullPointerException if the application has no "url" entry. The address is
        // that url plus the context, with repeated slashes collapsed.
        client.setAddress(checkServiceURL(applications.get(application).get(URL)
                .concat(getContext(service.getSimpleName()))));
        return client;
    }

    private String checkServiceURL(String url) {
        final String doubleSlash = "//";
        final String singleSlash = "/";
        int first = url.indexOf(doubleSlash);
        if (url.substring(first, url.length() - 1).contains(doubleSlash)) {
            return url.substring(0, first + 1).concat(
                StringUtils.replace(url.substring(first, url.length()), doubleSlash, singleSlash));
        }
        return url;
    }

    /**
     * Create a Webservice Client for given Service against the default "integration" Application-URL
     * 
     * @param service of the default Application
     * @return JaxWsProxyFactoryBean
     */
    @SuppressWarnings("rawtypes")
    public JaxWsProxyFactoryBean createClient(final Class service) {
        return createClient(service, INTEGRATION);
    }

    /**
     * Set the timeouts for Client by given property.
     * 
     * @param client to set the timeouts
     * @param endpoint of the Service
     */
    public void setTimeouts(final Client client, final String endpoint) {
        // Clients keep their existing timeouts unless the endpoint has an explicit "timeout"
        // entry.
        if (client == null || !(endpoints.containsKey(endpoint) && endpoints.get(endpoint).containsKey(TIMEOUT))) {
            return;
        }
        // A missing defaultTimeout throws a NullPointerException below only when the endpoint
        // value is invalid.
        Integer timeout = defaultTimeout;
        try {
            timeout = Integer.parseInt(endpoints.get(endpoint).get(TIMEOUT));
        } catch (final NumberFormatException e) {
            LOG.warn("Timeout Value ({}) configured for Service: {} is invalid", endpoints.get(endpoint).get(TIMEOUT),
                endpoint);
        }
        final HTTPConduit conduit = (HTTPConduit) client.getConduit();
        final HTTPClientPolicy policy = new HTTPClientPolicy();
        // The value is in seconds, e.g. 30 becomes 30000 ms. It applies to both connect and
        // receive.
        policy.setConnectionTimeout(timeout * 1000L);
        policy.setReceiveTimeout(timeout * 1000L);
        conduit.setClient(policy);
    }

    /**
     * Returns the Context defined in property
     * 
     * @param endpoint of the Service
     * @return Context of the Service of default
     */
    private String getContext(final String endpoint) {
        // Without a configured context the endpoint name itself is used, e.g. "FooService" gives
        // "/FooService".
        String context = endpoint;
        if (endpoints.containsKey(endpoint) && endpoints.get(endpoint).containsKey(CONTEXT)) {
            context = endpoints.get(endpoint).get(CONTEXT);
        } else {
            LOG.debug("No Endpoint Context configured for Service: {}", endpoint);
        }
        // An empty context throws here. A missing leading slash is added.
        if (context.substring(0, 1).equalsIgnoreCase("/")) {
            return context;
        }
        return "/".concat(context);
    }

    /**
     * Returns the Schema-Validation defined in property
     * 
     * @param endpoint of the Service
     * @return SchemaValidationType of the Service
     */
    private SchemaValidationType getValidation(final String endpoint) {
        // If defaultValidate is unset and no endpoint value exists, toUpperCase throws a
        // NullPointerException, which is not caught.
        String validate = defaultValidate;
        if (endpoints.containsKey(endpoint) && endpoints.get(endpoint).containsKey(VALIDATE)) {
            validate = endpoints.get(endpoint).get(VALIDATE);
        } else {
            LOG.debug("No Validation configured for Service: {}", endpoint);
        }
        try {
            return SchemaValidationType.valueOf(validate.toUpperCase());
        } catch (final IllegalArgumentException e) {
            LOG.warn("Validation for Service: {} is invalid", endpoint);
        }
        // An unknown value such as "maybe" falls back to BOTH.
        return SchemaValidationType.BOTH;
    }

    // === [Auto-Getter-Setter] =====================================================

    public Bus getBus() {
        return this.bus;
    }

    public Map<String, Map<String, String>> getApplications() {
        return this.applications;
    }

    public Map<String, Map<String, String>> getEndpoints() {
        return this.endpoints;
    }

    public String getDefaultValidate() {
        return this.defaultValidate;
    }

    public Integer getDefaultTimeout() {
        return this.defaultTimeout;
    }

    public void setBus(final Bus bus) {
        this.bus = bus;
    }

    public void setApplications(final Map<String, Map<String, String>> applications) {
        this.applications = applications;
    }

    public void setEndpoints(final Map<String, Map<String, String>> endpoints) {
        this.endpoints = endpoints;
    }

    public void setDefaultValidate(final String defaultValidate) {
        this.defaultValidate = defaultValidate;
    }

    public void setDefaultTimeout(final Integer defaultTimeout) {
        this.defaultTimeout = defaultTimeout;
    }
}
