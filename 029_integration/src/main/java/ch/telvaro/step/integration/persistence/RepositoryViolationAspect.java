/*
 * Wraps every CrudRepository save method. When database.truncate.enabled is true, it first lets
 * the RepositoryViolationService shorten the entity's fields, then runs the save. Any Throwable
 * from either step becomes an ApplicationException with ERROR_3800 and a message built from the
 * exception chain.
 */
package ch.telvaro.step.integration.persistence;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.exception.ApplicationException;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Aspect to handle CrudRepository functions
 */
@Aspect
@Component
public class RepositoryViolationAspect {

    private static final Logger LOG = LoggerFactory.getLogger(RepositoryViolationAspect.class);

    @Value("${database.truncate.enabled}")
    private boolean truncate;

    @Resource
    private RepositoryViolationService repositoryViolationService;

    /**
     * intercept save and act
     */
    @Around("execution(* org.springframework.data.repository.CrudRepository.save*(..))")
    public Object validate(ProceedingJoinPoint joinPoint) throws ApplicationException {
        try {
            // The truncators change the entity through its setters before proceed, so the
            // shortened values are what gets saved.
            if (this.truncate) {
                this.repositoryViolationService.checkTruncate(joinPoint);
            }
            return joinPoint.proceed();
        } catch (Throwable exception) {
            StringBuilder message = new StringBuilder();

            // The service walks the whole cause chain and fills the builder with constraint and
            // integrity messages.
            this.repositoryViolationService.appendExceptionMessage(exception, message);

            // The message chosen is the collected violation text first, else 'Database Error: '
            // plus the exception's own message, else a fixed unknown-error text.
            if (message.length() > 0) {
                LOG.error(message.toString(), exception);
                throw new ApplicationException(Notification.ERROR_3800, message.toString());
            } else if(null!=exception.getMessage()){
                LOG.error(exception.getMessage(), exception);
                throw new ApplicationException(Notification.ERROR_3800, "Database Error: "+exception.getMessage());
            } else {
                LOG.error(message.toString(), exception);
                throw new ApplicationException(Notification.ERROR_3800, "Unknown Error occured");
            }
        }
    }
}
