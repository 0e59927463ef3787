package ch.telvaro.step.receiver.elm.addressee;

import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.BaseCustomerIdentificationMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.InstitutionsMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclaration.TaxAtSourceCustomerIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareMonthTotalConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeDeclareMonthTotalType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ControlsType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DeclareMonthTotalDomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This abstract class encapsulates all methods necessary to address a delivery
 * to an addressee. Addressees derive from this class and override the
 * addressee-specific checks.
 */
public abstract class AbstractAddressee implements Addressee {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractAddressee.class);

	private String id;
	private boolean enabled;

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all salary declaration relevant information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final DeclareSalaryConsumerType message) {

		// A disabled addressee rejects every message type before the content is inspected; this
		// flag is set from configuration through setEnabled.
		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		// Uniqueness is checked on all three identification sets before any of them is matched, so
		// a message with duplicate or missing identifications is reported as an addressing error
		// (3800) rather than as not addressed (3001).
		if (!isIdentifierUnique(message.getDistributorRequestContext().getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isProcessedUnique(message.getDeclareSalary().getJob().getAddressees())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isIdentifierUnique(message.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		// The subclass checks read the first entry of their own list, so they run only after the
		// uniqueness checks above have proven that exactly one identification exists; their list
		// is empty when it belongs to another domain.
		if (!isCustomerIdentified(message.getDistributorRequestContext().getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		if (!isAddressed(message.getDeclareSalary().getJob().getAddressees())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		if (!isCustomerIdentified(message.getDeclareSalary().getSalaryDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetResultScenario relevant information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final GetResultFromDeclareSalaryConsumerType message) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		// Result requests carry only a domain identification, so no uniqueness or
		// processByDistributor checks apply to them.
		if (!isDomainIdentified(message.getGetResultFromDeclareSalary().getDomain())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all DeclareMonthTotal relevant information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final DeclareMonthTotalConsumerType message) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		// The month total variant resolves to the private overloads for InstitutionsMonthTotalType
		// and AddresseeDeclareMonthTotalType, which count only the AHV AVS and FAK CAF sets.
		if (!isIdentifierUnique(message.getDistributorRequestContext().getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isProcessedUnique(message.getDeclareMonthTotal().getJobMonthTotal().getAddressees())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isIdentifierUnique(message.getDeclareMonthTotal().getMonthTotalDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		// This overload defaults to false, so a subclass that does not override it never accepts a
		// month total declaration.
		if (!isCustomerIdentified(message.getDistributorRequestContext().getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		if (!isAddressed(message.getDeclareMonthTotal().getJobMonthTotal().getAddressees())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		if (!isCustomerIdentified(message.getDeclareMonthTotal().getMonthTotalDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetResultFromDeclareMonthTotal relevant
	 * information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final GetResultFromDeclareMonthTotalConsumerType message) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		if (!isDomainIdentified(message.getGetResultFromDeclareMonthTotal().getDomainMonthTotal())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all GetDialog relevant information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final GetDialogConsumerType message) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		if (!isDomainIdentified(message.getGetDialog().getDomain())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Determine if a message is addressed to and processed by the addressee.
	 *
	 * @param message including all ReplyDialog relevant information
	 * @return true if addressed, otherwise false.
	 */
	@Override
	public boolean isAddressed(final ReplyDialogConsumerType message) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		if (!isDomainIdentified(message.getReplyDialog().getDomain())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	/**
	 * Check if the given identification of the customer is addressed to this
	 * domain for a salary declaration process.
	 *
	 * @param customer institution identification selector
	 * @return true if identification matches, otherwise false.
	 */
	protected abstract boolean isCustomerIdentified(CustomerIdentificationType customer);

	/**
	 * Check if the given identification of the customer is addressed to this
	 * domain for a month total declaration process.
	 *
	 * @param customer institution identification selector
	 * @return true if identification matches, otherwise false.
	 */
	protected boolean isCustomerIdentified(final InstitutionsMonthTotalType customer) throws ApplicationException {
		// Default for domains without a month total process: no customer matches.
		return false;
	}

	/**
	 * Check if the given identification of the domain is addressed to this
	 * domain for a salary declaration process.
	 *
	 * @param domain identification selector
	 * @return true if identification matches, otherwise false.
	 */
	protected abstract boolean isDomainIdentified(DomainIdentificationType domain);

	/**
	 * Check if the given identification of the domain is addressed to this
	 * domain for a month total declaration process.
	 *
	 * @param domain identification selector
	 * @return true if identification matches, otherwise false.
	 */
	protected boolean isDomainIdentified(final DeclareMonthTotalDomainIdentificationType domain) throws ApplicationException {
		// Default for domains without a month total process: no domain identification matches.
		return false;
	}

	/**
	 * Check if the given addressee is addressed to this domain of the salary
	 * domain declaration process.
	 *
	 * @param addressees addressee selector
	 * @return true if addressee is addressed, otherwise false.
	 */
	protected abstract boolean isAddressed(AddresseeType addressees);

	/**
	 * Check if the given addressee is addressed to this domain of the month
	 * total domain declaration process.
	 *
	 * @param addressees addressee selector
	 * @return true if addressee is addressed, otherwise false.
	 */
	protected boolean isAddressed(final AddresseeDeclareMonthTotalType addressees) throws ApplicationException {
		// Default for domains without a month total process: nothing is addressed.
		return false;
	}

	/**
	 * Check if exactly one 'processByDistributor=true' is defined in the
	 * addressee.
	 *
	 * @param addressees ELM addressee set
	 * @return true if exactly one 'processByDistributor=true' is defined in the
	 * addressee, otherwise false.
	 */
	public boolean isProcessedUnique(AddresseeType addressees) {

		// All domains share one counter, so the check fails when two domains, or two entries of
		// one domain, both request processing by the distributor. For example, one AHV AVS and one
		// FAK CAF flag give 2 and the result is false.
		int domains = 0;

		domains += countProcessByDistributor(addressees.getAHVAVS());
		domains += countProcessByDistributor(addressees.getStatistic());
		domains += countProcessByDistributor(addressees.getBVGLPP());
		domains += countProcessByDistributor(addressees.getFAKCAF());
		domains += countProcessByDistributor(addressees.getKTGAMC());
		domains += countProcessByDistributor(addressees.getTaxCrossborder());
		domains += countProcessByDistributor(addressees.getTaxAtSource());
		domains += countProcessByDistributor(addressees.getTax());
		domains += countProcessByDistributor(addressees.getUnemploymentCertificates());
		domains += countProcessByDistributor(addressees.getUVGLAA());
		domains += countProcessByDistributor(addressees.getUVGZLAAC());

		// Zero flags are rejected as well as several, so exactly one entry must be flagged.
		return domains == 1;
	}

	/**
	 * Check if exactly one 'processByDistributor=true' is defined in the
	 * addressee.
	 *
	 * @param addressees ELM month total addressee set
	 * @return true if exactly one 'processByDistributor=true' is defined in the
	 * addressee, otherwise false.
	 */
	private boolean isProcessedUnique(final AddresseeDeclareMonthTotalType addressees) {

		int domains = 0;

		domains += countProcessByDistributor(addressees.getAHVAVS());
		domains += countProcessByDistributor(addressees.getFAKCAF());

		return domains == 1;
	}

	/**
	 * Count the number of defines 'processByDistributor=true' in a control set of an addressee.
	 *
	 * @param controls ELM Controls set
	 * @return number of defines 'processByDistributor=true', otherwise 0.
	 */
	private int countProcessByDistributor(final List<ControlsMultiType> controls) {

		int count = 0;

		// A missing list counts as zero rather than failing.
		if (controls != null) {
			for (ControlsType control : controls) {
				count += countProcessByDistributor(control);
			}
		}

		return count;
	}

	/**
	 * Check if processByDistributor=true is set.
	 *
	 * @param control ELM Controls set
	 * @return 1 if 'processByDistributor=true', otherwise 0.
	 */
	private int countProcessByDistributor(final ControlsType control) {

		// A null entry inside the list counts as zero.
		if (control != null && control.isProcessByDistributor()) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Check if exactly one identifier of an addressee is enabled on AHV AVS, BVG LPP, FAK CAF, UVG LAA,
	 * UVGZ LAAC, KTG AMC, Tax Crossborder, Tax At Source, Statistic.
	 *
	 * @param customer ELM institution identification set
	 * @return true if exactly one 'id' is defined in the customer, otherwise false.
	 */
	public boolean isIdentifierUnique(CustomerIdentificationType customer) {

		// TAX and TUC domains accept a missing identification.
		if (customer == null && (getDomain().equals(DomainType.TAX.value()) || getDomain().equals(DomainType.TUC.value()))) {
			// A missing identification is accepted only for TAX and TUC; every other domain
			// rejects it on the next branch.
			return true;
		} else if (customer == null) {
			return false;
		}

		int domains = 0;

		domains += customer.getAHVAVS().size();
		domains += customer.getBVGLPP().size();
		domains += customer.getFAKCAF().size();
		domains += customer.getUVGLAA().size();
		domains += customer.getUVGZLAAC().size();
		domains += customer.getKTGAMC().size();
		domains += customer.getTaxCrossborder().size();
		domains += customer.getTaxAtSource().size();

		// Statistic is a single element rather than a list, so it contributes at most 1.
		if (customer.getStatistic() != null) {
			domains += 1;
		}


		// The branches are tried in order and the first match returns. For TAX, a count of 1 is
		// also accepted by the TUC branch below; for TUC, a count of 1 is accepted by the TAX
		// branch. Other domains need exactly 1.
		if (getDomain().equals(DomainType.TAX.value()) && domains == 0) {
			return true;
		} else if (!getDomain().equals(DomainType.TAX.value()) && domains == 1) {
			return true;
		} else if (getDomain().equals(DomainType.TUC.value()) && domains == 0) {
			return true;
		} else if (!getDomain().equals(DomainType.TUC.value()) && domains == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check if exactly one identifier of an addressee is enabled on AHV AVS,
	 * FAK CAF.
	 *
	 * @param customer ELM institution identification set
	 * @return true if exactly one 'id' is defined in the customer, otherwise
	 * false.
	 */
	private boolean isIdentifierUnique(final InstitutionsMonthTotalType customer) {

		// Month totals have no domain that accepts a missing identification.
		if (customer == null) {
			return false;
		}

		int domains = 0;

		domains += customer.getAHVAVS().size();
		domains += customer.getFAKCAF().size();

		return domains == 1;
	}

	/**
	 * Check if processByDistributor=true is set on ELM addressee set.
	 *
	 * @param addressees ELM Controls set
	 * @return true if 'processByDistributor=true', otherwise false.
	 */
	protected boolean isAddresseeSetProcessed(final ControlsType addressees) {

		// The argument is dereferenced without a null check, so callers must pass an existing
		// entry.
		return addressees.isProcessByDistributor();
	}

	/**
	 * Check if processByDistributor=true is set on ELM addressee set.
	 *
	 * @param addressees ELM Controls set
	 * @return true if 'processByDistributor=true', otherwise false.
	 */
	protected boolean isAddresseeSetProcessed(final ControlsMultiType addressees) {

		return addressees.isProcessByDistributor();
	}

	/**
	 * Check if the given ELM customer identification is addressed to this
	 * institution.
	 *
	 * @param customer customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	protected boolean isInstitutionAddressed(final BaseCustomerIdentificationMultiType customer) {

		// The comparison is case sensitive, unlike the canton and branch number comparisons.
		return getInstitutionId().equals(customer.getInsuranceID());
	}

	/**
	 * Check if the given ELM customer identification is addressed to this
	 * institution.
	 *
	 * @param customer customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	protected boolean isInstitutionAddressed(final BaseCustomerIdentificationMultiConsumerType customer) {

		return getInstitutionId().equals(customer.getInsuranceID());
	}

	/**
	 * Check if the given ELM customer identification is addressed to this
	 * institution.
	 *
	 * @param customer customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	protected boolean isTaxAddressed(TaxAtSourceCustomerIdentificationType customer) {

		// The canton code is compared to the configured id ignoring case.
		return getInstitutionId().equalsIgnoreCase(customer.getCantonID().value());
	}

	/**
	 * Check if the given ELM customer identification is addressed to this
	 * institution.
	 *
	 * @param customer customer identification selector
	 * @return true if customer identification is addressed, otherwise false.
	 */
	protected boolean isTaxAddressed(TaxAtSourceCustomerIdentificationConsumerType customer) {

		return getInstitutionId().equalsIgnoreCase(customer.getCantonID().value());
	}

	@Override
	public String getInstitutionId() {

		// The institution id is the configured id of this addressee.
		return getId();
	}

	public String getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}
}
