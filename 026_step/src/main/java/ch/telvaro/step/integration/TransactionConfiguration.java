/*
 * Wraps service implementation methods in Spring-managed transactions by pairing a name-based
 * transaction interceptor with an AspectJ pointcut in one advisor. Methods whose names start with
 * get or is run read-only, and every other matched method rolls back on any exception.
 */
package ch.telvaro.step.integration;

import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.Advisor;
import org.springframework.aop.Pointcut;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultBeanFactoryPointcutAdvisor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.interceptor.TransactionInterceptor;

@Configuration
@EnableTransactionManagement
public class TransactionConfiguration {

    private static final Logger LOG = LoggerFactory.getLogger(TransactionConfiguration.class);
    @Resource
    private PlatformTransactionManager transactionManager;

    @Bean(name = "txAdvice")
    public TransactionInterceptor transactionInterceptor() {
        final TransactionInterceptor transactionInterceptor = new TransactionInterceptor();
        transactionInterceptor.setTransactionManager(transactionManager);

        final Properties attributes = new Properties();
        // The longest matching pattern wins, so getUser takes this read-only rule rather than the
        // catch-all. An existing transaction is joined; otherwise a new one starts.
        attributes.put("get*", "PROPAGATION_REQUIRED,readOnly");
        attributes.put("is*", "PROPAGATION_REQUIRED,readOnly");
        // The -Exception rule rolls back on checked exceptions too, so saveUser throwing an
        // IOException rolls back its transaction.
        attributes.put("*", "PROPAGATION_REQUIRED, -Exception");

        transactionInterceptor.setTransactionAttributes(attributes);
        return transactionInterceptor;
    }

    @Bean
    public Pointcut databaseServiceOperation() {
        final AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // The expression covers only classes directly in the services package whose names end in
        // Impl.
        pointcut.setExpression("execution(* ch.telvaro.step.integration.services.*Impl.*(..))");
        return pointcut;
    }

    @Bean
    public Advisor myAdvisor() {
        final DefaultBeanFactoryPointcutAdvisor advisor = new DefaultBeanFactoryPointcutAdvisor();
        // In a @Configuration class these calls return the container's singleton beans.
        advisor.setPointcut(databaseServiceOperation());
        advisor.setAdvice(transactionInterceptor());
        return advisor;
    }
}
