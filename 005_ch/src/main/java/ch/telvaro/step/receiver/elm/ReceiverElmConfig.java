/*
 * Spring configuration that builds a client proxy for SalaryDeclarationFacade and one CXF SOAP
 * endpoint per enabled domain. Each endpoint bean method is guarded by its own Condition, which
 * reads an "elm.<domain>.enabled" property. When the property is on, the method hands the matching
 * addressee, request transformer and response transformer to createElmEndpoint. That method wraps
 * a new service implementation in a CXF EndpointImpl, adds security, logging and fault
 * interceptors, turns on schema validation and publishes it under a path derived from the
 * addressee's domain. The fault and response-message interceptors and the two security interceptor
 * beans are shared by every endpoint built here.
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
import ch.telvaro.step.receiver.interceptors.SecurityInInterceptor;
import ch.telvaro.step.receiver.interceptors.SecurityOutInterceptor;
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
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;

@Configuration
public class ReceiverElmConfig {
	/**
	 * Used only by createElmEndpoint, which writes one line for each endpoint it publishes.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(ReceiverElmConfig.class);

	// Service ELM
	@Resource private ServiceController serviceController;

	// General
	@Autowired private Bus bus;
	// Fills the @Value settings of each service implementation, which is created with new
	@Autowired private AutowireCapableBeanFactory beanFactory;

	/**
	 * A single instance goes into the out-fault chain of every endpoint, so any state it keeps is
	 * shared across all domains.
	 */
	@Resource private ElmFaultInterceptor elmFaultInterceptor;
	/**
	 * Added to both the out chain and the out-fault chain of each endpoint, so it sees normal
	 * responses as well as faults.
	 */
	@Resource private ResponseMessageInterceptor responseMessageInterceptor;

	/**
	 * Passed unchanged to the SecurityOutInterceptor built by wss4JOutInterceptor; protected, so
	 * subclasses can read it.
	 */
	@Resource protected Map<String, Object> securityOutProperties;
	/**
	 * Passed unchanged to the SecurityInInterceptor built by wss4JInInterceptor.
	 */
	@Resource protected Map<String, Object> securityInProperties;

	// Addressee
	@Resource private AhvAddressee ahvAddressee;
	/**
	 * Each addressee is used only by the endpoint bean method with the same prefix, together with
	 * the transformers of that prefix; its domain also sets the endpoint's publish path and its
	 * log line.
	 */
	@Resource private BfsAddressee bfsAddressee;
	@Resource private BvgAddressee bvgAddressee;
	@Resource private FakAddressee fakAddressee;
	@Resource private KtgAddressee ktgAddressee;
	@Resource private TacAddressee tacAddressee;
	@Resource private TasAddressee tasAddressee;
	@Resource private TaxAddressee taxAddressee;
	@Resource private TucAddressee tucAddressee;
	@Resource private UvgAddressee uvgAddressee;
	@Resource private UvgzAddressee uvgzAddressee;

	// Request Transformers
	@Resource private AhvRequestTransformer ahvRequestTransformer;
	@Resource private BfsRequestTransformer bfsRequestTransformer;
	@Resource private BvgRequestTransformer bvgRequestTransformer;
	@Resource private FakRequestTransformer fakRequestTransformer;
	@Resource private KtgRequestTransformer ktgRequestTransformer;
	@Resource private TacRequestTransformer tacRequestTransformer;
	@Resource private TasRequestTransformer tasRequestTransformer;
	@Resource private TaxRequestTransformer taxRequestTransformer;
	@Resource private TucRequestTransformer tucRequestTransformer;
	@Resource private UvgRequestTransformer uvgRequestTransformer;
	@Resource private UvgzRequestTransformer uvgzRequestTransformer;

	// Response Transformers
	@Resource private AhvResponseTransformer ahvResponseTransformer;
	@Resource private BfsResponseTransformer bfsResponseTransformer;
	@Resource private BvgResponseTransformer bvgResponseTransformer;
	@Resource private FakResponseTransformer fakResponseTransformer;
	@Resource private KtgResponseTransformer ktgResponseTransformer;
	@Resource private TacResponseTransformer tacResponseTransformer;
	@Resource private TasResponseTransformer tasResponseTransformer;
	@Resource private TaxResponseTransformer taxResponseTransformer;
	@Resource private TucResponseTransformer tucResponseTransformer;
	@Resource private UvgResponseTransformer uvgResponseTransformer;
	@Resource private UvgzResponseTransformer uvgzResponseTransformer;

	/**
	 * Created whether or not any endpoint is enabled; the client comes from serviceController, and
	 * its timeouts are then applied to the underlying CXF client.
	 */
	@Bean
	public SalaryDeclarationFacade salaryDeclarationFacade() {
		// The cast assumes that the proxy built by the controller implements the facade interface;
		// if it does not, bean creation fails with a ClassCastException.
		SalaryDeclarationFacade service = (SalaryDeclarationFacade) serviceController.createClient(SalaryDeclarationFacade.class).create();
		// The timeout settings are looked up by the simple class name, so the key here is
		// "SalaryDeclarationFacade".
		serviceController.setTimeouts(ClientProxy.getClient(service), SalaryDeclarationFacade.class.getSimpleName());
		return service;
	}

	/**
	 * Each endpoint bean exists only when its Condition matches; if the property is missing, the
	 * endpoint is not created and nothing is published for that domain.
	 */
	@Bean
	@Conditional(AhvCondition.class)
	public Endpoint endpointAHVelm() {
		return createElmEndpoint(ahvAddressee, ahvRequestTransformer, ahvResponseTransformer);
	}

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

	@Bean
	@Conditional(UvgzCondition.class)
	public Endpoint endpointUVGZelm() {
		return createElmEndpoint(uvgzAddressee, uvgzRequestTransformer, uvgzResponseTransformer);
	}

	/**
	 * Compares the property case-insensitively with "true" and uses "false" when the property is
	 * absent. For example, "TRUE" or "True" enables the endpoint, while "yes", "1" or an empty
	 * value leave it off.
	 */
	static class AhvCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.ahv.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.bfs.enabled property.
	 */
	static class BfsCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.bfs.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.bvg.enabled property.
	 */
	static class BvgCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.bvg.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.fak.enabled property.
	 */
	static class FakCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.fak.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.ktg.enabled property.
	 */
	static class KtgCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.ktg.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.tac.enabled property.
	 */
	static class TacCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.tac.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.tas.enabled property.
	 */
	static class TasCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.tas.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.tax.enabled property.
	 */
	static class TaxCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.tax.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.tuc.enabled property.
	 */
	static class TucCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.tuc.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.uvg.enabled property.
	 */
	static class UvgCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.uvg.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Same rule as AhvCondition, applied to the elm.uvgz.enabled property.
	 */
	static class UvgzCondition implements Condition {
		@Override
		public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
			return Boolean.TRUE.toString().equalsIgnoreCase(context.getEnvironment().getProperty("elm.uvgz.enabled", Boolean.FALSE.toString()));
		}
	}

	/**
	 * Builds, configures and publishes one endpoint. Publishing is the last step, so the endpoint
	 * starts serving only after all interceptors, properties and schemas are in place.
	 */
	private Endpoint createElmEndpoint(Addressee addressee, RequestTransformer requestTransformer, ResponseTransformer responseTransformer) {
		// Each endpoint gets its own implementation object, so the addressee and transformers set
		// on it are not shared between domains.
		final SalaryDeclarationConsumerServiceImpl    implementor         = new SalaryDeclarationConsumerServiceImpl();
		                                              implementor        .setAddressee(addressee);
		                                              implementor        .setRequestTransformer(requestTransformer);
		                                              implementor        .setResponseTransformer(responseTransformer);
		                                              // Runs after the three setters, so the injected
		                                              // settings are added to an object that already holds
		                                              // its domain-specific collaborators. The object is
		                                              // only populated here; it is not registered as a
		                                              // bean.
		                                              beanFactory        .autowireBean(implementor);
		// The bus is the shared CXF bus, so every endpoint created here is served through the same
		// transport.
		final EndpointImpl                            endpoint            = new EndpointImpl(bus, implementor);
		                                              // Calling a @Bean method inside a @Configuration
		                                              // class returns the container's singleton, so every
		                                              // endpoint gets the same security interceptor
		                                              // instance. CXF orders interceptors by phase, not by
		                                              // the order they are added.
		                                              endpoint           .getInInterceptors().add(wss4JInInterceptor());
		                                              endpoint           .getInInterceptors().add(new RawSoapInterceptor());
		                                              // Gives later out interceptors a SAAJ SOAPMessage
		                                              // view of the outgoing response.
		                                              endpoint           .getOutInterceptors().add(new SAAJOutInterceptor());
		                                              endpoint           .getOutInterceptors().add(responseMessageInterceptor);
		                                              endpoint           .getOutInterceptors().add(wss4JOutInterceptor());
		                                              // The fault chain gets only these two interceptors;
		                                              // the WSS4J out interceptor is added to the normal
		                                              // out chain only.
		                                              endpoint           .getOutFaultInterceptors().add(elmFaultInterceptor);
		                                              endpoint           .getOutFaultInterceptors().add(responseMessageInterceptor);
		                                              // Tells CXF to validate messages against the schemas
		                                              // set below. The next property turns off CXF's
		                                              // default JAXB validation event handler, and the one
		                                              // after it sends security errors back to the caller.
		                                              endpoint           .getProperties().put("schema-validation-enabled",                  true);
		                                              endpoint           .getProperties().put("set-jaxb-validation-event-handler",          false);
		                                              endpoint           .getProperties().put("ws-security.return.security.error",          Boolean.TRUE);

		// Five schema files, all loaded from the same classpath folder whose name also ends the
		// publish path below; every endpoint gets an identical list.
		final ArrayList<String>                       schemaLocations     = new ArrayList<>();
		                                              schemaLocations    .add("classpath:20200220/Common.xsd");
		                                              schemaLocations    .add("classpath:20200220/SalaryDeclaration.xsd");
		                                              schemaLocations    .add("classpath:20200220/SalaryDeclarationContainer.xsd");
		                                              schemaLocations    .add("classpath:20200220/SalaryDeclarationConsumerContainer.xsd");
		                                              schemaLocations    .add("classpath:20200220/SalaryDeclarationConsumerServiceTypes.xsd");
		                                              endpoint           .setSchemaLocations(schemaLocations);
		                                              // Logs the domain and institution id before
		                                              // publishing, so a failing publish can be traced to
		                                              // the addressee that caused it.
		                                              LOG                .info("Loading Endpoint: Dorreno ELM 5 (20200220), Domain " + addressee.getDomain() + ", InstitutionId " + addressee.getInstitutionId());
		                                              // The path is relative to the bus's base address.
		                                              // For example, a domain of "Tax" gives
		                                              // "/tax/SalaryDeclarationConsumerService" followed
		                                              // by the same suffix. A null domain throws a
		                                              // NullPointerException here, after the log line, and
		                                              // two addressees whose domains differ only in case
		                                              // would get the same path.
		                                              endpoint           .publish("/" + addressee.getDomain().toLowerCase() + "/SalaryDeclarationConsumerService20200220");

		return endpoint;
	}

	/**
	 * Declared with the WSS4JOutInterceptor type while returning a SecurityOutInterceptor, so
	 * other beans that inject this type receive the one instance shared by all endpoints.
	 */
	@Bean
	public WSS4JOutInterceptor wss4JOutInterceptor() {
		return new SecurityOutInterceptor(securityOutProperties);
	}

	/**
	 * Singleton shared by all endpoints' in chains and built from securityInProperties; changes to
	 * that map affect every domain at once.
	 */
	@Bean
	public WSS4JInInterceptor wss4JInInterceptor() {
		return new SecurityInInterceptor(securityInProperties);
	}
}
