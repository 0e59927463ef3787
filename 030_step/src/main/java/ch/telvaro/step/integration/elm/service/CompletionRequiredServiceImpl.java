/*
 * Decides whether a salary declaration must go through completion, using a per-domain map of
 * boolean flags from the completion properties. Three facts are taken from the declaration first:
 * whether it has an incomplete-declaration part, whether its distributor request version equals
 * 20130514, and whether it is ema. The flags for the declaration's domain are then checked against
 * these facts. Domains other than UVG, UVGZ, KTG, BVG, AHV and FAK always give false.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionRequiredService;
import ch.telvaro.step.integration.elm.properties.CompletionProperties;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.PersonType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.util.ElmUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CompletionRequiredServiceImpl implements CompletionRequiredService {

	@Resource
	private CompletionProperties completionProperties;

	@Override
	public boolean completionRequired(SalaryDeclarationIntegration salarydeclaration) {
		DomainType domain = salarydeclaration.getDomain();

		boolean incomplete = (salarydeclaration.getIncompleteDeclaration() != null);
		// The version is read from the distributor request. Only an exact match on this value sets
		// elm4, which enables the "required_20130514" flag.
		boolean elm4 = (ElmUtil.getVersion(salarydeclaration.getDistributorRequest()).getVersion() == 20130514);
		boolean ema = isEma(salarydeclaration);

		boolean completionRequired = false;
		// Each case passes that domain's own flag map. The switch has no shared lookup, so a new
		// domain needs its own case here and in the properties.
		switch (domain) {
		case UVG:
			completionRequired = completionRequiredDomain(completionProperties.getUvg(), incomplete, ema, elm4);
			break;
		case UVGZ:
			completionRequired = completionRequiredDomain(completionProperties.getUvgz(), incomplete, ema, elm4);
			break;
		case KTG:
			completionRequired = completionRequiredDomain(completionProperties.getKtg(), incomplete, ema, elm4);
			break;
		case BVG:
			completionRequired = completionRequiredDomain(completionProperties.getBvg(), incomplete, ema, elm4);
			break;
		case AHV:
			completionRequired = completionRequiredDomain(completionProperties.getAhv(), incomplete, ema, elm4);
			break;
		case FAK:
			completionRequired = completionRequiredDomain(completionProperties.getFak(), incomplete, ema, elm4);
			break;
		default:
			break;
		}
		return completionRequired;
	}

	/**
	 * Flags are checked in a fixed order, and the first decisive flag wins. A missing key gives
	 * null, matches neither TRUE nor FALSE, and falls through. Example: ema=true with
	 * {required_ema=false, required=true} returns false, because the ema rule runs first. Example:
	 * ema=false, incomplete=true with {required=false, required_incomplete=true} returns true.
	 */
	private boolean completionRequiredDomain(Map<String, Boolean> map, boolean incomplete, boolean ema, boolean elm4) {
		if (ema && Boolean.TRUE.equals(map.get("required_ema"))) {
			return true;
		}
		if (ema && Boolean.FALSE.equals(map.get("required_ema"))) {
			return false;
		}
		if (Boolean.TRUE.equals(map.get("required"))) {
			return true;
		}
		if (incomplete && Boolean.TRUE.equals(map.get("required_incomplete"))) {
			return true;
		}
		if (elm4 && Boolean.TRUE.equals(map.get("required_20130514"))) {
			return true;
		}
		return false;
	}

	/**
	 * Ema is decided by whether the first salary of the first person, for the domain's salary
	 * type, has a declaration category. Only BVG returns false for a missing or empty person list;
	 * every other domain not listed returns false.
	 */
	private boolean isEma(SalaryDeclarationIntegration salarydeclaration) {
		switch (salarydeclaration.getDomain()) {
		case AHV:
			return ((AHVSalaryType) salarydeclaration.getPersons().getPerson().get(0).getSalaries().getAHVSalaries().get(0)).getDeclarationCategory() != null;
		case BVG:
			if (salarydeclaration.getPersons() == null || salarydeclaration.getPersons().getPerson().isEmpty()) {
				return false;
			}
			return ((BVGSalaryType) salarydeclaration.getPersons().getPerson().get(0).getSalaries().getBVGSalaries().get(0)).getDeclarationCategory() != null;
		case FAK:
			return ((FAKSalaryType) salarydeclaration.getPersons().getPerson().get(0).getSalaries().getFAKSalaries().get(0)).getDeclarationCategory() != null;
		default:
			return false;
		}
	}

}
