/*
 * Keeps the registered AbstractEntityTruncate beans and hands the first argument of an intercepted
 * save to each of them. It also turns a failure's cause chain into readable text for the aspect.
 */
package ch.telvaro.step.integration.persistence;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

/**
 * Service to handle violations from the database
 */
@Service
public class RepositoryViolationServiceImpl implements RepositoryViolationService {

    /**
     * Being a HashSet, it gives the truncators no defined order, and each one must ignore entity
     * types it does not handle.
     */
    private Set<AbstractEntityTruncate> truncates = new HashSet<>();

    @Override
    public void register(AbstractEntityTruncate truncate) {
        this.truncates.add(truncate);
    }

    @Override
    public void checkTruncate(ProceedingJoinPoint joinPoint) {
        // Perform truncate on the respective entity
        Object entity = joinPoint.getArgs()[0];
        Iterator<AbstractEntityTruncate> iterator = this.truncates.iterator();
        while (iterator.hasNext()) {
        	AbstractEntityTruncate truncate = iterator.next();
            truncate.checkTruncate(entity);
        }
    }

    /**
     * Append all messages to the StringBuilder, call method recursive on the "cause"
     */
    @Override
    public void appendExceptionMessage(Throwable exception, StringBuilder message) {
        if (exception instanceof ConstraintViolationException) {
            Iterator<ConstraintViolation<?>> it = ((ConstraintViolationException) exception)
                    .getConstraintViolations().iterator();
            ConstraintViolation<?> cv;
            while (it.hasNext()) {
                cv = it.next();
                if (message.length() > 0) {
                    // Puts a backslash and the letter n, not a line break, between violations.
                    message.append("\\n");
                }
                // Example: a violation 'must not be null' on path name adds 'must not be null
                // [name]'.
                message.append(cv.getMessage()).append(" [").append(cv.getPropertyPath()).append("]");
            }
        } else if (exception instanceof DataIntegrityViolationException && exception.getCause() != null
                && exception.getCause().getCause() != null) {
            // For an integrity violation, the message two levels down the cause chain is used.
            message.append(exception.getCause().getCause().getMessage());
        }
        // Recursion goes through every cause, so violations nested anywhere in the chain are
        // collected; it ends when getCause() returns null.
        if (exception.getCause() != null) {
            appendExceptionMessage(exception.getCause(), message);
        }
    }
}
