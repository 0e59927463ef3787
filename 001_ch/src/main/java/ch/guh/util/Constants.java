package ch.guh.util;

/**
 * Collection of public constant values
 * 
 */
public class Constants {

	/**
	 * Version strings are compared literally by Version.toValue and form a path segment of the
	 * Dorreno namespace URIs.
	 */
	public static final String VERSION_UNKNOWN = "unknown";
	public static final String VERSION20051002 = "20051002";
	public static final String VERSION20090803 = "20090803";
	public static final String VERSION20130514 = "20130514";
	public static final String VERSIONKLEE20140401 = "KLEE20140401";

	// XML Namespace
	public static final String NS_SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";

	// Namespace Prefix
	public static final String NS_SDC_PRAEFIX = "sdc";

	// Fehlermeldungen
	public static final String UNEXPECTED_SERVICE_ERROR = "Unexpected service error occured";

}
// end of class
