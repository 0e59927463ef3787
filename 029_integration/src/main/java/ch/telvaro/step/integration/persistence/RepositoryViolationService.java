/*
 * Contract used by the save aspect: truncators register here, checkTruncate applies them to a save
 * call, and appendExceptionMessage gathers the text of a failure.
 */
package ch.telvaro.step.integration.persistence;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Service to handle violations from the database
 */
public interface RepositoryViolationService {

    void register(AbstractEntityTruncate truncate);

    void checkTruncate(ProceedingJoinPoint joinPoint);

    void appendExceptionMessage(Throwable exception, StringBuilder message);

}
