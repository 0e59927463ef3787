package ch.dorreno.shared.basicshared;

import javax.xml.bind.JAXBContext;

/**
 * Base of the per-version helpers.
 */
public abstract class VersionUtils {

	/**
	 * Version written into the user agent of responses and faults: the implementation version of the jar, if any.
	 */
	protected String buildVersion = String.valueOf(getClass().getPackage().getImplementationVersion());

	protected abstract JAXBContext getJaxbContextSDST();
}
