/*
 * Spring component that receives AspectJ join points and bundles two jobs. checkTruncate sends the
 * intercepted call's first argument to the injected core truncate check, and register accepts
 * other truncates but keeps none. appendExceptionMessage walks an exception's cause chain
 * recursively, collecting bean validation violations and the nested cause text of data integrity
 * violations into one caller-owned builder.
 */
package ch.telvaro.step.integration.persistence;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Component;

@Component
public class DefaultRepositoryViolationServiceImpl implements RepositoryViolationService {

	@Resource
	private CoreEntityTruncate coreEntityTruncate;

	@Override
	public void register(AbstractEntityTruncate truncate) {
		// the default check uses the injected core truncate only
	}

	@Override
	public void checkTruncate(ProceedingJoinPoint joinPoint) {
		// default check truncate
		Object entity = joinPoint.getArgs()[0];
		coreEntityTruncate.checkTruncate(entity);
	}

	@Override
	public void appendExceptionMessage(Throwable exception, StringBuilder message) {
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) exception).getConstraintViolations()) {
				// A separator is added whenever the builder already holds text, including text
				// from the caller or from an outer exception in the chain.
				if (message.length() > 0)
					message.append("\\n");
				// Each violation becomes "message [propertyPath]", for example "must not be null
				// [username]".
				message.append(cv.getMessage()).append(" [").append(cv.getPropertyPath()).append("]");

			}
		} else if (exception instanceof DataIntegrityViolationException) {
			// Reads the cause two levels down; a DataIntegrityViolationException with fewer
			// than two nested causes adds nothing here.
			if (exception.getCause() != null && exception.getCause().getCause() != null)
				message.append(exception.getCause().getCause().getMessage());
		}
		// Recursion visits every cause, so a ConstraintViolationException wrapped inside another
		// exception still has its violations listed; it stops when getCause returns null.
		if (exception.getCause() != null)
			appendExceptionMessage(exception.getCause(), message);

	}

}
