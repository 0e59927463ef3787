package ch.telvaro.step.receiver.elm4.addressee;

import ch.dorreno.schema.sd._20130514.salarydeclaration.CustomerIdentificationType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.AddresseeType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ControlsMultiType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.ControlsType;
import ch.dorreno.schema.sd._20130514.salarydeclarationcontainer.DomainIdentificationType;
import ch.telvaro.step.shared.Notification;
import ch.telvaro.step.shared.bi.integration.DomainType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base {@link Addressee} with the addressing checks shared by the institution
 * specific addressees.
 * 
 */
public abstract class AbstractInstitutionAddressee implements Addressee {

	private static final Logger LOG = LoggerFactory
			.getLogger(AbstractInstitutionAddressee.class);

	private String id;

	private boolean enabled;

	/**
	 * The checks run in a fixed order, and the first one that fails decides which notification is
	 * logged. The uniqueness checks come before the identity checks because the subclasses read
	 * only the first list entry.
	 */
	@Override
	public boolean isAddressed(DeclareSalaryConsumerType request) {

		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		// The distributor context must name exactly one institution. The TAX domain is the
		// exception: there it must name none, or the element may be missing entirely.
		if (!isIdentifierUnique(request.getDistributorRequestContext()
				.getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_DOMAIN_NOT_SUPPORTED.toString());
			return false;
		}

		// Exactly one addressee control in the whole job may carry ProcessByDistributor. Zero such
		// controls fails, and so do two.
		if (!isProcessedUnique(request.getDeclareSalary().getJob()
				.getAddressees())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		// Check the company's institutions
		if (!isIdentifierUnique(request.getDeclareSalary()
				.getSalaryDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isCustomerIdentified(request.getDistributorRequestContext()
				.getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		// This calls the subclass hook on the addressee controls. It is a different method from
		// this one, which takes the whole request.
		if (!isAddressed(request.getDeclareSalary().getJob().getAddressees())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		// Inclusion of company
		if (!isCustomerIdentified(request.getDeclareSalary()
				.getSalaryDeclaration().getCompany().getInstitutions())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	@Override
	public boolean isAddressed(GetResultFromDeclareSalaryConsumerType request) {

		// A request for results is checked only for whether this addressee is enabled and whether
		// the domain identification matches.
		if (!isEnabled()) {
			LOG.warn(Notification.ERROR_3800_ADDRESSING_ERROR.toString());
			return false;
		}

		if (!isDomainIdentified(request.getGetResultFromDeclareSalary()
				.getDomain())) {
			LOG.warn(Notification.ERROR_3001_NOT_ADDRESSED.toString());
			return false;
		}

		return true;
	}

	protected abstract boolean isCustomerIdentified(
			CustomerIdentificationType identification);

	protected abstract boolean isDomainIdentified(DomainIdentificationType domain);

	protected abstract boolean isAddressed(AddresseeType addressee);

	/**
	 * Checks if the distributor indicates that there is really one domain where
	 * the receiver should process the request.
	 * 
	 * @param addressees
	 * @return true if only one addressee is indicated by the ProcessByDistributor
	 *         values
	 */
	public boolean isProcessedUnique(AddresseeType addressees) {
		// All nine addressee lists are counted. For example, one Tax control plus one AHVAVS
		// control marked for processing gives 2, so the check fails.
		int domains = 0;
		domains += countProcessByDistributor(addressees.getAHVAVS());
		domains += countProcessByDistributor(addressees.getStatistic());
		domains += countProcessByDistributor(addressees.getBVGLPP());
		domains += countProcessByDistributor(addressees.getFAKCAF());
		domains += countProcessByDistributor(addressees.getKTGAMC());
		domains += countProcessByDistributor(addressees.getTaxAtSource());
		domains += countProcessByDistributor(addressees.getTax());
		domains += countProcessByDistributor(addressees.getUVGLAA());
		domains += countProcessByDistributor(addressees.getUVGZLAAC());
		return domains == 1;

	}

	private int countProcessByDistributor(List<ControlsMultiType> controls) {
		int count = 0;
		// A missing list counts as zero rather than throwing an exception.
		if (controls != null) {
			for (ControlsType control : controls) {
				count += countProcessByDistributor(control);
			}
		}
		return count;
	}

	private int countProcessByDistributor(ControlsType control) {
		if (control != null && control.isProcessByDistributor()) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Checks if the request indicates that there is really one domain. This
	 * indication is provided by the customer identification elements.
	 * 
	 * @param identification
	 * @return true if only one domain specific CustomerIdentification object is
	 *         available.
	 */
	public boolean isIdentifierUnique(CustomerIdentificationType identification) {

		// TAX4 service does not require any CustomerIdentificationType
		// elements!
		if (identification == null && getDomain().equals(DomainType.TAX.value())) {
			return true;
		} else if (identification == null) {
			return false;
		}

		// The Tax list is not counted here, so a TAX request normally has a count of 0.
		int domains = 0;
		domains += identification.getAHVAVS().size();
		domains += identification.getBVGLPP().size();
		domains += identification.getFAKCAF().size();
		domains += identification.getUVGLAA().size();
		domains += identification.getUVGZLAAC().size();
		domains += identification.getKTGAMC().size();
		domains += identification.getTaxAtSource().size();

		// TAX4 service does not require any CustomerIdentificationType
		// elements!
		if (getDomain().equals(DomainType.TAX.value()) && domains == 0) {
			return true;
		} else if (!getDomain().equals(DomainType.TAX.value()) && domains == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if the sender wants the recipient to process the message.
	 * 
	 * @param control
	 * @return true if the sender wants the recipient to process the message.
	 */
	protected boolean isAddresseeSetProcessed(ControlsType control) {
		// A null control throws a NullPointerException here, unlike the null-tolerant counter
		// above.
		return control.isProcessByDistributor();
	}

	/**
	 * Checks if the sender wants the recipient to process the message.
	 * 
	 * @param control
	 * @return true if the sender wants the recipient to process the message.
	 */
	protected boolean isAddresseeSetProcessed(ControlsMultiType control) {
		return control.isProcessByDistributor();
	}

	@Override
	public String getInstitutionId() {
		return getId();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
