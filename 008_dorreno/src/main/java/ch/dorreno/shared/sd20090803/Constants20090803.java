package ch.dorreno.shared.sd20090803;

import javax.xml.namespace.NamespaceContext;

/**
 * Fixed values for the 20090803 schema version: namespace URIs, the identifiers used for
 * OrganisationCompletion, values used by the interoperability check, and one shared
 * NamespaceContext instance.
 */
public class Constants20090803 {
	/** Constant holding the namespace for SD Schema. */
	public static final String NS_SD = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration";

	/** Constant holding the namespace for SD Schema Container. */
	public static final String NS_SDC = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer";

	/** Constant holding the namespace for SD Schema Service Types. */
	public static final String NS_SDST = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes";
	
	/** Constant holding the namespace for SD Service. */
	public static final String NS_SDS = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationService";
	
	/** Constant holding the Domain for handling of OrganisationCompletion. */
	public static final String DISTRIBUTOR_COMPLETION_DOMAIN = "distributor";

	/** Constant holding the InsuranceId for handling of OrganisationCompletion. */
	public static final String DISTRIBUTOR_COMPLETION_INSURANCEID = "distributor";

	/** Upper case accented characters used by the interoperability check. */
	public static final String CHECK_INTEROP_UMLAUT_STRING_UPPER = "ÄËÖÜÁÉÓÚÀÈÒÙÂÊÔÛ";

	/** Lower case accented characters used by the interoperability check. */
	public static final String CHECK_INTEROP_UMLAUT_STRING_LOWER = "äëöüáéóúàèòùâêôû";

	/** First operand used by the interoperability check. */
	public static final double CHECK_INTEROP_FIRST_OPERAND = 999000000000D;
	
	/** Constant holding the NamespaceContext for SD. */
	public static final NamespaceContext NAMESPACE20090803 = new Namespace20090803();

	/**
	 * The different services that are available as operation.
	 */
	public static enum Operation {
		/**
		 * Each operation has a counterpart in ResponseOperation with the same name plus a Response
		 * suffix. Adding an operation here means adding its response there as well.
		 */
		Ping, CheckInteroperability, DeclareSalary, DeclareSalaryDeferred, GetStatusFromDeclareSalaryDeferred, GetContributionsFromDeclareSalary, SynchronizeContract, SynchronizeContractDeferred,
		GetStatusFromSynchronizeContractDeferred, GetResultFromSynchronizeContract;
	}

	/**
	 * The different responses that are available for the operations.
	 */
	public static enum ResponseOperation {
		/**
		 * Fault is the only value here without a matching Operation.
		 */
		PingResponse, CheckInteroperabilityResponse, DeclareSalaryResponse, DeclareSalaryDeferredResponse, GetStatusFromDeclareSalaryDeferredResponse,
		GetContributionsFromDeclareSalaryResponse, SynchronizeContractResponse, SynchronizeContractDeferredResponse,
		GetStatusFromSynchronizeContractDeferredResponse, GetResultFromSynchronizeContractResponse, Fault;
	}

}
