package ch.telvaro.step.receiver.elm.addressee;

import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;

/**
 * This interface encapsulates all methods necessary to address a delivery to an
 * addressee. All addressees implement this interface to provide the addressee
 * and domain specific behaviour.
 */
public interface Addressee {

	/**
	 * Returns the domain of this addressee.
	 *
	 * @return ELM domain
	 */
	String getDomain();

	/**
	 * Returns the institution id of this addressee.
	 *
	 * @return ELM address
	 */
	String getInstitutionId();

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all salary declaration relevant information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final DeclareSalaryConsumerType message);

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetResultFromDeclareSalary relevant
	 * information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final GetResultFromDeclareSalaryConsumerType message);

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all DeclareMonthTotal relevant information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final DeclareMonthTotalConsumerType message);

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetResultFromDeclareMonthTotal relevant
	 * information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final GetResultFromDeclareMonthTotalConsumerType message);

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetDialog relevant information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final GetDialogConsumerType message);

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all ReplyDialog relevant information
	 * @return true if addressed, otherwise false.
	 */
	boolean isAddressed(final ReplyDialogConsumerType message);
}
