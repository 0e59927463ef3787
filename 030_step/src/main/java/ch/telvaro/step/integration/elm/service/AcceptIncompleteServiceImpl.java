package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.AcceptIncompleteService;
import ch.telvaro.step.integration.elm.properties.IncompleteProperties;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Service to be used to accept incomplete declarations.
 * The service checks against all properties to return true or false.
 *
 */
@Service
public class AcceptIncompleteServiceImpl implements AcceptIncompleteService {

	@Resource
	private IncompleteProperties incompleteProperties;

	@Override
	public boolean acceptIncomplete(SalaryDeclarationIntegration salarydeclaration) {
		// A declaration that is not marked incomplete is always accepted.
		if (salarydeclaration.getIncompleteDeclaration() == null) {
			return true;
		}

		boolean acceptIncomplete = false;
		// Domains without an entry here accept incomplete declarations unconditionally.
		switch (salarydeclaration.getDomain()) {
		case UVG:
			acceptIncomplete = acceptIncomplete(this.incompleteProperties.getUvg());
			break;
		case UVGZ:
			acceptIncomplete = acceptIncomplete(this.incompleteProperties.getUvgz());
			break;
		case KTG:
			acceptIncomplete = acceptIncomplete(this.incompleteProperties.getKtg());
			break;
		case BVG:
			acceptIncomplete = acceptIncomplete(this.incompleteProperties.getBvg());
			break;

		default:
			acceptIncomplete = true;
			break;
		}
		return acceptIncomplete;
	}

	/**
	 * Checks against the incoming property map.
	 *
	 * @param map The property map with entries.
	 * @return true if the "accepted" flag is set.
	 */
	private boolean acceptIncomplete(final Map<String, Boolean> map) {
		// A missing or null "accepted" entry counts as false.
		return (Boolean.TRUE.equals(map.get("accepted")));
	}

}
