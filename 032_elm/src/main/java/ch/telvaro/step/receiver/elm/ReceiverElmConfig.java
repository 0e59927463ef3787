/*
 * Spring configuration that builds the SalaryDeclarationFacade client and publishes one CXF SOAP
 * endpoint for the 20200220 salary-declaration consumer service for each addressee whose
 * elm.<name>.enabled property is true. Each endpoint bean method pairs an injected addressee with
 * its request and response transformer and hands all three to createElmEndpoint. That method wraps
 * them in a new SalaryDeclarationConsumerServiceImpl, attaches WS-Security, raw SOAP,
 * response-message and fault interceptors, and turns on schema validation against five classpath
 * XSDs. It then publishes the endpoint under a path built from the addressee's domain. Addressees
 * and transformers are injected even when their endpoint is disabled.
 */
package ch.telvaro.step.receiver.elm;

import ch.telvaro.step.receiver.elm.addressee.Addressee;
import ch.telvaro.step.receiver.elm.addressee.AhvAddressee;
import ch.telvaro.step.receiver.elm.addressee.BfsAddressee;
import ch.telvaro.step.receiver.elm.addressee.BvgAddressee;
import ch.telvaro.step.receiver.elm.addressee.FakAddressee;
import ch.telvaro.step.receiver.elm.addressee.KtgAddressee;
import ch.telvaro.step.receiver.elm.addressee.TacAddressee;
import ch.telvaro.step.receiver.elm.addressee.TasAddressee;
import ch.telvaro.step.receiver.elm.addressee.TaxAddressee;
import ch.telvaro.step.receiver.elm.addressee.TucAddressee;
import ch.telvaro.step.receiver.elm.addressee.UvgAddressee;
import ch.telvaro.step.receiver.elm.addressee.UvgzAddressee;
import ch.telvaro.step.receiver.elm.interceptors.ElmFaultInterceptor;
import ch.telvaro.step.receiver.elm.service.SalaryDeclarationConsumerServiceImpl;
import ch.telvaro.step.receiver.elm.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.AhvRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.BfsRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.BvgRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.FakRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.KtgRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.TacRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.TasRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.TaxRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.TucRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.UvgRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.request.UvgzRequestTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.AhvResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.BfsResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.BvgResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.FakResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.KtgResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.TacResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.TasResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.TaxResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.TucResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.UvgResponseTransformer;
import ch.telvaro.step.receiver.elm.transformer.response.UvgzResponseTransformer;
import ch.telvaro.step.receiver.interceptors.RawSoapInterceptor;
import ch.telvaro.step.receiver.interceptors.ResponseMessageInterceptor;
import ch.telvaro.step.receiver.interceptors.WSS4JInInterceptor;
import ch.telvaro.step.receiver.interceptors.WSS4JOutInterceptor;
import ch.telvaro.step.shared.controller.ServiceController;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.binding.soap.saaj.SAAJOutInterceptor;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.EndpointImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;

@Configuration
public class ReceiverElmConfig {
    private static final Logger LOG = LoggerFactory.getLogger(ReceiverElmConfig.class);

    /**
     * Used only by salaryDeclarationFacade(), to create the client proxy and then apply timeouts
     * to it.
     */
    @Resource
    private ServiceController serviceController;

    /**
     * CXF bus on which every endpoint is created and published.
     */
    @Autowired
    private Bus bus;

    /**
     * Added only to the out-fault chain of each endpoint, ahead of responseMessageInterceptor.
     */
    @Resource
    private ElmFaultInterceptor elmFaultInterceptor;

    /**
     * One injected instance serves both the normal out chain and the out-fault chain of every
     * published endpoint.
     */
    @Resource
    private ResponseMessageInterceptor responseMessageInterceptor;

    /**
     * Passed unchanged to the WSS4JOutInterceptor bean, which sits on the normal out chain of
     * every endpoint.
     */
    @Resource
    protected Map<String, Object> securityOutProperties;

    /**
     * Passed unchanged to the WSS4JInInterceptor bean, which is the first interceptor added to
     * each endpoint's in chain.
     */
    @Resource
    protected Map<String, Object> securityInProperties;

    /**
     * Each addressee supplies the domain used in the publish path and log line, plus an
     * institution id that is only logged here.
     */
    @Resource
    private AhvAddressee ahvAddressee;

    @Resource
    private BfsAddressee bfsAddressee;

    @Resource
    private BvgAddressee bvgAddressee;

    @Resource
    private FakAddressee fakAddressee;

    @Resource
    private KtgAddressee ktgAddressee;

    @Resource
    private TacAddressee tacAddressee;

    @Resource
    private TasAddressee tasAddressee;

    @Resource
    private TaxAddressee taxAddressee;

    @Resource
    private TucAddressee tucAddressee;

    @Resource
    private UvgAddressee uvgAddressee;

    @Resource
    private UvgzAddressee uvgzAddressee;

    /**
     * Request transformers are matched to an addressee and a response transformer by their shared
     * prefix in the endpoint bean methods below.
     */
    @Resource
    private AhvRequestTransformer ahvRequestTransformer;

    @Resource
    private BfsRequestTransformer bfsRequestTransformer;

    @Resource
    private BvgRequestTransformer bvgRequestTransformer;

    @Resource
    private FakRequestTransformer fakRequestTransformer;

    @Resource
    private KtgRequestTransformer ktgRequestTransformer;

    @Resource
    private TacRequestTransformer tacRequestTransformer;

    @Resource
    private TasRequestTransformer tasRequestTransformer;

    @Resource
    private TaxRequestTransformer taxRequestTransformer;

    @Resource
    private TucRequestTransformer tucRequestTransformer;

    @Resource
    private UvgRequestTransformer uvgRequestTransformer;

    @Resource
    private UvgzRequestTransformer uvgzRequestTransformer;

    /**
     * Response transformers; each one is given to the same implementor as the request transformer
     * with the same prefix.
     */
    @Resource
    private AhvResponseTransformer ahvResponseTransformer;

    @Resource
    private BfsResponseTransformer bfsResponseTransformer;

    @Resource
    private BvgResponseTransformer bvgResponseTransformer;

    @Resource
    private FakResponseTransformer fakResponseTransformer;

    @Resource
    private KtgResponseTransformer ktgResponseTransformer;

    @Resource
    private TacResponseTransformer tacResponseTransformer;

    @Resource
    private TasResponseTransformer tasResponseTransformer;

    @Resource
    private TaxResponseTransformer taxResponseTransformer;

    @Resource
    private TucResponseTransformer tucResponseTransformer;

    @Resource
    private UvgResponseTransformer uvgResponseTransformer;

    @Resource
    private UvgzResponseTransformer uvgzResponseTransformer;

    /**
     * The cast narrows what create() returns to the facade interface. ClientProxy.getClient then
     * fetches the CXF client behind that proxy so timeouts can be set on it, with the interface's
     * simple name as the second argument.
     */
    @Bean
    public SalaryDeclarationFacade salaryDeclarationFacade() {
        SalaryDeclarationFacade service = (SalaryDeclarationFacade) serviceController.createClient(SalaryDeclarationFacade.class).create();
        serviceController.setTimeouts(ClientProxy.getClient(service), SalaryDeclarationFacade.class.getSimpleName());
        return service;
    }

    /**
     * Each endpoint bean is created only when its condition matches. The method name becomes the
     * bean name, so renaming a method changes the bean id.
     */
    @Bean
    @Conditional(AhvCondition.class)
    public Endpoint endpointAHVelm() {
        return createElmEndpoint(ahvAddressee, ahvRequestTransformer, ahvResponseTransformer);
    }

    /**
     * Same pattern for BFS; the bean name is the method name exactly as spelled.
     */
    @Bean
    @Conditional(BfsCondition.class)
    public Endpoint endpoinBFSelm() {
        return createElmEndpoint(bfsAddressee, bfsRequestTransformer, bfsResponseTransformer);
    }

    @Bean
    @Conditional(BvgCondition.class)
    public Endpoint endpointBVGelm() {
        return createElmEndpoint(bvgAddressee, bvgRequestTransformer, bvgResponseTransformer);
    }

    @Bean
    @Conditional(FakCondition.class)
    public Endpoint endpointFAKelm() {
        return createElmEndpoint(fakAddressee, fakRequestTransformer, fakResponseTransformer);
    }

    @Bean
    @Conditional(KtgCondition.class)
    public Endpoint endpointKTGelm() {
        return createElmEndpoint(ktgAddressee, ktgRequestTransformer, ktgResponseTransformer);
    }

    @Bean
    @Conditional(TacCondition.class)
    public Endpoint endpointTACelm() {
        return createElmEndpoint(tacAddressee, tacRequestTransformer, tacResponseTransformer);
    }

    @Bean
    @Conditional(TasCondition.class)
    public Endpoint endpointTASelm() {
        return createElmEndpoint(tasAddressee, tasRequestTransformer, tasResponseTransformer);
    }

    @Bean
    @Conditional(TaxCondition.class)
    public Endpoint endpointTAXelm() {
        return createElmEndpoint(taxAddressee, taxRequestTransformer, taxResponseTransformer);
    }

    @Bean
    @Conditional(TucCondition.class)
    public Endpoint endpointTUCelm() {
        return createElmEndpoint(tucAddressee, tucRequestTransformer, tucResponseTransformer);
    }

    @Bean
    @Conditional(UvgCondition.class)
    public Endpoint endpointUVGelm() {
        return createElmEndpoint(uvgAddressee, uvgRequestTransformer, uvgResponseTransformer);
    }

    /**
     * Last domain endpoint; adding a domain needs a new addressee, two transformers, a condition
     * class and a bean method like this one.
     */
    @Bean
    @Conditional(UvgzCondition.class)
    public Endpoint endpointUVGZelm() {
        return createElmEndpoint(uvgzAddressee, uvgzRequestTransformer, uvgzResponseTransformer);
    }


    /**
     * Matches only when elm.ahv.enabled equals "true", ignoring case. A missing property falls
     * back to "false", so the endpoint stays off unless it is enabled. Values such as "TRUE" turn
     * it on, while "yes" or "1" leave it off.
     */
    static class AhvCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.ahv.enabled", Boolean.FALSE.toString()));
        }
    }

    /**
     * Same rule as AhvCondition, applied to elm.bfs.enabled.
     */
    static class BfsCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.bfs.enabled", Boolean.FALSE.toString()));
        }
    }

    static class BvgCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.bvg.enabled", Boolean.FALSE.toString()));
        }
    }

    static class FakCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.fak.enabled", Boolean.FALSE.toString()));
        }
    }

    /**
     * Same rule, applied to elm.ktg.enabled.
     */
    static class KtgCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.ktg.enabled", Boolean.FALSE.toString()));
        }
    }

    static class TacCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.tac.enabled", Boolean.FALSE.toString()));
        }
    }

    static class TasCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.tas.enabled", Boolean.FALSE.toString()));
        }
    }

    /**
     * Same rule, applied to elm.tax.enabled.
     */
    static class TaxCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.tax.enabled", Boolean.FALSE.toString()));
        }
    }

    static class TucCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.tuc.enabled", Boolean.FALSE.toString()));
        }
    }

    static class UvgCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.uvg.enabled", Boolean.FALSE.toString()));
        }
    }

    /**
     * Same rule, applied to elm.uvgz.enabled. Each condition class reads exactly one property.
     */
    static class UvgzCondition implements Condition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return Boolean.TRUE.toString().equalsIgnoreCase(
                    context.getEnvironment().getProperty("elm.uvgz.enabled", Boolean.FALSE.toString()));
        }
    }

    /**
     * Builds, configures and publishes one endpoint per call. Each call creates a fresh
     * implementor, while the interceptor and transformer beans passed in or referenced are the
     * same objects across endpoints.
     */
    private Endpoint createElmEndpoint(Addressee addressee, RequestTransformer requestTransformer, ResponseTransformer responseTransformer) {
        SalaryDeclarationConsumerServiceImpl implementor = new SalaryDeclarationConsumerServiceImpl();
        // The implementor gets all its collaborators here, before publish makes it reachable for
        // requests.
        implementor.setAddressee(addressee);
        implementor.setRequestTransformer(requestTransformer);
        implementor.setResponseTransformer(responseTransformer);

        EndpointImpl endpoint = new EndpointImpl(bus, implementor);
        // Calling wss4JInInterceptor() inside a @Configuration class returns the singleton bean,
        // so every endpoint shares one instance. RawSoapInterceptor, by contrast, is new per
        // endpoint. CXF orders interceptors by phase, so the order of add calls matters only
        // within the same phase.
        endpoint.getInInterceptors().add(wss4JInInterceptor());
        endpoint.getInInterceptors().add(new RawSoapInterceptor());
        // The normal out chain holds SAAJ, response-message and WSS4J out interceptors.
        endpoint.getOutInterceptors().add(new SAAJOutInterceptor());
        endpoint.getOutInterceptors().add(responseMessageInterceptor);
        endpoint.getOutInterceptors().add(wss4JOutInterceptor());
        // Faults go through the out-fault chain instead of the out chain. That chain holds only
        // elmFaultInterceptor and the shared responseMessageInterceptor, with no WSS4J out
        // interceptor.
        endpoint.getOutFaultInterceptors().add(elmFaultInterceptor);
        endpoint.getOutFaultInterceptors().add(responseMessageInterceptor);
        // Turns on CXF schema validation against the locations set below. With
        // set-jaxb-validation-event-handler false, CXF does not install its default JAXB
        // validation event handler. With ws-security.return.security.error true, the specific
        // security error is returned instead of a generic fault.
        endpoint.getProperties().put("schema-validation-enabled", true);
        endpoint.getProperties().put("set-jaxb-validation-event-handler", false);
        endpoint.getProperties().put("ws-security.return.security.error", Boolean.TRUE);

        // Five schema files from the classpath 20200220 folder, the same version that appears in
        // the publish path and log line. They are set before publish so they apply when the
        // endpoint starts.
        ArrayList<String> schemaLocations = new ArrayList<>();
        schemaLocations.add("classpath:20200220/Common.xsd");
        schemaLocations.add("classpath:20200220/SalaryDeclaration.xsd");
        schemaLocations.add("classpath:20200220/SalaryDeclarationContainer.xsd");
        schemaLocations.add("classpath:20200220/SalaryDeclarationConsumerContainer.xsd");
        schemaLocations.add("classpath:20200220/SalaryDeclarationConsumerServiceTypes.xsd");
        endpoint.setSchemaLocations(schemaLocations);
        // Logs each endpoint as it is published. A null domain prints "null" here but throws at
        // toLowerCase on the next line.
        LOG.info("Loading Endpoint: Dorreno ELM 5 (20200220), Domain " + addressee.getDomain() + ", InstitutionId " + addressee.getInstitutionId());
        // Example: a domain of "Tax" publishes at /tax/SalaryDeclarationConsumerService20200220.
        // Domains that differ only in case map to the same path.
        endpoint.publish("/" + addressee.getDomain().toLowerCase() + "/SalaryDeclarationConsumerService20200220");
        return endpoint;
    }

    /**
     * One shared instance built from securityOutProperties; createElmEndpoint gets it through this
     * method for every endpoint.
     */
    @Bean
    public WSS4JOutInterceptor wss4JOutInterceptor() {
        return new WSS4JOutInterceptor(securityOutProperties);
    }

    /**
     * One shared instance built from securityInProperties, placed at the start of every endpoint's
     * in chain.
     */
    @Bean
    public WSS4JInInterceptor wss4JInInterceptor() {
        return new WSS4JInInterceptor(securityInProperties);
    }
}
