/*
 * Converts insurance entries to flat Complement rows and back; each row is keyed by a salary group
 * code and a category code. saveComplements maps each insurance's domain (UVG or BVG) to a salary
 * group. It then builds either one NONE row carrying the reason, or a name row, an optional UID
 * row and a valid-as-of row. All rows are linked to the given declaration but are not persisted
 * here. readInsurances reverses this by folding rows per group code into at most one UVG and one
 * BVG InsuranceType. The yyyy-MM-dd text written for the valid date is what LocalDate.parse reads
 * back, so the two formats must stay in step.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.Complement;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.InsuranceType;
import ch.telvaro.step.shared.util.RegexValidator;
import ch.telvaro.step.shared.util.XMLUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class ElmComplementTransformer {

    /**
     * Builds rows in the order of the input list, so an empty list yields an empty list. A domain
     * other than UVG or BVG throws IllegalArgumentException, and the rows already built for
     * earlier entries are lost with the local list.
     */
    public List<Complement> saveComplements(Salarydeclaration sd, List<InsuranceType> insurances) {
        List<Complement> complements = new ArrayList<>();
        for (InsuranceType insurance : insurances) {
            SalaryGroup salaryGroup;
            if (insurance.getDomain().equals(DomainType.UVG)) {
                salaryGroup = SalaryGroup.AHV_UVG;
            } else if (insurance.getDomain().equals(DomainType.BVG)) {
                salaryGroup = SalaryGroup.AHV_BVG;
            } else {
                throw new IllegalArgumentException("Should not happen!");
            }

            // An available insurance yields two or three rows; an unavailable one yields exactly
            // one NONE row.
            if (insurance.isAvailable()) {
                complements.addAll(saveInsurance(sd, salaryGroup, insurance));
            } else {
                complements.add(saveNonWithReason(sd, salaryGroup, insurance.getNoneWithReason()));
            }

        }
        return complements;
    }


    /**
     * Stores the reason as given. A null reason leaves a NONE row with null text, which
     * readInsurances will not turn back into an insurance unless a name row exists for the same
     * group.
     */
    private Complement saveNonWithReason(Salarydeclaration sd, SalaryGroup salaryGroup, String noneWithReason) {
        Complement complement = new Complement();
        complement.setSalarydeclaration(sd);
        complement.setGroupcode(salaryGroup.getValue());
        complement.setCategorycode(SalaryCategory.AHV_INSURANCE_NONE.getValue());
        complement.setCompletiontext(noneWithReason);
        return complement;
    }


    /**
     * Builds the rows in a fixed order: name first, then the optional UID, then the valid-as-of
     * date.
     */
    private List<Complement> saveInsurance(Salarydeclaration sd, SalaryGroup salaryGroup, InsuranceType insurance) {
        List<Complement> complements = new ArrayList<>();

        Complement name = new Complement();
        name.setSalarydeclaration(sd);
        name.setGroupcode(salaryGroup.getValue());
        name.setCategorycode(SalaryCategory.AHV_INSURANCE_NAME.getValue());
        name.setCompletiontext(insurance.getName());
        complements.add(name);

        // Writes a UID row only when the text has at least one non-whitespace character, so a null
        // or blank UID leaves no row at all.
        if (StringUtils.hasText(insurance.getUIDBFS())) {
            Complement uid = new Complement();
            uid.setSalarydeclaration(sd);
            uid.setGroupcode(salaryGroup.getValue());
            uid.setCategorycode(SalaryCategory.AHV_INSURANCE_UID.getValue());
            // A UID that fails RegexValidator.validateUID still produces a row, but with null
            // text, so reading it back gives a null UIDBFS.
            uid.setCompletiontext(RegexValidator.validateUID(insurance.getUIDBFS())
                    ? insurance.getUIDBFS() : null);
            complements.add(uid);
        }

        Complement valid = new Complement();
        valid.setSalarydeclaration(sd);
        valid.setGroupcode(salaryGroup.getValue());
        valid.setCategorycode(SalaryCategory.AHV_INSURANCE_VALID.getValue());
        // Converts the XML calendar to a LocalDate and formats it as four-digit year, two-digit
        // month and two-digit day. This matches the ISO form that LocalDate.parse expects in
        // readInsurances.
        valid.setCompletiontext(XMLUtils.getLocalDate(insurance.getValidAsOf())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        complements.add(valid);

        return complements;
    }


    /**
     * Skips rows whose group code is neither the UVG nor the BVG value. When a group has several
     * rows of the same category, the later row overwrites the earlier one.
     */
    public List<InsuranceType> readInsurances(List<Complement> complements) {
        InsuranceType uvgInsurance = new InsuranceType();
        InsuranceType bvgInsurance = new InsuranceType();

        for (Complement complement : complements) {
            if (complement.getGroupcode().equals(SalaryGroup.AHV_UVG.getValue())) {
                switch (SalaryCategory.fromValue(complement.getCategorycode())) {
                    case AHV_INSURANCE_NONE:
                        uvgInsurance.setNoneWithReason(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_NAME:
                        uvgInsurance.setName(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_UID:
                        uvgInsurance.setUIDBFS(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_VALID:
                        // Parses the yyyy-MM-dd text that saveInsurance wrote and converts it back
                        // to an XML calendar.
                        uvgInsurance.setValidAsOf(XMLUtils.getXMLGregorianCalendar(LocalDate.parse(complement.getCompletiontext())));
                        break;
                }
            } else if (complement.getGroupcode().equals(SalaryGroup.AHV_BVG.getValue())) {
                switch (SalaryCategory.fromValue(complement.getCategorycode())) {
                    case AHV_INSURANCE_NONE:
                        bvgInsurance.setNoneWithReason(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_NAME:
                        bvgInsurance.setName(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_UID:
                        bvgInsurance.setUIDBFS(complement.getCompletiontext());
                        break;
                    case AHV_INSURANCE_VALID:
                        bvgInsurance.setValidAsOf(XMLUtils.getXMLGregorianCalendar(LocalDate.parse(complement.getCompletiontext())));
                        break;
                }
            }
        }

        List<InsuranceType> insurances = new ArrayList<>();
        // Emits a group only if it has a name or a none-reason. The available flag is derived
        // purely from the name: rows UVG/NAME and UVG/VALID give one available UVG insurance,
        // while a lone UVG/NONE row gives one unavailable insurance. The result always lists UVG
        // before BVG, whatever the row order.
        if (uvgInsurance.getNoneWithReason() != null || uvgInsurance.getName() != null) {
            uvgInsurance.setDomain(DomainType.UVG);
            uvgInsurance.setAvailable(uvgInsurance.getName() != null);
            insurances.add(uvgInsurance);
        }
        if (bvgInsurance.getNoneWithReason() != null || bvgInsurance.getName() != null) {
            bvgInsurance.setDomain(DomainType.BVG);
            bvgInsurance.setAvailable(bvgInsurance.getName() != null);
            insurances.add(bvgInsurance);
        }
        return insurances;
    }

}
