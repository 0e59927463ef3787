/*
 * Adds name-based transactions to beans matched by a package pointcut. An interceptor sets
 * transaction rules by method name, and an advisor applies that interceptor to the pointcut.
 */
package ch.telvaro.step.integration;

import java.util.Properties;

import javax.annotation.Resource;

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

    /**
     * The transaction manager the interceptor uses for every advised call.
     */
    @Resource
    private PlatformTransactionManager transactionManager;

    @Bean(name = "txAdvice")
    public TransactionInterceptor transactionInterceptor() {
        TransactionInterceptor transactionInterceptor = new TransactionInterceptor();
        transactionInterceptor.setTransactionManager(transactionManager);
        Properties properties = new Properties();
        // Methods whose names start with get or is join or start a read-only transaction, and
        // every other method joins or starts a read-write one. Where several patterns match, the
        // longer pattern wins, so getX takes the read-only rule over "*".
        properties.put("get*", "PROPAGATION_REQUIRED,readOnly");
        properties.put("is*", "PROPAGATION_REQUIRED,readOnly");
        properties.put("*", "PROPAGATION_REQUIRED");
        transactionInterceptor.setTransactionAttributes(properties);
        return transactionInterceptor;
    }

    @Bean
    public Pointcut databaseServiceOperation() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches classes in subpackages whose names end in Impl, such as DorrenoFacadeImpl.
        // Classes matched here are advised in addition to any @Transactional annotations they
        // carry.
        pointcut.setExpression("within(ch.telvaro.step.integration.*..*Impl)");
        return pointcut;
    }

    @Bean
    public Advisor myAdvisor() {
        DefaultBeanFactoryPointcutAdvisor advisor = new DefaultBeanFactoryPointcutAdvisor();
        // Inside a @Configuration class, these calls return the container's single pointcut and
        // interceptor beans rather than new instances.
        advisor.setPointcut(databaseServiceOperation());
        advisor.setAdvice(transactionInterceptor());
        return advisor;
    }
}
