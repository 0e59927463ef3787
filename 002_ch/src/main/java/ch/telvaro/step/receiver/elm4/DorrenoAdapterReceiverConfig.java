/*
 * Builds the JAX-WS endpoints of the 20130514 salary declaration consumer service on the shared
 * CXF bus, one for the TAX domain and one for the TAS domain. Each is created only when its
 * enabling property is set. Both go through createElm4Endpoint, which pairs a new service
 * implementation with that domain's addressee and request and response transformers, adds the
 * security and fault interceptors, and switches on schema validation. The endpoint is then
 * published under a path built from the addressee's domain. The security interceptors take their
 * properties from the inherited ReceiverElmConfig.
 */
package ch.telvaro.step.receiver.elm4;

import ch.telvaro.step.receiver.elm.ReceiverElmConfig;
import ch.telvaro.step.receiver.elm4.addressee.Addressee;
import ch.telvaro.step.receiver.elm4.addressee.TasAddressee;
import ch.telvaro.step.receiver.elm4.addressee.TaxAddressee;
import ch.telvaro.step.receiver.elm4.interceptors.FaultInterceptor;
import ch.telvaro.step.receiver.elm4.interceptors.SecurityInInterceptor;
import ch.telvaro.step.receiver.elm4.interceptors.SecurityOutInterceptor;
import ch.telvaro.step.receiver.elm4.service.SalaryDeclarationConsumerServiceImpl;
import ch.telvaro.step.receiver.elm4.transformer.RequestTransformer;
import ch.telvaro.step.receiver.elm4.transformer.ResponseTransformer;
import ch.telvaro.step.receiver.elm4.transformer.request.TasTransformer;
import ch.telvaro.step.receiver.elm4.transformer.request.TaxTransformer;
import ch.telvaro.step.receiver.elm4.transformer.response.TasResponseTransformer;
import ch.telvaro.step.receiver.elm4.transformer.response.TaxResponseTransformer;

import java.util.ArrayList;

import javax.annotation.Resource;
import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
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

/**
 * Configuration for the Dorreno ELM Adapter Receiver web service.
 *
 */
@Configuration
public class DorrenoAdapterReceiverConfig extends ReceiverElmConfig {

	private static final Logger LOG = LoggerFactory
			.getLogger(DorrenoAdapterReceiverConfig.class);

	@Autowired
	private Bus bus;

	@Resource
	private FaultInterceptor faultInterceptor;

	@Resource
	private TaxAddressee elm4TaxAddressee;

	@Resource
	private TasAddressee elm4TasAddressee;

	@Resource
	private TaxTransformer elm4TaxTransformer;

	@Resource
	private TasTransformer elm4TasTransformer;

	@Resource
	private TaxResponseTransformer elm4TaxResponseTransformer;

	@Resource
	private TasResponseTransformer elm4TasResponseTransformer;

	@Bean
	@Conditional(Tax4Condition.class)
	public Endpoint endpointTAX4() {
		return createElm4Endpoint(elm4TaxAddressee, elm4TaxTransformer,
				elm4TaxResponseTransformer);
	}

	@Bean
	@Conditional(Tas4Condition.class)
	public Endpoint endpointTAS4() {
		return createElm4Endpoint(elm4TasAddressee, elm4TasTransformer,
				elm4TasResponseTransformer);
	}

	@SuppressWarnings("javadoc")
	static class Tax4Condition implements Condition {
		@Override
		public boolean matches(ConditionContext context,
				AnnotatedTypeMetadata metadata) {
			// The property is compared case-insensitively and defaults to "false", so the endpoint
			// exists only when elm4.tax.enabled is "true", "TRUE" or similar. A missing property
			// or any other text, such as "yes", leaves it out.
			return Boolean.TRUE.toString().equalsIgnoreCase(
					context.getEnvironment().getProperty("elm4.tax.enabled",
							Boolean.FALSE.toString()));
		}
	}

	@SuppressWarnings("javadoc")
	static class Tas4Condition implements Condition {

		@Override
		public boolean matches(ConditionContext context,
				AnnotatedTypeMetadata metadata) {

			// Same rule as for TAX, read from elm4.tas.enabled.
			return Boolean.TRUE.toString().equalsIgnoreCase(
					context.getEnvironment().getProperty("elm4.tas.enabled",
							Boolean.FALSE.toString()));

		}
	}

	private Endpoint createElm4Endpoint(Addressee addressee,
			RequestTransformer requestTransformer,
			ResponseTransformer responseTransformer) {

		// Each endpoint gets its own implementor, so the TAX and TAS services never share an
		// addressee or transformers.
		SalaryDeclarationConsumerServiceImpl implementor = new SalaryDeclarationConsumerServiceImpl();
		implementor.setAddressee(addressee);
		implementor.setRequestTransformer(requestTransformer);
		implementor.setResponseTransformer(responseTransformer);

		EndpointImpl endpoint = new EndpointImpl(this.bus, implementor);
		// Calls to @Bean methods inside a @Configuration class go through the Spring container, so
		// both endpoints receive the same singleton interceptor instances.
		endpoint.getInInterceptors().add(securityInInterceptor());
		endpoint.getOutInterceptors().add(securityOutInterceptor());
		endpoint.getOutFaultInterceptors().add(this.faultInterceptor);
		// Makes CXF validate messages against the schemas set below, in addition to the security
		// checks done by the interceptors.
		endpoint.getProperties().put("schema-validation-enabled", Boolean.TRUE);
		endpoint.getProperties().put("set-jaxb-validation-event-handler",
				Boolean.FALSE);
		endpoint.getProperties().put("ws-security.return.security.error",
				Boolean.TRUE);

		// These four XSDs from the classpath folder 20130514 are the schemas used for validation.
		ArrayList<String> schemaLocations = new ArrayList<String>();
		schemaLocations.add("classpath:20130514/SalaryDeclaration.xsd");
		schemaLocations.add("classpath:20130514/SalaryDeclarationContainer.xsd");
		schemaLocations
				.add("classpath:20130514/SalaryDeclarationConsumerContainer.xsd");
		schemaLocations
				.add("classpath:20130514/SalaryDeclarationConsumerServiceTypes.xsd");

		endpoint.setSchemaLocations(schemaLocations);

		LOG.info("Loading Endpoint: Dorreno ELM 4 (20130514), Domain "
				+ addressee.getDomain() + ", InstitutionId "
				+ addressee.getInstitutionId());

		// The path segment is the first three characters of the lower-cased domain. For a domain
		// "ABCD" the endpoint is "/abc/SalaryDeclarationConsumerService". A domain shorter than
		// three characters throws here, and two domains that share a prefix would publish to the
		// same path.
		endpoint.publish("/"
				+ addressee.getDomain().toLowerCase().substring(0, 3)
				+ "/SalaryDeclarationConsumerService");

		return endpoint;

	}

	@Bean
	public SecurityOutInterceptor securityOutInterceptor() {
		// Built from properties held by ReceiverElmConfig, so those must be set before any
		// endpoint bean is created.
		return new SecurityOutInterceptor(super.securityOutProperties);
	}

	@Bean
	public SecurityInInterceptor securityInInterceptor() {
		return new SecurityInInterceptor(super.securityInProperties);
	}

}
