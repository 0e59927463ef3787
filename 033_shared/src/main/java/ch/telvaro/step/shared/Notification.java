package ch.telvaro.step.shared;

/**
 * Possible notifications STEP understands.
 */
public enum Notification 
{
	/** Operation not supported */
	ERROR_1800(1800),
	
	/** Empty quittance due to too many incidents */
	WARNING_1850(1850),

	/* XML Errors */
    /** Authority is not addressed by this operation */
    ERROR_3001_NOT_ADDRESSED(3001),
    
    /** Company is not known to this authority */
    ERROR_3002_COMPANY_UNKNOWN(3002),

    /* Release */
    /** Operation is not supported */
    ERROR_3101_OPERATION_NOT_SUPPORTED(3101),
    
    /** PersonIdentities is null ot cannotBeUsedForSingleMatching */
    ERROR_3102_SINGLE_DECLARATION_NOT_SUPPORTED(3102),
    
    /** Person identification is weak */
    WARNING_3103_PERSON_IDENTIFICATION_WEAK(3103),
    
    /** Less than 80% identified */
    ERROR_3104_LESS_THAN_80PERCENT_IDENTIFIED(3104),
    
    /** Name and first name do not match any person found */
    WARNING_3105_NAME_MISMATCH(3105),
    
    /** Civilstate received does not match any person in db */
    WARNING_3106_CIVILSTATE_MISMATCH(3106),

    /* End Release */
    /** Employee has not been reported as having left the assurance */
    WARNING_3151_WITHDRAWAL_NOT_REPORTED(3151),

    /** Employee reported has already left the assurance body and is now returning */
    WARNING_3152_REENTRY_REPORTED(3152),

    /** Employee not reported as leaving for reason INSURANCE_CASE_STARTET */
    WARNING_3153_REENTRY_NOT_REPORTED_OR_NOT_IDENTIFIED(3153),
    
    /** Employee not reported as leaving for reason INSURANCE_CASE_STARTED_SENDING_BACK_REPORT_REQUESTED */
    WARNING_3154_LATEREPORT_NOT_REPORTED_OR_NOT_IDENTIFIED(3154),

    /** Employee's retireDate or withdrawalDate within plausibility date. */
    INFO_3251_WITHDRAWAL_CORRECT(3251),

    /** Employee's entryDate and retireDate within plausibility date. */
    INFO_3252_REENTRY_CORRECT(3252),

    /** Employee's retireDate within plausibility date. */
    INFO_3253_MUTATION_CORRECT(3253),

    /** Generic Error */
    ERROR_3800(3800),

    /** Releaser operation not supported */
    ERROR_3800_OPERATION_NOT_SUPPORTED(3800, 1000),

    /** Domain not supported */
    ERROR_3800_DOMAIN_NOT_SUPPORTED(3800, 1001),

    /** Invalid credentials */
    ERROR_3800_INVALID_CREDENTIALS(3800, 1002),

    /** Invalid or missing values/entities */
    ERROR_3800_INVALID_VALUES(3800, 1003),

    /** Authority does not match service location */
    ERROR_3800_ADDRESSING_ERROR(3800, 1004),

    /** Completion url expired */
    ERROR_3800_COMPLETION_EXPIRED(3800, 1005),

    /** Generic Warning */
    WARNING_3850(3850),

    /** Duplicate declaration */
    WARNING_3850_DUPLICATE(3850, 1000),

    /** Substitution declaration */
    WARNING_3850_SUBSTITUTION(3850, 1001),

    /** Duplicate of a previous declaration */
    WARNING_3850_EXISTING(3850, 1002),
    
    /* Save Ping */
    /** Authority is not addressed by this operation */
    ERROR_4001_NOT_ADDRESSED(4001),
    
    /** Company is not known to this authority */
    ERROR_4002_COMPANY_UNKNOWN(4002),

    /** No incident found for given correlation id */
    ERROR_4003_NO_INCIDENT_FOUND(4003),

    /** Generic Error */
    ERROR_4800(4800),

    /** Releaser operation not supported */
    ERROR_4800_OPERATION_NOT_SUPPORTED(4800, 1000),

    /** Domain not supported */
    ERROR_4800_DOMAIN_NOT_SUPPORTED(4800, 1001),

    /** Invalid credentials */
    ERROR_4800_INVALID_CREDENTIALS(4800, 1002),

    /** Invalid or missing values/entities */
    ERROR_4800_INVALID_VALUES(4800, 1003),

    /** Authority does not match service location */
    ERROR_4800_ADDRESSING_ERROR(4800, 1004),

    /** Generic Warning */
    WARNING_4850(4850),
   
    /* Request Retransfer */
    /** Request Retransfer not addressed to this Authority */
    ERROR_5001_NOT_ADDRESSED(5001),
    
    /** Invalid ExchangIdentification */
    ERROR_5002_COMPANY_UNKNOWN(5002),

    /** Generic Errors */
    ERROR_5800(5800),
    
    /** Invalid LAKey */
    ERROR_5800_INVALID_CREDENTIALS(5800, 1),

    /** Empty Refund due to less than N people have left */
    WARNING_5850(5850),
    
    /* Save Refund */
    /** Authority is not addressed by this operation */
    ERROR_6001_NOT_ADDRESSED(6001),

    /** Company is not known to this authority */
    ERROR_6002_COMPANY_UNKNOWN(6002),

    /** No incident found for given correlation id */
    ERROR_6003_NO_INCIDENT_FOUND(6003),

    /** Generic Error */
    ERROR_6800(6800),

    /** Releaser operation not supported */
    ERROR_6800_OPERATION_NOT_SUPPORTED(6800, 1000),

    /** Domain not supported */
    ERROR_6800_DOMAIN_NOT_SUPPORTED(6800, 1001),

    /** Invalid credentials */
    ERROR_6800_INVALID_CREDENTIALS(6800, 1002),

    /** Invalid or missing values/entities */
    ERROR_6800_INVALID_VALUES(6800, 1003),

    /** Authority does not match service location */
    ERROR_6800_ADDRESSING_ERROR(6800, 1004),

    /** Generic Warning */
    WARNING_6850(6850);

    
	/**
	 * The Dorreno number is not unique: the 3800, 4800 and 6800 families share it and differ only
	 * by stepID.
	 */
	private int dorrenoID;
	/**
	 * Stays 0 for constants built with one argument, which is what fromDorrenoIDAndStepID must
	 * match for them.
	 */
	private int stepID;
	
	private Notification(final int dorrenoID)
	{
		this.dorrenoID = dorrenoID;
	}
	
	private Notification(final int dorrenoID, final int stepID)
	{
		this.dorrenoID = dorrenoID;
		this.stepID = stepID;
	}
	
	public int getDorrenoID()
	{
		return this.dorrenoID;
	}
	
	public int getStepID()
	{
		return this.stepID;
	}
	
	public static Notification fromDorrenoID(final int id)
	{
		// Returns the first constant in declaration order; for a shared number such as 3800 that
		// is the generic ERROR_3800, never a detailed variant.
		for (final Notification notification : Notification.values())
		{
			if(notification.getDorrenoID() == id)
			{
				return notification;
			}
		}
		
		throw new IllegalArgumentException(String.valueOf(id));
	}
	
	public static Notification fromDorrenoIDAndStepID(final int dorrenoID, final int stepID)
	{
		for (final Notification notification : Notification.values())
		{
			// Passing stepID 0 finds the generic entry; for example (3800, 1002) gives
			// ERROR_3800_INVALID_CREDENTIALS, while (5800, 1) gives
			// ERROR_5800_INVALID_CREDENTIALS.
			if(notification.getDorrenoID() == dorrenoID && notification.getStepID() == stepID)
			{
				return notification;
			}
		}
		
		// The message holds only the Dorreno number, not the stepID.
		throw new IllegalArgumentException(String.valueOf(dorrenoID));
	}
}
