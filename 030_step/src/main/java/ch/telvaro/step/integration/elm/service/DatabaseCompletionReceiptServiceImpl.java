/*
 * Stores and reads back the completion receipt of a salary declaration in the database. Saving
 * finds the completion row linked to the declaration ID and renders the completed declaration as a
 * PDF through the XSL transformer. The domain, the language and the gender counts go in as inputs,
 * and the resulting bytes are written into that row. Reading goes through the declaration entity
 * instead and returns the receipt of its first linked completion.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.xsl.CompletionXslTransformer;
import ch.telvaro.step.shared.bi.integration.LanguageCodeType;
import ch.telvaro.step.shared.elm.bi.CompletionReceiptService;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.exception.ApplicationException;
import ch.telvaro.step.shared.elm.jaxb.XMLUtils;
import ch.telvaro.step.shared.elm.persistence.model.Completion;
import ch.telvaro.step.shared.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.shared.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;

@Service
public class DatabaseCompletionReceiptServiceImpl implements CompletionReceiptService {

    protected static final Log LOG = LogFactory.getLog(DatabaseCompletionReceiptServiceImpl.class);

    @Resource
    private CompletionRepository completionRepository;

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;

    @Resource
    private CompletionXslTransformer completionTransformer;

    @Override
    public void saveCompletionReceipt(final SalaryDeclarationCompleted salaryDeclarationCompleted) {
        // The internal declaration ID is used as the primary key of the declaration row, narrowed
        // to int by intValue.
        int salarydeclarationPkId = salaryDeclarationCompleted.getSalaryDeclarationInternal().getSalaryDeclarationID().intValue();
        Completion completion = completionRepository.findBySalarydeclaration_Id(salarydeclarationPkId);
        // Without a completion row there is nowhere to store the receipt, so the save fails with
        // an unchecked ApplicationException.
        if(completion == null) {
            throw new ApplicationException("Completion for Salaydeclaration" + salarydeclarationPkId + " not found");
        }
        LanguageCodeType languageCode = salaryDeclarationCompleted.getCompletionResult().getLanguageCode();
        try {
            // Writes the completed declaration as XML to standard output. A marshalling error is
            // only printed, and the receipt is still built.
            XMLUtils.createMarshallerDefaultEncoding().marshal(salaryDeclarationCompleted, System.out);
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        String domain =salaryDeclarationCompleted.getSalaryDeclarationIntegration().getDomain().value();

        // The domain name, the PDF media type, the language and the gender-count params all go to
        // the transformer, and its output becomes the stored receipt.
        completion.setReceipt(completionTransformer.transform(domain, salaryDeclarationCompleted, MediaType.APPLICATION_PDF_VALUE, languageCode, createParams(completion.getSalarydeclaration())));
        completionRepository.save(completion);
        LOG.debug("Completion receipt saved");
    }

    /**
     * Passes the counts to the stylesheet as strings, e.g. 3 females and 5 males give
     * numberOfFemales=3 and numberOfMales=5.
     */
    private Map<String, String> createParams(Salarydeclaration sd){
        Map<String, String> params = new HashMap<>();

        params.put("numberOfFemales", String.valueOf(sd.getNumberOfFemales()));
        params.put("numberOfMales", String.valueOf(sd.getNumberOfMales()));
        return params;
    }

    @Override
    public byte[] findCompletionReceipt(final SalaryDeclarationCompleted salaryDeclarationCompleted) throws NotFoundException {
        Integer salarydeclarationPkId = salaryDeclarationCompleted.getSalaryDeclarationInternal().getSalaryDeclarationID().intValue();
        Optional<Salarydeclaration> sd = salarydeclarationRepository.findById(salarydeclarationPkId);
        if (sd.isPresent()) {
            Completion c;
            // Only the first completion in iteration order is used. A declaration with no
            // completion falls through to NotFoundException, as does an unknown ID.
            Iterator it = sd.get().getCompletion().iterator();
            if (it.hasNext()) {
                c = (Completion) it.next();
                return c.getReceipt();
            }
        }
        throw new NotFoundException("Receipt for " + salarydeclarationPkId + " not found");
    }
}
