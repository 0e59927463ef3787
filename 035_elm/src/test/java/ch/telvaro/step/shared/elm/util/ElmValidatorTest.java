/*
 * Builds one completed salary declaration and passes it through ElmValidator. marshall gives XML
 * text that validate accepts, and unmarshall turns that text back into an object with the same
 * declaration ID, language and message key. The same declaration without its contract makes
 * marshall return an empty string and validate throw MarshalException. completed() creates a new
 * object on each call, so removing the contract in one test does not touch the other.
 */
package ch.telvaro.step.shared.elm.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DistributorRequestType;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.DorrenoVersionType;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.bi.integration.OperationType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.Message;
import ch.telvaro.step.shared.elm.bi.integration.Messages;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;

import javax.xml.bind.MarshalException;

import org.junit.jupiter.api.Test;

/**
 * The completion export writes ElmValidator.marshall of a completed declaration; it must match the
 * internal schemas, and an invalid one must give no text.
 */
class ElmValidatorTest {

    @Test
    void completedDeclarationIsMarshalledValidAndReadBack() throws Exception {
        SalaryDeclarationCompleted completed = completed();

        String xml = ElmValidator.marshall(completed);

        // The whole XML is the failure message, so a failing run shows what was produced.
        assertTrue(xml.contains("SalaryDeclarationCompleted"), xml);
        // validate returns nothing, so the check is that it finishes without throwing.
        ElmValidator.validate(completed);
        // unmarshall returns a general object and the cast names the expected root. Another root
        // type would fail here with ClassCastException.
        SalaryDeclarationCompleted read = (SalaryDeclarationCompleted) ElmValidator.unmarshall(xml);
        assertEquals("4711", read.getSalaryDeclarationIntegration().getDeclarationID());
        assertEquals(LanguageCodeType.DE, read.getSalaryDeclarationIntegration().getDistributorRequest().getLanguageCode());
        // Shows that the message list survives the round trip as well as the declaration itself.
        assertEquals("pdf.title", read.getMessages().getMessage().get(0).getKey());
    }

    @Test
    void declarationWithoutRequiredContractIsRejected() {
        SalaryDeclarationCompleted completed = completed();
        // Only the contract is removed, so the failures below come from that one missing element.
        completed.getSalaryDeclarationIntegration().setContract(null);

        // marshall reports an invalid declaration as an empty string, not as an exception.
        assertEquals("", ElmValidator.marshall(completed));
        // validate throws on the same object where marshall returned an empty string, so a caller
        // can choose either behaviour.
        assertThrows(MarshalException.class, () -> ElmValidator.validate(completed));
    }

    private static SalaryDeclarationCompleted completed() {
        DorrenoVersionType version = new DorrenoVersionType();
        version.setVersion(5);
        version.setMinor(new BigDecimal("0"));
        DistributorRequestType request = new DistributorRequestType();
        request.setDistributorRequestID("D-1");
        request.setProducerRequestID("P-1");
        request.setConsumerResponseID("C-1");
        request.setLanguageCode(LanguageCodeType.DE);
        // Neither date is read back by the tests, so their exact values do not matter here.
        request.setTransmissionDate(XMLUtils.getXMLGregorianCalendar());
        request.setReceivingDate(XMLUtils.getXMLGregorianCalendar());
        request.setVersion(version);

        CompanyNameType name = new CompanyNameType();
        name.setHRRCName("Muster AG");
        AddressType address = new AddressType();
        address.setZIPCode("3000");
        address.setCity("Bern");
        CompanyType company = new CompanyType();
        company.setName(name);
        company.setAddress(address);
        ContractType contract = new ContractType();
        contract.setCompany(company);

        SalaryDeclarationIntegration declaration = new SalaryDeclarationIntegration();
        // Data source, request, operation, domain, period, ID and contract are all set, so the
        // first test gets a declaration that validates.
        declaration.setDataSource(DataSource.DORRENO);
        declaration.setDistributorRequest(request);
        declaration.setOperation(OperationType.DECLARE_SALARY);
        declaration.setDomain(DomainType.AHV);
        declaration.setAccountingPeriod(2024);
        declaration.setDeclarationID("4711");
        declaration.setContract(contract);

        Message message = new Message();
        message.setKey("pdf.title");
        message.setValue("Lohnmeldung");
        Messages messages = new Messages();
        messages.getMessage().add(message);

        SalaryDeclarationCompleted completed = new SalaryDeclarationCompleted();
        completed.setSalaryDeclarationIntegration(declaration);
        completed.setMessages(messages);
        return completed;
    }
}
