package ch.telvaro.step.receiver.messages;

import java.util.Locale;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Repository;

/**
 * Receiver MessagesUtil Class.
 * 
 */
@Repository
public class ReceiverMessagesUtil {
	
	protected static final Logger LOG = LoggerFactory.getLogger(ReceiverMessagesUtil.class);
	
	@Resource
	private MessageSource messageSource;

	/**
	 * Build description text with the support contact details as message parameters.
	 * @return text
	 */
	public String createMakeContactDescription(Integer dorrenoID, Integer stepID, String locale) {
		
		// Any failure, including a null locale, is logged and turned into a null description
		// rather than thrown.
		try {
			// The two contact values fill the first two placeholders of the message text.
			Object[] params = {"Fachsupport Beispiel", "support@contact.example"};
			return createDescription(dorrenoID, stepID, locale, params);
		}
		catch (Exception e) {
			LOG.warn("Error in createMakeContactDescription.", e);
			return null;
		}
	}

	/**
	 * Build description text
	 * @return text
	 */
	protected String createDescription(Integer dorrenoID, Integer stepID, String locale, Object[] params) {
		try {
			// A positive stepID selects a combined key, e.g. dorrenoID 12 and stepID 3 give
			// "12-3"; null or zero uses the bare code "12".
			if(stepID != null && stepID > 0) {
				return messageSource.getMessage(dorrenoID + "-" +  stepID, params, new Locale(locale));
			}
			else {
				return messageSource.getMessage(String.valueOf(dorrenoID), params, new Locale(locale));
			}
		}
		catch(NoSuchMessageException e) {
			// An unknown key gives a fixed English fallback text instead of an error, so a caller
			// always gets text for a missing message.
			if(stepID != null && stepID > 0) {
				return "STEP Fault with Code " + dorrenoID + " (Internal Error: " + stepID + ")";
			} else {
				return "Dorreno Fault with Code " + dorrenoID;
			}
		}
	}

}
