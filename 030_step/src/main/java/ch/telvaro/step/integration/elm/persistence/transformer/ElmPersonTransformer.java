/*
 * Converts person records in both directions between the stored Lobuperson entity and the
 * generated integration types. The read methods build PersonType, PersonsType or
 * GetResultPersonType from stored persons, and pass salaries, dialog messages and notifications to
 * the three injected transformers. The save methods create new Lobuperson objects tied to a salary
 * declaration, from either a full PersonType or a ComplementsPersonType. They pass the new person
 * to the salary transformer so its salaries can refer back to it. updatePerson instead changes
 * salaries that are already attached to an existing person. Enum fields are stored as their string
 * values and turned back into enums with fromValue.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.ElmNotification;
import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.Severity;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CantonAndEXType;
import ch.telvaro.step.shared.bi.integration.CivilStatusType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.NotificationType;
import ch.telvaro.step.shared.bi.integration.NotificationsType;
import ch.telvaro.step.shared.bi.integration.SexType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.ComplementsPersonType;
import ch.telvaro.step.shared.elm.bi.integration.GetResultPersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.PersonsType;
import ch.telvaro.step.shared.elm.bi.integration.ResidenceCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.WorkingTimeType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ElmPersonTransformer {

	/**
	 * Builds the salary list for PersonType on read and creates the Salary entities on save; the
	 * field name differs from its type name.
	 */
	@Resource
	private ElmSalaryTransformer elmSalaryPersonTransformer;

	@Resource
	private ElmDialogMessageTransformer elmDialogMessageTransformer;

	/**
	 * Converts each stored notification in readGetResultPersonNotificationTypes once its severity
	 * has been sorted.
	 */
	@Resource
	private ElmNotificationTransformer elmNotificationTransformer;

	public PersonsType readPersonsType(final List<Lobuperson> persons) {

		// An empty list gives null rather than an empty PersonsType, so callers must handle null;
		// savePersons does the reverse and returns an empty list for null input.
		if (persons.isEmpty()) {
			return null;
		}

		PersonsType personsType = new PersonsType();
		for (Lobuperson person : persons) {
			personsType.getPerson().add(readPersonType(person));
		}

		return personsType;
	}

	public PersonType readPersonType(final Lobuperson person) {
		PersonType personType = new PersonType();
		readPersonType(personType, person);
		return personType;
	}

	public GetResultPersonType readGetResultPersonType(final Lobuperson person) {
		GetResultPersonType getResultPersonType = new GetResultPersonType();
		getResultPersonType.setSVNumber(person.getSvnumber());
		getResultPersonType.setEmployeeNumber(person.getEmployeeumber());
		getResultPersonType.setLastname(person.getLastname());
		getResultPersonType.setFirstname(person.getFirstname());
		// The single sex character is turned into a string so it can be matched against the enum's
		// string values; a null sex is left empty.
		getResultPersonType.setSex(person.getSex() != null ? SexType.fromValue(String.valueOf(person.getSex()))
				: null);
		getResultPersonType.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(person.getDateofbirth()));
		getResultPersonType.setNationality(person.getNationality());
		// Unlike readPersonType, there is no fallback to the numeric civil status; a null civil
		// state code is left empty.
		getResultPersonType.setCivilStatus(person.getCivilState() != null ? CivilStatusType.fromValue(person
				.getCivilState()) : null);
		getResultPersonType
				.setCivilStatusValidAsOf(XMLUtils.getXMLGregorianCalendar(person.getCivilStateValidAsOf()));
		// Notifications go only into the result type, not into PersonType.
		readGetResultPersonNotificationTypes(person, getResultPersonType);
		return getResultPersonType;
	}

	private void readGetResultPersonNotificationTypes(final Lobuperson person,
			final GetResultPersonType getResultPersonType) {

		// A person with a null or empty notification collection gets neither an Info nor a Warning
		// block.
		if (null == person.getNotifications() || person.getNotifications().isEmpty()) {
			return;
		}

		List<NotificationType> infos = new ArrayList<NotificationType>();
		List<NotificationType> warnings = new ArrayList<NotificationType>();

		for (ElmNotification notification : person.getNotifications()) {
			// Notifications are split by severity; any severity other than INFO or WARNING is
			// dropped without error.
			switch (Severity.fromValue(notification.getSeverity())) {
				case INFO:
					infos.add(elmNotificationTransformer.readNotificationType(notification));
					break;
				case WARNING:
					warnings.add(elmNotificationTransformer.readNotificationType(notification));
					break;
				default:
					break;
			}
		}

		// The Info and Warning containers are created only when they have at least one entry, so
		// an empty list never produces an empty element.
		if (!infos.isEmpty()) {
			getResultPersonType.setInfo(new NotificationsType());
			getResultPersonType.getInfo().getNotification().addAll(infos);
		}

		if (!warnings.isEmpty()) {
			getResultPersonType.setWarning(new NotificationsType());
			getResultPersonType.getWarning().getNotification().addAll(warnings);
		}
	}

	private void readPersonType(final PersonType personType, final Lobuperson person) {

		// A null data source is read as DORRENO rather than left empty.
		personType.setDatasource(person.getDatasource() != null ? DataSource.fromValue(person.getDatasource()) : DataSource.DORRENO);
		personType.setPersonId(person.getId());
		personType.setSVNumber(person.getSvnumber());
		personType.setEmployeeNumber(person.getEmployeeumber());
		personType.setLastname(person.getLastname());
		personType.setFirstname(person.getFirstname());
		personType.setSex(person.getSex() != null ? SexType.fromValue(String.valueOf(person.getSex())) : null);
		personType.setDateOfBirth(XMLUtils.getXMLGregorianCalendar(person.getDateofbirth()));
		personType.setNationality(person.getNationality());

		// set civil status
		if (null != person.getCivilState()) {
			personType.setCivilStatus(CivilStatusType.fromValue(person.getCivilState()));
		} else {
			// The numeric civil status is used as an index into the enum's declaration order, so 0
			// selects the first declared constant. A value outside the range throws
			// ArrayIndexOutOfBoundsException. The civil state code takes precedence whenever it is
			// set.
			personType.setCivilStatus(null != person.getCivilstatus() ? CivilStatusType.values()[person
					.getCivilstatus()] : null);
		}

		personType.setCivilStatusValidAsOf(XMLUtils.getXMLGregorianCalendar(person.getCivilStateValidAsOf()));
		personType.setEmail(person.getEmail());
		personType.setPhone(person.getPhone());
		personType.setMobile(person.getMobile());
		personType
				.setResidenceCategory(person.getResidenceCategory() != null ? ResidenceCategoryType.fromValue(person
						.getResidenceCategory()) : null);
		personType.setLanguageCode(person.getLanguage() != null ? LanguageCodeType.fromValue(person.getLanguage())
				: null);
		personType.setEntryDate(XMLUtils.getXMLGregorianCalendar(person.getEntryDate()));
		personType.setWithdrawalDate(XMLUtils.getXMLGregorianCalendar(person.getLeavingdate()));

		// Working time is written only when an activity rate is present. Hours and lessons are
		// then both copied, even if one of them is null.
		if (person.getActivity() != null) {
			personType.setActivityRate(person.getActivity());
			personType.setSteadyWorkingTime(new WorkingTimeType());
			personType.getSteadyWorkingTime().setWeeklyHours(person.getWorkingHours());
			personType.getSteadyWorkingTime().setWeeklyLessons(person.getWorkingLessons());
		}

		// read address
		personType.setAddress(new AddressType());
		personType.getAddress().setComplementaryLine(person.getComplementaryline());
		personType.getAddress().setStreet(person.getStreet());
		personType.getAddress().setPostbox(person.getPostbox());
		personType.getAddress().setLocality(person.getLocality());
		personType.getAddress().setZIPCode(person.getZip());
		personType.getAddress().setCity(person.getCity());
		personType.getAddress().setCountry(person.getCountry());
		personType.getAddress()
				.setCanton(person.getCanton() != null ? CantonAndEXType.fromValue(person.getCanton()) : null);
		personType.getAddress().setMunicipalityID(person.getMunicipalityId());

		// The salary domain comes from the person's salary declaration, so a person with salaries
		// must be linked to a declaration.
		if (person.getSalaries() != null) {
			personType.setSalaries(elmSalaryPersonTransformer.readSalaryTypes(
					DomainType.fromValue(person.getSalarydeclaration().getDomain()), person.getSalaries()));
		}

		if (person.getDialogMessages() != null) {
			personType.getDialogMessageReplies().addAll(
					elmDialogMessageTransformer.readDialogMessageTypes(person.getDialogMessages()));
		}

	}

	/**
	 * The returned entities are new and are tied to sd and to their salaries; they are not stored
	 * by this method.
	 */
	public Collection<? extends Lobuperson> savePersons(final Salarydeclaration sd, final PersonsType personsType) {

		if (personsType == null) {
			return new ArrayList<Lobuperson>();
		}

		List<Lobuperson> persons = new ArrayList<Lobuperson>();
		for (PersonType personType : personsType.getPerson()) {
			persons.add(savePerson(sd, personType));
		}

		return persons;
	}

	public Lobuperson savePerson(final Salarydeclaration sd, final PersonType personType) {

		// Calls value() on datasource and sex, and reads the address, without null checks, so all
		// three must be set in the incoming PersonType. Civil status, residence category, language
		// and canton may be null.
		Lobuperson person = new Lobuperson();
		person.setSalarydeclaration(sd);
		person.setDatasource(personType.getDatasource().value());
		person.setSvnumber(personType.getSVNumber());
		person.setEmployeeumber(personType.getEmployeeNumber());
		person.setLastname(personType.getLastname());
		person.setFirstname(personType.getFirstname());
		// Only the first character of the sex value is stored; readPersonType turns it back into a
		// string and looks it up with fromValue.
		person.setSex(personType.getSex().value().charAt(0));
		person.setDateofbirth(XMLUtils.getLocalDate(personType.getDateOfBirth()));
		person.setNationality(personType.getNationality());
		person.setCivilState(null != personType.getCivilStatus() ? personType.getCivilStatus().value() : null);
		person.setCivilStateValidAsOf(XMLUtils.getLocalDate(personType.getCivilStatusValidAsOf()));
		person.setEmail(personType.getEmail());
		person.setPhone(personType.getPhone());
		person.setMobile(personType.getMobile());
		person.setResidenceCategory(personType.getResidenceCategory() != null ? personType
				.getResidenceCategory().value() : null);
		person.setLanguage(personType.getLanguageCode() != null ? personType.getLanguageCode().value() : null);

		// set address
		person.setComplementaryline(personType.getAddress().getComplementaryLine());
		person.setStreet(personType.getAddress().getStreet());
		person.setPostbox(personType.getAddress().getPostbox());
		person.setLocality(personType.getAddress().getLocality());
		person.setZip(personType.getAddress().getZIPCode());
		person.setCity(personType.getAddress().getCity());
		person.setCountry(personType.getAddress().getCountry());
		person.setCanton(personType.getAddress().getCanton() != null ? personType.getAddress().getCanton()
				.value() : null);
		person.setMunicipalityId(personType.getAddress().getMunicipalityID());

		person.setEntryDate(XMLUtils.getLocalDate(personType.getEntryDate()));
		person.setLeavingdate(XMLUtils.getLocalDate(personType.getWithdrawalDate()));

		if (personType.getSteadyWorkingTime() != null) {
			person.setWorkingHours(personType.getSteadyWorkingTime().getWeeklyHours());
			person.setWorkingLessons(personType.getSteadyWorkingTime().getWeeklyLessons());
		}

		person.setActivity(personType.getActivityRate());

		// The person is passed to the salary transformer before being returned, so each created
		// salary can refer to the same new person object.
		person.getSalaries().addAll(
				elmSalaryPersonTransformer.saveSalaries(sd, person, personType.getSalaries()));

		return person;
	}

	public Lobuperson savePerson(final Salarydeclaration sd, final ComplementsPersonType personType) {

		Lobuperson person = new Lobuperson();
		person.setSalarydeclaration(sd);
		person.setDatasource(personType.getDatasource().value());
		person.setSvnumber(personType.getSVNumber());
		person.setEmployeeumber(personType.getEmployeeNumber());
		person.setLastname(personType.getLastname());
		person.setFirstname(personType.getFirstname());
		// Unlike the PersonType overload, sex and address are optional here, and a missing address
		// leaves all address columns null.
		person.setSex(personType.getSex() != null ? Character.valueOf(personType.getSex().value().charAt(0))
				: null);
		person.setLanguage(personType.getLanguage() != null ? personType.getLanguage().value() : null);
		person.setDateofbirth(XMLUtils.getLocalDate(personType.getDateOfBirth()));
		person.setNationality(personType.getNationality());
		person.setCivilState(personType.getCivilStatus() != null ? personType.getCivilStatus().value() : null);
		person.setCivilStateValidAsOf(XMLUtils.getLocalDate(personType.getCivilStatusValidAsOf()));

		// set address
		if (personType.getAddress() != null) {
			person.setComplementaryline(personType.getAddress().getComplementaryLine());
			person.setStreet(personType.getAddress().getStreet());
			person.setPostbox(personType.getAddress().getPostbox());
			person.setLocality(personType.getAddress().getLocality());
			person.setZip(personType.getAddress().getZIPCode());
			person.setCity(personType.getAddress().getCity());
			person.setCountry(personType.getAddress().getCountry());
			person.setCanton(personType.getAddress().getCanton() != null ? personType.getAddress().getCanton()
					.value() : null);
			person.setMunicipalityId(personType.getAddress().getMunicipalityID());
		}

		person.setEntryDate(XMLUtils.getLocalDate(personType.getEntryDate()));
		person.setLeavingdate(XMLUtils.getLocalDate(personType.getWithdrawalDate()));

		// The single working rate is stored as weekly hours when hours are given, otherwise as
		// weekly lessons when lessons are given. Hours win if both are set. If neither is set, the
		// activity rate is not stored either.
		if (personType.getWorkingHours() != null) {
			person.setActivity(personType.getActivityRate());
			person.setWorkingHours(personType.getWorkingRate());
		} else if (personType.getWorkingLessons() != null) {
			person.setActivity(personType.getActivityRate());
			person.setWorkingLessons(personType.getWorkingRate());
		}

		person.getSalaries()
				.addAll(elmSalaryPersonTransformer.saveSalaries(sd, person, personType.getSalary()));

		return person;
	}

	/**
	 * Formats a short label as "<first> <last>, <employee number>, <SV number>"; any null part
	 * appears as the text "null".
	 */
	public String getString(PersonType personType) {
		return personType.getFirstname() + " " + personType.getLastname() + ", "
				+ personType.getEmployeeNumber() + ", " + personType.getSVNumber();
	}

	public void updatePerson(final Lobuperson lobuperson, final ComplementsPersonType person) throws Exception {

		// Only salaries in the AHV waive-of-pension-deduct category are changed. Each one is
		// matched against the incoming AHV salaries by exact from and until dates, and amount1 is
		// set to 1 for YES or 0 for NO. If several incoming entries match, the last one wins. Any
		// other answer throws an Exception naming the person.
		for (Salary salary : lobuperson.getSalaries()) {

			if (salary.getProductcategory().equals(
					SalaryCategory.AHV_WAIVE_PENSION_DEDUCT.getValue())) {
				for (AHVSalaryType ahvSalaryType : person.getSalary().getAHVSalaries()) {

					if (salary.getPeriodfrom().equals(
							XMLUtils.getLocalDate(ahvSalaryType.getPeriod().getFrom()))
							&& salary.getPerioduntil().equals(
									XMLUtils.getLocalDate(ahvSalaryType.getPeriod().getUntil()))) {

						switch (ahvSalaryType.getWaiveOfPensionDeduct()) {
							case YES:
								salary.setAmount1(BigDecimal.ONE);
								break;
							case NO:
								salary.setAmount1(BigDecimal.ZERO);
								break;
							default:
								throw new Exception(lobuperson.getFirstname() + " "
										+ lobuperson.getLastname()
										+ ": Waive of Pension Deduct is unknown!");
						}
					}
				}
			}
		}
	}

}
