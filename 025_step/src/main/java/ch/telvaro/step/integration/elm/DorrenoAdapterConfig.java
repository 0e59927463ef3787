package ch.telvaro.step.integration.elm;

import javax.xml.ws.Endpoint;

import org.apache.cxf.jaxws.EndpointImpl;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Joins the {@link FileFaultInterceptor} to the out-fault chain of the SalaryDeclarationFacade endpoint, so the SOAP
 * request of a call that ends in a fault is written to the failed folder.
 */
@Configuration
public class DorrenoAdapterConfig {

    @Bean
    public FileFaultInterceptor fileFaultInterceptor(
            @Qualifier("salaryDeclarationFacadeEndpoint") ObjectProvider<Endpoint> salaryDeclarationFacadeEndpoint) {
        FileFaultInterceptor interceptor = new FileFaultInterceptor();
        Endpoint endpoint = salaryDeclarationFacadeEndpoint.getIfAvailable();
        if (endpoint != null) {
            ((EndpointImpl) endpoint).getServer().getEndpoint().getOutFaultInterceptors().add(interceptor);
        }
        return interceptor;
    }
}
