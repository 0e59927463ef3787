/*
 * Maps a salary declaration's stored company data to the ContractType and CompanyType exchange
 * objects, and builds company entities from them. readContractType copies the contract identifiers
 * and then reads the companies. When the declaration has no ElmCompany children, it falls back to
 * the company columns on the declaration itself; otherwise it splits the children by their
 * delegate flag. It finally appends the insurances decoded by the injected
 * ElmComplementTransformer. saveCompany and saveCompanyDelegate work in the other direction,
 * building unsaved ElmCompany entities linked to the declaration; they keep at most two
 * complementary name lines.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.ElmCompany;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.AddressType;
import ch.telvaro.step.shared.bi.integration.CompanyNameType;
import ch.telvaro.step.shared.elm.bi.integration.CompanyType;
import ch.telvaro.step.shared.elm.bi.integration.ContractType;
import ch.telvaro.step.shared.elm.bi.integration.OwnerType;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ElmContractTransformer {

    /**
     * Injected by Spring; used here only to decode the declaration's complements into insurances.
     */
    @Resource
    private ElmComplementTransformer elmComplementTransformer;


    public ContractType readContractType(Salarydeclaration sd) {

        ContractType contractType = new ContractType();

        contractType.setInstitutionID(sd.getInstitutionId());
        contractType.setCustomerIdentity(sd.getCustomerid());
        contractType.setContractIdentity(sd.getContractid());
        contractType.setPayrollUnit(sd.getPayrollunit());

        // The fallback path runs only when there are no company children; once any ElmCompany
        // exists, the declaration's own company columns are ignored.
        if (sd.getCompanies().isEmpty()) {
            contractType.setCompany(readCompanyType(sd));  // DEPRECATED loading
        } else {
            // If several non-delegate companies exist, the last one in iteration order overwrites
            // the earlier ones; the same applies to delegates. If no delegate exists, the delegate
            // stays unset.
            for (ElmCompany company : sd.getCompanies()) {
                if (company.isDelegate()) {
                    contractType.setDelegate(readCompanyType(company));
                } else {
                    contractType.setCompany(readCompanyType(company));
                }
            }
        }

        // Appends to the contract's existing insurance list rather than replacing it, and the list
        // can be empty if no complement matches.
        contractType.getInsurances().addAll(elmComplementTransformer.readInsurances(sd.getComplements()));

        return contractType;
    }


    /**
     * DEPRECATED loading from the company columns of the declaration itself.
     */
    @Deprecated
    private CompanyType readCompanyType(Salarydeclaration sd) {
        // A null city is taken to mean that no company was stored in the columns, so the
        // contract's company stays null.
        if (sd.getCompanycity() == null) return null;

        CompanyType companyType = new CompanyType();

        companyType.setName(new CompanyNameType());
        companyType.getName().setHRRCName(sd.getCompanyname());
        // Null lines are skipped, so if only the second complementary name is set it becomes the
        // first line of the list.
        if (sd.getCompanynamecl1() != null) companyType.getName().getComplementaryLine().add(sd.getCompanynamecl1());
        if (sd.getCompanynamecl2() != null) companyType.getName().getComplementaryLine().add(sd.getCompanynamecl2());

        companyType.setAddress(new AddressType());
        companyType.getAddress().setComplementaryLine(sd.getCompanyaddrcl1());
        companyType.getAddress().setStreet(sd.getCompanyaddrstreet());
        companyType.getAddress().setPostbox(sd.getCompanyaddrpostbox());
        companyType.getAddress().setLocality(sd.getCompanyaddrlocal());
        companyType.getAddress().setZIPCode(sd.getCompanyaddrzip());
        companyType.getAddress().setCity(sd.getCompanycity());
        companyType.getAddress().setCountry(sd.getCompanycountry());

        companyType.setUIDBFS(sd.getCompanyuidbfs());

        return companyType;
    }


    /**
     * Unlike the column-based reader, always returns a company, even when the city is null.
     */
    private CompanyType readCompanyType(ElmCompany company) {
        CompanyType companyType = new CompanyType();

        CompanyNameType companyNameType = new CompanyNameType();
        companyNameType.setHRRCName(company.getName());
        if (company.getComplementaryName1() != null)
            companyNameType.getComplementaryLine().add(company.getComplementaryName1());
        if (company.getComplementaryName2() != null)
            companyNameType.getComplementaryLine().add(company.getComplementaryName2());
        companyType.setName(companyNameType);

        // Creates an owner only when a last name exists; the first name is copied even if it is
        // null.
        if (company.getLastname() != null) {
            companyType.setOwner(new OwnerType());
            companyType.getOwner().setFirstname(company.getFirstname());
            companyType.getOwner().setLastnmae(company.getLastname());
        }

        AddressType addressType = new AddressType();
        addressType.setComplementaryLine(company.getComplementaryLine());
        addressType.setStreet(company.getStreet());
        addressType.setPostbox(company.getPostbox());
        addressType.setLocality(company.getLocality());
        addressType.setZIPCode(company.getZip());
        addressType.setCity(company.getCity());
        addressType.setCountry(company.getCountry());
        companyType.setAddress(addressType);

        companyType.setUIDBFS(company.getUidBFS());

        return companyType;
    }


    /**
     * Overrides the false delegate flag that saveCompany sets, so the entity is read back as the
     * contract's delegate.
     */
    public ElmCompany saveCompanyDelegate(Salarydeclaration sd, CompanyType companyType) {
        ElmCompany elmCompany = saveCompany(sd, companyType);
        elmCompany.setDelegate(true);
        return elmCompany;
    }


    /**
     * Dereferences the name and address without checks, so a CompanyType missing either one throws
     * NullPointerException.
     */
    public ElmCompany saveCompany(Salarydeclaration sd, CompanyType companyType) {
        ElmCompany company = new ElmCompany();
        company.setSalarydeclaration(sd);
        company.setDelegate(false);

        company.setName(companyType.getName().getHRRCName());
        // Keeps list entries 0 and 1 as the first and second complementary names. With three
        // lines, the third is dropped and is not returned when read back.
        if (!companyType.getName().getComplementaryLine().isEmpty())
            company.setComplementaryName1(companyType.getName().getComplementaryLine().get(0));
        if (companyType.getName().getComplementaryLine().size() > 1)
            company.setComplementaryName2(companyType.getName().getComplementaryLine().get(1));

        // The owner is optional; without one, the first and last name stay unset on the entity.
        if (companyType.getOwner() != null) {
            company.setFirstname(companyType.getOwner().getFirstname());
            company.setLastname(companyType.getOwner().getLastnmae());
        }

        company.setComplementaryLine(companyType.getAddress().getComplementaryLine());
        company.setStreet(companyType.getAddress().getStreet());
        company.setPostbox(companyType.getAddress().getPostbox());
        company.setLocality(companyType.getAddress().getLocality());
        company.setZip(companyType.getAddress().getZIPCode());
        company.setCity(companyType.getAddress().getCity());
        company.setCountry(companyType.getAddress().getCountry());

        company.setUidBFS(companyType.getUIDBFS());

        return company;
    }

}
