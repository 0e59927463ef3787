/*
 * Extends the inherited salary declaration service so that, after the parent stores a declaration,
 * the raw SOAP request is kept as the declaration's only Detail. It can later be read back by the
 * declaration's primary key. As the primary bean, it is the one chosen when a
 * SalaryDeclarationService is injected.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Detail;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.service.SalaryDeclarationServiceImpl;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.exception.ApplicationException;
import ch.telvaro.step.shared.exception.NotFoundException;

import javax.transaction.Transactional;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * Original Dorreno message gets saved to database
 */
@Service()
@Transactional
@Primary
public class DorrenoAdapterSalaryDeclarationServiceImpl extends SalaryDeclarationServiceImpl implements SalaryDeclarationService {



    @Override
    public int saveSalaryDeclaration(SalaryDeclarationIntegration salaryDeclaration,
                                     Integer requestId,
                                     String soapRequest) throws ApplicationException {
        // call parent implementation
        int pkId = super.saveSalaryDeclaration(salaryDeclaration, requestId, soapRequest);

        // get database bean
        Salarydeclaration sd = salaryDeclarationComponent.getSalarydeclaration(pkId);

        // save the incoming raw message
        Detail detail = new Detail();
        detail.setRawxml(soapRequest);
        detail.setRawresult("");
        // The detail is linked on both sides, but no save is called here. It is only added to the
        // loaded entity's collection inside the class-level transaction, and the result text
        // starts out empty.
        detail.setSalarydeclaration(sd);
        sd.getDetails().add(detail);
        return pkId;
    }


    @Override
    public String findSalaryDeclarationRequest(int salarydeclarationPkId) throws NotFoundException {
        Salarydeclaration sd = getSalaryDeclaration(salarydeclarationPkId);

        // Exactly one detail is expected. A declaration with no details, or with several (for
        // example two), raises NotFoundException instead of one being picked.
        if (sd.getDetails().size() == 1) {
            return sd.getDetails().iterator().next().getRawxml();
        } else {
            throw new NotFoundException();
        }

    }
}
