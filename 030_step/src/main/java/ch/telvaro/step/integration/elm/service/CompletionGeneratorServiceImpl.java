/*
 * Fills an AccessInformationType from independent sources: IDGenerator for key and password, the
 * current time plus the configured validity for the expiry, and SettingService for the URL.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionGeneratorService;
import ch.telvaro.step.integration.elm.properties.CompletionProperties;
import ch.telvaro.step.shared.DefaultSettings;
import ch.telvaro.step.shared.IDGenerator;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.DayOfWeek;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Creates the credentials of a new completion: a generated key and password, the expiry after
 * step.integration.elm.completion.validity_hours (weekend hours not counted when
 * validity_skip_weekends is set) and the completion URL of the global setting completion_url.
 */
@Service
public class CompletionGeneratorServiceImpl implements CompletionGeneratorService {

	@Resource
	private CompletionProperties completionProperties;

	@Resource
	private SettingService settingService;

	@Override
	public AccessInformationType getAccessInformation(SalaryDeclarationIntegration salaryDeclaration) {
		AccessInformationType accessInformation = new AccessInformationType();
		accessInformation.setKey(IDGenerator.getInstance().getNextId());
		// The password is the next long id in lower-case hex, e.g. 255 gives ff.
		accessInformation.setPassword(Long.toHexString(IDGenerator.getInstance().getNextLongId()));
		accessInformation.setExpiryDate(XMLUtils.getXMLGregorianCalendar(getExpiryDate()));
		accessInformation.setCompletionURL(
				settingService.getString(DefaultSettings.STEP_ELM_COMPLETION_URL.getIdentifier()));
		return accessInformation;
	}

	/**
	 * Adds one hour per validity hour; with weekend skipping, each step that lands on Saturday or
	 * Sunday is pushed on hour by hour until it reaches Monday. Example: 2 hours from Friday 23:30
	 * gives Saturday 00:30, moved on to Monday 00:30, then Monday 01:30. Zero validity returns
	 * now.
	 */
	private LocalDateTime getExpiryDate() {
		// Uses the local time of the system default time zone.
		LocalDateTime expiry = LocalDateTime.now();
		for (int hour = 0; hour < completionProperties.getValidity_hours(); hour++) {
			expiry = expiry.plusHours(1);
			while (completionProperties.isValidity_skip_weekends() && isWeekend(expiry)) {
				expiry = expiry.plusHours(1);
			}
		}
		return expiry;
	}

	private boolean isWeekend(LocalDateTime dateTime) {
		return dateTime.getDayOfWeek() == DayOfWeek.SATURDAY || dateTime.getDayOfWeek() == DayOfWeek.SUNDAY;
	}
}
