/*
 * Declares the two conversions between a persistence object and its integration or entity object.
 */
package ch.telvaro.step.integration.persistence.transformer;

public abstract class AbstractPersistenceTransformer {
	public abstract Object createIntegrationObject(Object persistenceObject);
	public abstract Object createEntityObject(Object businessObject);
}
