/*
 * Fixed values for the 20051002 salary declaration code: completion markers, the accented letters
 * and operand used by the interoperability check, one shared namespace resolver, and enums naming
 * each request operation and its reply.
 */
package ch.dorreno.shared.sd20051002;

import javax.xml.namespace.NamespaceContext;

/**
 * Constants for SalaryDeclaration method 20051002
 */
public class Constants20051002 {
	public static final String DISTRIBUTOR_COMPLETION_DOMAIN = "distributor";
	public static final String DISTRIBUTOR_COMPLETION_INSURANCEID = "distributor";

	public static final String CHECK_INTEROP_UMLAUT_STRING_UPPER = "ÄËÖÜÁÉÓÚÀÈÒÙÂÊÔÛ";
	public static final String CHECK_INTEROP_UMLAUT_STRING_LOWER = "äëöüáéóúàèòùâêôû";
	public static final double CHECK_INTEROP_FIRST_OPERAND = 9.99E11;

	/**
	 * A single shared instance, which the XPath lookups in VersionUtils20051002 pass in.
	 */
	public static final NamespaceContext NAMESPACE20051002 = new Namespace20051002();

	public enum Operation {
		Ping, CheckInteroperability, DeclareSalary, DeclareSalaryDeferred, GetStatusFromDeferredDeclaration
	}

	public enum ResponseOperation {
		/**
		 * Fault has no counterpart in Operation, because it is the error reply any operation may
		 * return.
		 */
		PingResponse, CheckInteroperabilityResponse, DeclareSalaryResponse, DeclareSalaryDeferredResponse, GetStatusFromDeferredDeclarationResponse, Fault
	}
}
