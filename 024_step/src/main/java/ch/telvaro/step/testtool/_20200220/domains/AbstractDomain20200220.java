/*
 * Serves as the base for per-domain salary declaration handlers. Each subclass registers itself
 * with Domain20200220Strategy after injection and supplies accessors for its own branch of the
 * responses. From the original declare request and response, this class builds the follow-up
 * get-result and reply-dialog requests. It also evaluates success variants and answers dialog
 * questions in place with fixed sample values. A typical flow is: send the declaration, check
 * hasSuccess and isDialog, then call getGetResultFromDeclareSalary or getReplyDialogType.
 */
package ch.telvaro.step.testtool._20200220.domains;

import ch.telvaro.step.testtool.TestSetting;
import ch.dorreno.schema.common._20200220.common.CredentialsType;
import ch.dorreno.schema.common._20200220.common.DialogMessageType;
import ch.dorreno.schema.common._20200220.common.DialogMessagesType;
import ch.dorreno.schema.common._20200220.common.ParagraphType;
import ch.dorreno.schema.common._20200220.common.PreviousType;
import ch.dorreno.schema.common._20200220.common.UserAgentType;
import ch.dorreno.schema.common._20200220.common.YesNoUnknownType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.DeclareSalaryConsumerType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.GetResultFromDeclareSalaryConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReducedJobStateType;
import ch.dorreno.schema.sd._20200220.salarydeclarationconsumercontainer.ReplyDialogConsumerResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.DomainIdentificationType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.GetResultFromDeclareSalaryType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.ReplyDialogType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.SuccessResponseType;
import ch.dorreno.schema.sd._20200220.salarydeclarationcontainer.TaxStateSuccessType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.GregorianCalendar;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base implementation for all domains for SalaryDeclarationV2.
 *
 */
public abstract class AbstractDomain20200220 {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractDomain20200220.class);

    @Resource
    private Domain20200220Strategy domain20200220Strategy;


    @PostConstruct
    public void register() {
        // Called once per bean after injection, so every concrete domain becomes known to the
        // strategy without explicit wiring.
        this.domain20200220Strategy.register(this);
    }

    public abstract String getDomain();

    public abstract void replace(final TestSetting setting, DeclareSalaryConsumerType request);

    public abstract boolean hasSuccess(final DeclareSalaryConsumerResponseType response);

    public abstract boolean isDialog(final DeclareSalaryConsumerResponseType response);

    public abstract boolean hasResult(GetResultFromDeclareSalaryConsumerResponseType resultFromDeclareSalaryConsumer);

    public abstract boolean isDialogSuccess(GetDialogConsumerResponseType dialogResponse);

    public abstract boolean isDialogSuccess(ReplyDialogConsumerResponseType dialogResponse);

    public abstract DialogMessagesType getDialogMessages(GetDialogConsumerResponseType dialogResponse);

    public abstract DialogMessagesType getDialogMessages(ReplyDialogConsumerResponseType dialogResponse);

    public abstract DomainIdentificationType buildDomainIdentification(DeclareSalaryConsumerType request,
                                                                       DeclareSalaryConsumerResponseType response);

    public abstract void logUserAgent(ReducedJobStateType jobState);

    public GetResultFromDeclareSalaryType getGetResultFromDeclareSalary(DeclareSalaryConsumerType request,
                                                                        DeclareSalaryConsumerResponseType response) {
        GetResultFromDeclareSalaryType getResult = new GetResultFromDeclareSalaryType();
        // Reuses the request context of the original declaration, so the follow-up request refers
        // to the same declaration.
        getResult.setRequestContext(request.getDeclareSalary().getRequestContext());
        // Delegates to the subclass, which combines institution identifiers from the request with
        // credentials from the declare response.
        getResult.setDomain(buildDomainIdentification(request, response));
        return getResult;
    }

    public ReplyDialogType getReplyDialogType(DeclareSalaryConsumerType request,
                                              DeclareSalaryConsumerResponseType response,
                                              GetDialogConsumerResponseType dialogResponse) {
        ReplyDialogType replyDialog = new ReplyDialogType();
        replyDialog.setRequestContext(request.getDeclareSalary().getRequestContext());
        replyDialog.setDomain(buildDomainIdentification(request, response));
        // The messages from the get-dialog response are filled with answers in place, and that
        // same object is attached to the reply.
        replyDialog.setDialogMessages(replyDialog(getDialogMessages(dialogResponse)));
        return replyDialog;
    }

    /**
     * Returns true for any non-null success, whichever variants it holds. Several variants can be
     * present, and each present one is logged.
     */
    protected boolean hasSuccess(final SuccessResponseType success) {
        if (success == null) {
            LOG.info("... No Success! Process is stopped!");
            return false;
        }

        if (success.getResult() != null) {
            LOG.info("... Success with Credentials (Result)");
        }

        if (success.getCompletionAndResult() != null) {
            LOG.info("... Success with Completion Credentials (Completion)");
            // Builds "url?key=k&password=p" from the completion URL and credentials; for url "u",
            // key "k" and password "p" it logs "u?key=k&password=p". String.concat throws on a
            // null argument, so the URL, key and password must all be set.
            LOG.info(success.getCompletionAndResult().getCompletion().getUrl().
                    concat("?key=").concat(success.getCompletionAndResult().getCredentials().getKey()).
                    concat("&password=").concat(success.getCompletionAndResult().getCredentials().getPassword()));
        }

        if (success.getDialogAndResult() != null) {
            LOG.info("... Success with Dialog Credentials (Dialog)");
        }

        return true;
    }

    /**
     * Mirrors the SuccessResponseType overload with the same checks and logging, for domains whose
     * state is a TaxStateSuccessType.
     */
    protected boolean hasSuccess(final TaxStateSuccessType success) {
        if (success == null) {
            LOG.info("... No Success! Process is stopped!");
            return false;
        }

        if (success.getResult() != null) {
            LOG.info("... Success with Credentials (Result)");
        }

        if (success.getCompletionAndResult() != null) {
            LOG.info("... Success with Completion Credentials (Completion)");
            LOG.info(success.getCompletionAndResult().getCompletion().getUrl().
                    concat("?key=").concat(success.getCompletionAndResult().getCredentials().getKey()).
                    concat("&password=").concat(success.getCompletionAndResult().getCredentials().getPassword()));
        }

        if (success.getDialogAndResult() != null) {
            LOG.info("... Success with Dialog Credentials (Dialog)");
        }

        return true;
    }

    protected boolean isDialog(final SuccessResponseType success) {
        // Null-safe: a missing success is simply not a dialog.
        return success != null && success.getDialogAndResult() != null;
    }

    protected boolean isDialog(final TaxStateSuccessType success) {
        return success != null && success.getDialogAndResult() != null;
    }

    protected CredentialsType getCredentials(final SuccessResponseType success) {
        // The variants are tried in the order result, completion-and-result, dialog-and-result,
        // and the first present one supplies the credentials. success itself must not be null.
        // When no variant is present, an IllegalArgumentException is thrown.
        if (success.getResult() != null) {
            return success.getResult().getCredentials();
        }
        if (success.getCompletionAndResult() != null) {
            return success.getCompletionAndResult().getCredentials();
        }
        if (success.getDialogAndResult() != null) {
            return success.getDialogAndResult().getCredentials();
        }
        throw new IllegalArgumentException("No credentials found!");
    }

    protected CredentialsType getCredentials(final TaxStateSuccessType success) {
        if (success.getResult() != null) {
            return success.getResult().getCredentials();
        }
        if (success.getCompletionAndResult() != null) {
            return success.getCompletionAndResult().getCredentials();
        }
        if (success.getDialogAndResult() != null) {
            return success.getDialogAndResult().getCredentials();
        }
        throw new IllegalArgumentException("No credentials found!");
    }

    /**
     * Changes the given messages in place and returns the same object, and null input returns
     * null.
     */
    public DialogMessagesType replyDialog(DialogMessagesType dialogMessages) {
        if (dialogMessages == null) {
            return null;
        }

        for (DialogMessageType message : dialogMessages.getDialogMessage()) {
            // Each message gets a new Previous element whose response story id is the message's
            // own story id, linking the answer to the question.
            message.setPrevious(new PreviousType());
            message.getPrevious().setResponseStoryID(message.getStoryID());
            for (ParagraphType paragraph : message.getParagraph()) { // NOSONAR
                // Paragraphs without an answer are left untouched. Each answer type that is
                // present gets a fixed value, and if several are present, all of them are filled.
                if (paragraph.getAnswer() != null) {
                    if (paragraph.getAnswer().getAmount() != null) {
                        // setScale(2) on TEN gives 10.00. No rounding is needed, so this cannot
                        // throw.
                        paragraph.getAnswer().getAmount().setValue(BigDecimal.TEN.setScale(2));
                    }
                    if (paragraph.getAnswer().getBoolean() != null) {
                        paragraph.getAnswer().getBoolean().setValue(true);
                    }
                    if (paragraph.getAnswer().getDate() != null) {
                        // Date and date-time answers both receive the full current local date and
                        // time.
                        paragraph.getAnswer().getDate().setValue(xmlGregorianCalendar(LocalDateTime.now()));
                    }
                    if (paragraph.getAnswer().getDateTime() != null) {
                        paragraph.getAnswer().getDateTime().setValue(xmlGregorianCalendar(LocalDateTime.now()));
                    }
                    if (paragraph.getAnswer().getDouble() != null) {
                        paragraph.getAnswer().getDouble().setValue(2.0);
                    }
                    if (paragraph.getAnswer().getInteger() != null) {
                        paragraph.getAnswer().getInteger().setValue(BigInteger.TEN);
                    }
                    if (paragraph.getAnswer().getString() != null) {
                        paragraph.getAnswer().getString().setValue("Lorem dolor sit amet!");
                    }
                    if (paragraph.getAnswer().getYesNoUnknown() != null) {
                        paragraph.getAnswer().getYesNoUnknown().setValue(YesNoUnknownType.NO);
                    }
                }
            }
        }

        return dialogMessages;
    }

    protected void logUserAgentType(UserAgentType userAgent) {
        // userAgent must not be null; the version, producer and name are logged as they are, even
        // when null.
        LOG.info("... from UserAgent Version: {} (Producer={},Name={})",
                userAgent.getVersion(), userAgent.getProducer(), userAgent.getName());
    }

    private static XMLGregorianCalendar xmlGregorianCalendar(LocalDateTime localDateTime) {
        try {
            // The local date-time is placed in the system default zone, so the resulting calendar
            // carries that zone's current offset.
            GregorianCalendar gregorianCalendar =
                    GregorianCalendar.from(localDateTime.atZone(ZoneId.systemDefault()));
            // A new DatatypeFactory is made on each call. Any failure, such as a
            // DatatypeConfigurationException, is turned into an unchecked RuntimeException.
            return DatatypeFactory.newInstance()
                    .newXMLGregorianCalendar(gregorianCalendar);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }
}
