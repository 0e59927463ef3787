/*
 * Converts salary data in both directions between the declaration's per-domain salary lists
 * (SalariesType) and the Salary, SalaryKPV and SalaryBVG entity rows tied to a Salarydeclaration
 * and a Lobuperson. saveSalaries sends each non-null domain list to its save method and gathers
 * every row built into one flat list. readSalaryTypes takes rows of a single DomainType and
 * rebuilds the matching list inside a new SalariesType. Generic Salary rows carry their meaning in
 * productgroup, productcategory, amount1 and declarationcategory, so each save method's encoding
 * must match the parsing in its read counterpart.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.SalaryBVG;
import ch.telvaro.step.integration.elm.persistence.model.SalaryBVGEntry;
import ch.telvaro.step.integration.elm.persistence.model.SalaryKPV;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.bi.integration.CantonAddressType;
import ch.telvaro.step.shared.bi.integration.DataSource;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.bi.integration.EmptyType;
import ch.telvaro.step.shared.bi.integration.TimePeriodType;
import ch.telvaro.step.shared.bi.integration.YesNoUnknownType;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.SalaryGroup;
import ch.telvaro.step.shared.elm.bi.integration.AHVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.BVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryDetailBaseType;
import ch.telvaro.step.shared.elm.bi.integration.DeclarationCategoryType;
import ch.telvaro.step.shared.elm.bi.integration.FAKSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.KPVSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.KTGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.ReasonType;
import ch.telvaro.step.shared.elm.bi.integration.SalariesType;
import ch.telvaro.step.shared.elm.bi.integration.TACSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TASSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TAXSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.TUCSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.UVGSalaryType;
import ch.telvaro.step.shared.elm.bi.integration.UVGZSalaryType;
import ch.telvaro.step.shared.util.XMLUtils;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Has no fields; each method works only on its arguments, so no state is kept between calls.
 */
@Component
public class
ElmSalaryTransformer {

    /**
     * Only builds entity objects and links them to sd and person; nothing in this class writes
     * them to a store. Rows come back grouped by domain in the fixed order of the checks below.
     */
    public Collection<Salary> saveSalaries(Salarydeclaration sd, Lobuperson person, SalariesType salaries) {

        // A null SalariesType gives an empty mutable list rather than null, so callers can addAll
        // the result without a check.
        if (salaries == null) return new ArrayList<>();

        var salaryPersons = new ArrayList<Salary>();

        // Every domain list is optional and a null list is skipped; an empty list passes through
        // and adds nothing.
        if (salaries.getUVGSalaries() != null) {
            salaryPersons.addAll(saveUVGSalaries(sd, person, salaries.getUVGSalaries()));
        }

        if (salaries.getUVGZSalaries() != null) {
            salaryPersons.addAll(saveUVGZSalaries(sd, person, salaries.getUVGZSalaries()));
        }

        if (salaries.getKTGSalaries() != null) {
            salaryPersons.addAll(saveKTGSalaries(sd, person, salaries.getKTGSalaries()));
        }

        if (salaries.getAHVSalaries() != null) {
            salaryPersons.addAll(saveAHVSalaries(sd, person, salaries.getAHVSalaries()));
        }

        if (salaries.getFAKSalaries() != null) {
            salaryPersons.addAll(saveFAKSalaries(sd, person, salaries.getFAKSalaries()));
        }

        if (salaries.getBVGSalaries() != null) {
            salaryPersons.addAll(saveBVGSalaries(sd, person, salaries.getBVGSalaries()));
        }

        if (salaries.getTASSalaries() != null) {
            salaryPersons.addAll(saveTASSalaries(sd, person, salaries.getTASSalaries()));
        }

        if (salaries.getTACSalaries() != null) {
            salaryPersons.addAll(saveTACSalaries(sd, person, salaries.getTACSalaries()));
        }

        if (salaries.getTAXSalaries() != null) {
            salaryPersons.addAll(saveTAXSalaries(sd, person, salaries.getTAXSalaries()));
        }

        if (salaries.getTUCSalaries() != null) {
            salaryPersons.addAll(saveTUCSalaries(sd, person, salaries.getTUCSalaries()));
        }

        return salaryPersons;
    }

    /**
     * Builds one SalaryKPV per UVG entry, with base, contributory and gross added to the shared
     * fields; readUVGSalary reads back the same three values.
     */
    private List<Salary> saveUVGSalaries(Salarydeclaration sd, Lobuperson person, List<UVGSalaryType> uvgSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (UVGSalaryType uvgSalary : uvgSalaries) {
            // saveKPVSalaries returns SalaryKPV rather than Salary, so the KPV setters below can
            // be called before the row is widened into the list.
            var salaryPerson = saveKPVSalaries(sd, person, uvgSalary);
            salaryPerson.setBase(uvgSalary.getBase());
            salaryPerson.setContributory(uvgSalary.getContributory());
            salaryPerson.setGross(uvgSalary.getGross());
            salariesPerson.add(salaryPerson);
        }

        return salariesPerson;
    }

    /**
     * Same as the UVG case except that there is no gross value; readUVGZSalary mirrors it.
     */
    private List<Salary> saveUVGZSalaries(Salarydeclaration sd, Lobuperson person, List<UVGZSalaryType> uvgzSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (var uvgzSalary : uvgzSalaries) {
            var salaryPerson = saveKPVSalaries(sd, person, uvgzSalary);
            salaryPerson.setBase(uvgzSalary.getBase());
            salaryPerson.setContributory(uvgzSalary.getContributory());
            salariesPerson.add(salaryPerson);
        }

        return salariesPerson;
    }

    /**
     * KTG rows store a reference instead of a base; readKTGSalary copies reference and
     * contributory back.
     */
    private List<Salary> saveKTGSalaries(Salarydeclaration sd, Lobuperson person, List<KTGSalaryType> ktgSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (KTGSalaryType ktgSalary : ktgSalaries) {
            var salaryPerson = saveKPVSalaries(sd, person, ktgSalary);
            salaryPerson.setReference(ktgSalary.getReference());
            salaryPerson.setContributory(ktgSalary.getContributory());
            salariesPerson.add(salaryPerson);
        }

        return salariesPerson;
    }

    /**
     * Fills the fields that the UVG, UVGZ and KTG rows share. The datasource must be non-null
     * because value() is called on it. The row is not added to person.getSalaries() here, unlike
     * the AHV and FAK rows.
     */
    private SalaryKPV saveKPVSalaries(Salarydeclaration sd, Lobuperson person, KPVSalaryType kpvSalary) {

        var salaryPerson = new SalaryKPV();
        salaryPerson.setSalarydeclaration(sd);
        salaryPerson.setPerson(person);
        salaryPerson.setPeriodFrom(XMLUtils.getLocalDate(kpvSalary.getFrom()));
        salaryPerson.setPeriodUntil(XMLUtils.getLocalDate(kpvSalary.getUntil()));
        salaryPerson.setDatasource(kpvSalary.getDatasource().value());
        salaryPerson.setCode(kpvSalary.getCode());

        return salaryPerson;
    }

    /**
     * Spreads each AHV entry over several generic Salary rows, each told apart by its productgroup
     * and productcategory pair. Every entry always gives an AHV income row and an ALV income row;
     * entry, withdrawal, base and waive rows are added only when present, so one entry gives two
     * to six rows. Example: an entry with an entry date and a base salary, but no withdrawal or
     * waive flag, gives four rows. Each row goes into both person.getSalaries() and the returned
     * list.
     */
    private List<Salary> saveAHVSalaries(Salarydeclaration sd, Lobuperson person, List<AHVSalaryType> ahvSalaries) {

        var salaries = new ArrayList<Salary>();

        for (AHVSalaryType ahvSalary : ahvSalaries) {
            Salary ahvIncome = new Salary();
            ahvIncome.setSalarydeclaration(sd);
            ahvIncome.setPerson(person);
            ahvIncome.setDatasource(ahvSalary.getDatasource().value());
            ahvIncome.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
            ahvIncome.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
            ahvIncome.setProductgroup(SalaryGroup.AHV.getValue());
            ahvIncome.setProductcategory(SalaryCategory.AHV_AHV_INCOME.getValue());
            // setScale(2) without a rounding mode only pads or keeps digits: 1500 becomes 1500.00
            // and 1500.5 becomes 1500.50, but 1500.125 throws ArithmeticException. The same holds
            // for each setScale(2) in this class.
            ahvIncome.setAmount1(ahvSalary.getAHVAVSIncome().setScale(2));
            person.getSalaries().add(ahvIncome);
            salaries.add(ahvIncome);

            // The ALV income row is built for every entry, so getALVACIncome() must be non-null
            // when setScale is called on it.
            Salary alvIncome = new Salary();
            alvIncome.setSalarydeclaration(sd);
            alvIncome.setPerson(person);
            alvIncome.setDatasource(ahvSalary.getDatasource().value());
            alvIncome.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
            alvIncome.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
            alvIncome.setProductgroup(SalaryGroup.AHV.getValue());
            alvIncome.setProductcategory(SalaryCategory.AHV_ALV_INCOME.getValue());
            alvIncome.setAmount1(ahvSalary.getALVACIncome().setScale(2));
            person.getSalaries().add(alvIncome);
            salaries.add(alvIncome);

            // Entry and withdrawal rows use group AHV_EMA so that readAHVSalary sends them to the
            // declaration category instead of an amount. Only the validAsOf date is kept, as
            // yyyy-MM-dd text in declarationcategory; amount1 stays unset and the reason is not
            // stored.
            if (ahvSalary.getDeclarationCategory() != null) {
                if (ahvSalary.getDeclarationCategory().getEntry() != null) {
                    Salary entry = new Salary();
                    entry.setSalarydeclaration(sd);
                    entry.setPerson(person);
                    entry.setDatasource(ahvSalary.getDatasource().value());
                    entry.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
                    entry.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
                    entry.setProductgroup(SalaryGroup.AHV_EMA.getValue());
                    entry.setProductcategory(SalaryCategory.AHV_ENTRY.getValue());
                    entry.setDeclarationcategory(XMLUtils.getLocalDate(ahvSalary.getDeclarationCategory().getEntry().getValidAsOf()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    person.getSalaries().add(entry);
                    salaries.add(entry);
                }
                if (ahvSalary.getDeclarationCategory().getWithdrawal() != null) {
                    Salary withdrawal = new Salary();
                    withdrawal.setSalarydeclaration(sd);
                    withdrawal.setPerson(person);
                    withdrawal.setDatasource(ahvSalary.getDatasource().value());
                    withdrawal.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
                    withdrawal.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
                    withdrawal.setProductgroup(SalaryGroup.AHV_EMA.getValue());
                    withdrawal.setProductcategory(SalaryCategory.AHV_WITHDRAWAL.getValue());
                    withdrawal.setDeclarationcategory(XMLUtils.getLocalDate(ahvSalary.getDeclarationCategory().getWithdrawal().getValidAsOf()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    person.getSalaries().add(withdrawal);
                    salaries.add(withdrawal);
                }
            }

            // The base salary is optional; without it no AHV_BASE row exists and readAHVSalary
            // leaves the base unset.
            if (ahvSalary.getAHVBaseSalary() != null) {
                Salary ahvBase = new Salary();
                ahvBase.setSalarydeclaration(sd);
                ahvBase.setPerson(person);
                ahvBase.setDatasource(ahvSalary.getDatasource().value());
                ahvBase.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
                ahvBase.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
                ahvBase.setProductgroup(SalaryGroup.AHV.getValue());
                ahvBase.setProductcategory(SalaryCategory.AHV_BASE.getValue());
                ahvBase.setAmount1(ahvSalary.getAHVBaseSalary().setScale(2));
                person.getSalaries().add(ahvBase);
                salaries.add(ahvBase);
            }

            // The yes/no/unknown flag becomes a number in amount1 so it fits the generic amount
            // column; readAHVSalary turns it back by comparing at scale 2.
            if (ahvSalary.getWaiveOfPensionDeduct() != null) {
                Salary waivePensionDeduct = new Salary();
                waivePensionDeduct.setDatasource(ahvSalary.getDatasource().value());
                waivePensionDeduct.setSalarydeclaration(sd);
                waivePensionDeduct.setPerson(person);
                waivePensionDeduct.setDatasource(ahvSalary.getDatasource().value());
                waivePensionDeduct.setPeriodfrom(XMLUtils.getLocalDate(ahvSalary.getPeriod().getFrom()));
                waivePensionDeduct.setPerioduntil(XMLUtils.getLocalDate(ahvSalary.getPeriod().getUntil()));
                waivePensionDeduct.setProductgroup(SalaryGroup.AHV.getValue());
                waivePensionDeduct.setProductcategory(SalaryCategory.AHV_WAIVE_PENSION_DEDUCT.getValue());
                // stored as 1 = yes, 0 = no, -1 = unknown
                switch (ahvSalary.getWaiveOfPensionDeduct()) {
                    case YES:
                        waivePensionDeduct.setAmount1(BigDecimal.ONE);
                        break;
                    case NO:
                        waivePensionDeduct.setAmount1(BigDecimal.ZERO);
                        break;
                    case UNKNOWN:
                        waivePensionDeduct.setAmount1(BigDecimal.valueOf(-1));
                        break;
                }
                person.getSalaries().add(waivePensionDeduct);
                salaries.add(waivePensionDeduct);
            }
        }

        return salaries;
    }

    /**
     * Each FAK entry always gives one FAK_CONTRIBUTORY row, plus an optional entry row and an
     * optional withdrawal row in group FAK_EMA, so one to three rows. Every row is added to
     * person.getSalaries() and to the result.
     */
    private List<Salary> saveFAKSalaries(Salarydeclaration sd, Lobuperson person, List<FAKSalaryType> fakSalaries) {

        var salaries = new ArrayList<Salary>();

        for (FAKSalaryType fakSalary : fakSalaries) {
            var salary = new Salary();
            salary.setSalarydeclaration(sd);
            salary.setPerson(person);
            salary.setDatasource(fakSalary.getDatasource().value());
            salary.setPeriodfrom(XMLUtils.getLocalDate(fakSalary.getPeriod().getFrom()));
            salary.setPerioduntil(XMLUtils.getLocalDate(fakSalary.getPeriod().getUntil()));
            salary.setProductgroup(SalaryGroup.FAK.getValue());
            salary.setProductcategory(SalaryCategory.FAK_CONTRIBUTORY.getValue());
            // The amount is rescaled to two decimals here, but readFAKSalary hands amount1 back
            // exactly as stored, with no rescaling.
            salary.setAmount1(fakSalary.getFAKCAFContributory().setScale(2));
            // On the contributory row, declarationcategory holds the workplace canton's value
            // rather than a date; readFAKSalary reads it back with CantonAddressType.fromValue.
            salary.setDeclarationcategory(fakSalary.getFAKCAFWorkplace().value());
            person.getSalaries().add(salary);
            salaries.add(salary);

            if (fakSalary.getDeclarationCategory() != null) {
                // declaration category is stored as "reason;yyyy-MM-dd"
                if (fakSalary.getDeclarationCategory().getEntry() != null) {
                    Salary entry = new Salary();
                    entry.setSalarydeclaration(sd);
                    entry.setPerson(person);
                    entry.setDatasource(fakSalary.getDatasource().value());
                    entry.setPeriodfrom(XMLUtils.getLocalDate(fakSalary.getPeriod().getFrom()));
                    entry.setPerioduntil(XMLUtils.getLocalDate(fakSalary.getPeriod().getUntil()));
                    entry.setProductgroup(SalaryGroup.FAK_EMA.getValue());
                    entry.setProductcategory(SalaryCategory.FAK_ENTRY.getValue());
                    // readFAKSalary splits this text on ";" and takes index 0 as the ReasonType
                    // value and index 1 as the date, so the order of the two parts must stay as
                    // built here.
                    entry.setDeclarationcategory(fakSalary.getDeclarationCategory().getEntry().getReason().value()
                            .concat(";")
                            .concat(XMLUtils.getLocalDate(fakSalary.getDeclarationCategory().getEntry().getValidAsOf()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
                    person.getSalaries().add(entry);
                    salaries.add(entry);
                }
                if (fakSalary.getDeclarationCategory().getWithdrawal() != null) {
                    // Uses the same reason;date layout as the entry row; only the FAK_WITHDRAWAL
                    // category sets it apart when read back.
                    Salary entry = new Salary();
                    entry.setSalarydeclaration(sd);
                    entry.setPerson(person);
                    entry.setDatasource(fakSalary.getDatasource().value());
                    entry.setPeriodfrom(XMLUtils.getLocalDate(fakSalary.getPeriod().getFrom()));
                    entry.setPerioduntil(XMLUtils.getLocalDate(fakSalary.getPeriod().getUntil()));
                    entry.setProductgroup(SalaryGroup.FAK_EMA.getValue());
                    entry.setProductcategory(SalaryCategory.FAK_WITHDRAWAL.getValue());
                    entry.setDeclarationcategory(fakSalary.getDeclarationCategory().getWithdrawal().getReason().value()
                            .concat(";")
                            .concat(XMLUtils.getLocalDate(fakSalary.getDeclarationCategory().getWithdrawal().getValidAsOf()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
                    person.getSalaries().add(entry);
                    salaries.add(entry);
                }
            }
        }

        return salaries;
    }

    /**
     * Builds exactly one SalaryBVG per BVG entry. Declaration details do not become separate rows
     * but child SalaryBVGEntry objects in the parent's entries collection. These rows are not
     * added to person.getSalaries().
     */
    private List<Salary> saveBVGSalaries(Salarydeclaration sd, Lobuperson person, List<BVGSalaryType> bvgSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (BVGSalaryType bvgSalary : bvgSalaries) {
            var salaryPersonBVG = saveBVGSalary(sd, person, bvgSalary);

            // Without a declaration category the base row is added unchanged and the entry,
            // mutation and withdrawal handling is skipped.
            if (bvgSalary.getDeclarationCategory() == null) {
                salariesPerson.add(salaryPersonBVG);
                continue;
            }

            // Both sides of the link are set: the child points to its parent through setSalaryBVG
            // and is added to the parent's entries. Children are appended in the order entry,
            // mutations, withdrawal.
            if (bvgSalary.getDeclarationCategory().getEntry() != null) {
                var entry = new SalaryBVGEntry();
                entry.setCategory(SalaryCategory.BVG_ENTRY.getValue());
                entry.setReason(bvgSalary.getDeclarationCategory().getEntry().getReason().value());
                entry.setValidAsOf(XMLUtils.getLocalDate(bvgSalary.getDeclarationCategory().getEntry().getValidAsOf()));
                entry.setSalaryBVG(salaryPersonBVG);
                salaryPersonBVG.getEntries().add(entry);
            }

            // Each mutation, of any count, becomes a BVG_MUTATION child; readBVGSalary adds them
            // back to the mutation list in the order of the entries collection.
            for (DeclarationCategoryDetailBaseType mutationType : bvgSalary.getDeclarationCategory().getMutation()) {
                var entry = new SalaryBVGEntry();
                entry.setCategory(SalaryCategory.BVG_MUTATION.getValue());
                entry.setReason(mutationType.getReason().value());
                entry.setValidAsOf(XMLUtils.getLocalDate(mutationType.getValidAsOf()));
                entry.setSalaryBVG(salaryPersonBVG);
                salaryPersonBVG.getEntries().add(entry);
            }

            if (bvgSalary.getDeclarationCategory().getWithdrawal() != null) {
                var entry = new SalaryBVGEntry();
                entry.setCategory(SalaryCategory.BVG_WITHDRAWAL.getValue());
                entry.setReason(bvgSalary.getDeclarationCategory().getWithdrawal().getReason().value());
                entry.setValidAsOf(XMLUtils.getLocalDate(bvgSalary.getDeclarationCategory().getWithdrawal().getValidAsOf()));
                entry.setSalaryBVG(salaryPersonBVG);
                salaryPersonBVG.getEntries().add(entry);
            }

            salariesPerson.add(salaryPersonBVG);
        }

        return salariesPerson;
    }

    /**
     * The plain salary is set first and may be replaced below, so the order of these assignments
     * matters.
     */
    private SalaryBVG saveBVGSalary(Salarydeclaration sd, Lobuperson person, BVGSalaryType bvgSalary) {

        var salaryPersonBVG = new SalaryBVG();
        salaryPersonBVG.setSalarydeclaration(sd);
        salaryPersonBVG.setPerson(person);
        salaryPersonBVG.setDatasource(bvgSalary.getDatasource().value());

        salaryPersonBVG.setCode(bvgSalary.getBVGCode());
        salaryPersonBVG.setSalary(bvgSalary.getSalary());

        // Without a period only code, datasource and salary are stored, and readBVGSalary then
        // leaves the period unset as well.
        if (bvgSalary.getPeriod() != null) {
            salaryPersonBVG.setPeriodFrom(XMLUtils.getLocalDate(bvgSalary.getPeriod().getFrom()));
            salaryPersonBVG.setPeriodUntil(XMLUtils.getLocalDate(bvgSalary.getPeriod().getUntil()));
            // Example: with a period, salary 60000 and periodSalary 5000, the stored salary
            // becomes 5000 and contributory, employee, employer and thirdParty stay unset. Read
            // back, contributory is null, so both salary and periodSalary come out as 5000. With
            // no periodSalary, 60000 stays and the four contribution fields are copied.
            if (bvgSalary.getPeriodSalary() != null) {
                salaryPersonBVG.setSalary(bvgSalary.getPeriodSalary());
            } else {
                salaryPersonBVG.setContributory(bvgSalary.getContributorySalary());
                salaryPersonBVG.setEmployee(bvgSalary.getEmployee());
                salaryPersonBVG.setEmployer(bvgSalary.getEmployer());
                salaryPersonBVG.setThirdParty(bvgSalary.getThirdParty());
            }
        }

        return salaryPersonBVG;
    }

    /**
     * A TAS row holds only the municipality ID, as decimal text in productcategory, for example
     * 261 becomes "261"; it has no period, datasource or amount. readTASSalary parses it back with
     * Integer.parseInt.
     */
    private List<Salary> saveTASSalaries(Salarydeclaration sd, Lobuperson person, List<TASSalaryType> tassalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (TASSalaryType tasSalary : tassalaries) {
            Salary salary = new Salary();
            salary.setProductcategory(String.valueOf(tasSalary.getTaxAtSourceMunicipalityID()));
            salary.setPerson(person);
            salary.setSalarydeclaration(sd);
            salariesPerson.add(salary);
        }

        return salariesPerson;
    }

    /**
     * A TAC row holds only the canton's value, in productgroup rather than productcategory;
     * readTACSalary reads it back from productgroup.
     */
    private List<Salary> saveTACSalaries(Salarydeclaration sd, Lobuperson person, List<TACSalaryType> tacSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (TACSalaryType tacSalary : tacSalaries) {
            var salary = new Salary();
            salary.setProductgroup(String.valueOf(tacSalary.getCanton().value()));
            salary.setPerson(person);
            salary.setSalarydeclaration(sd);
            salariesPerson.add(salary);
        }

        return salariesPerson;
    }

    /**
     * The checks run in a fixed priority: the first non-null of tax salary, tax annuity and
     * ownership right detail picks the category, and any later ones are ignored. If none is set,
     * productcategory is never assigned.
     */
    private List<Salary> saveTAXSalaries(Salarydeclaration sd, Lobuperson person, List<TAXSalaryType> taxSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (var taxSalary : taxSalaries) {
            var salary = new Salary();
            if (taxSalary.getTaxSalary() != null) {
                salary.setProductcategory(SalaryCategory.TAX_SALARY.getValue());
            } else if (taxSalary.getTaxAnnuity() != null) {
                salary.setProductcategory(SalaryCategory.TAX_ANNUITY.getValue());
            } else if (taxSalary.getOwnershipRightDetail() != null) {
                salary.setProductcategory(SalaryCategory.TAX_OWNERSHIP.getValue());
            }

            salary.setPerson(person);
            salary.setSalarydeclaration(sd);

            salariesPerson.add(salary);
        }

        return salariesPerson;
    }

    /**
     * The TUC category is set only when an unemployment certificate is present; readTUCSalary adds
     * the certificate marker only for that category.
     */
    private List<Salary> saveTUCSalaries(Salarydeclaration sd, Lobuperson person, List<TUCSalaryType> tucSalaries) {

        var salariesPerson = new ArrayList<Salary>();

        for (TUCSalaryType tucSalary : tucSalaries) {
            var salary = new Salary();
            if (tucSalary.getUnemploymentCertificate() != null) {
                salary.setProductcategory(SalaryCategory.TUC.getValue());
            }

            salary.setPerson(person);
            salary.setSalarydeclaration(sd);

            salariesPerson.add(salary);
        }

        return salariesPerson;
    }

    /**
     * The caller must pass rows of the given domain only, and a non-null list. An empty list
     * returns null rather than an empty SalariesType.
     */
    public SalariesType readSalaryTypes(DomainType domain, List<Salary> salaries) {

        if (salaries.isEmpty()) return null;

        SalariesType salariesType = new SalariesType();

        // AHV and FAK rows are merged across rows by period, so the whole list is handed to their
        // readers before the loop. In the loop those two domains match no case and add nothing.
        if (domain.equals(DomainType.AHV)) {
            salariesType.getAHVSalaries().addAll(readAHVSalary(salaries));
        }

        if (domain.equals(DomainType.FAK)) {
            salariesType.getFAKSalaries().addAll(readFAKSalary(salaries));
        }

        // The other domains map one row to one type object, in input order. UVG, UVGZ and KTG rows
        // must be SalaryKPV and BVG rows SalaryBVG, or the cast throws ClassCastException.
        for (Salary salary : salaries) {
            switch (domain) {
                case UVG -> salariesType.getUVGSalaries().add(readUVGSalary((SalaryKPV) salary));
                case UVGZ -> salariesType.getUVGZSalaries().add(readUVGZSalary((SalaryKPV) salary));
                case KTG -> salariesType.getKTGSalaries().add(readKTGSalary((SalaryKPV) salary));
                case BVG -> salariesType.getBVGSalaries().add(readBVGSalary((SalaryBVG) salary));
                case TAX -> salariesType.getTAXSalaries().add(readTAXSalary(salary));
                case TAS -> salariesType.getTASSalaries().add(readTASSalary(salary));
                case TAC -> salariesType.getTACSalaries().add(readTACSalary(salary));
                case TUC -> salariesType.getTUCSalaries().add(readTUCSalary(salary));
            }
        }

        return salariesType;
    }

    /**
     * Rebuilds AHV salary types by grouping rows with equal period start and end; each group fills
     * one AHVSalaryType from its income, ALV, base, waive, entry and withdrawal rows. Every row
     * must have both period dates set, since they form the key.
     */
    private List<AHVSalaryType> readAHVSalary(List<Salary> salaries) {

        var ahvSalaries = new HashMap<String, AHVSalaryType>();

        for (Salary salary : salaries) {
            // rows of the same period are merged into one salary type
            String identifier = salary.getPeriodfrom().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).concat(salary.getPerioduntil().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));

            if (!ahvSalaries.containsKey(identifier)) {
                ahvSalaries.put(identifier, new AHVSalaryType());
            }

            AHVSalaryType ahvSalaryType = ahvSalaries.get(identifier);
            // A null datasource falls back to DORRENO, and the same fallback is used in the other
            // readers.
            ahvSalaryType.setDatasource(salary.getDatasource() != null ? DataSource.fromValue(salary.getDatasource()) : DataSource.DORRENO);

            ahvSalaryType.setPeriod(new TimePeriodType());
            ahvSalaryType.getPeriod().setFrom(XMLUtils.getXMLGregorianCalendar(salary.getPeriodfrom()));
            ahvSalaryType.getPeriod().setUntil(XMLUtils.getXMLGregorianCalendar(salary.getPerioduntil()));

            // Rows whose group is neither AHV nor AHV_EMA, or whose category is not listed, leave
            // the type unchanged apart from datasource and period.
            switch (SalaryGroup.fromValue(salary.getProductgroup())) {
                case AHV -> {
                    switch (SalaryCategory.fromValue(salary.getProductcategory())) {
                        case AHV_AHV_INCOME -> ahvSalaryType.setAHVAVSIncome(salary.getAmount1().setScale(2));
                        case AHV_ALV_INCOME -> ahvSalaryType.setALVACIncome(salary.getAmount1().setScale(2));
                        case AHV_BASE -> ahvSalaryType.setAHVBaseSalary(salary.getAmount1().setScale(2));
                        case AHV_WAIVE_PENSION_DEDUCT -> {
                            // BigDecimal.equals compares scale too, so both sides are rescaled
                            // first. Example: a stored 1 becomes 1.00 and gives YES, 0 gives NO,
                            // and -1 or any other number gives UNKNOWN.
                            if (salary.getAmount1().setScale(2).equals(BigDecimal.ONE.setScale(2))) ahvSalaryType.setWaiveOfPensionDeduct(YesNoUnknownType.YES);
                            else if (salary.getAmount1().setScale(2).equals(BigDecimal.ZERO.setScale(2))) ahvSalaryType.setWaiveOfPensionDeduct(YesNoUnknownType.NO);
                            else ahvSalaryType.setWaiveOfPensionDeduct(YesNoUnknownType.UNKNOWN);
                        }
                    }
                }
                case AHV_EMA -> {
                    // The declaration category is created only when first needed, so the entry and
                    // withdrawal rows of one period share it.
                    if (ahvSalaryType.getDeclarationCategory() == null) ahvSalaryType.setDeclarationCategory(new DeclarationCategoryType());
                    switch (SalaryCategory.fromValue(salary.getProductcategory())) {
                        case AHV_ENTRY -> {
                            ahvSalaryType.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
                            // The stored yyyy-MM-dd text is converted straight into the XML date;
                            // no reason is set because saveAHVSalaries never stored one.
                            ahvSalaryType.getDeclarationCategory().getEntry().setValidAsOf(XMLUtils.getXMLGregorianCalendar(salary.getDeclarationcategory()));
                        }
                        case AHV_WITHDRAWAL -> {
                            ahvSalaryType.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
                            ahvSalaryType.getDeclarationCategory().getWithdrawal().setValidAsOf(XMLUtils.getXMLGregorianCalendar(salary.getDeclarationcategory()));
                        }
                    }
                }
            }
        }

        // The order follows HashMap iteration, not the input order or date order.
        return ahvSalaries.values().stream().toList();
    }

    /**
     * Works like readAHVSalary: FAK rows with equal period dates are merged into one
     * FAKSalaryType, and the last row read decides the datasource.
     */
    private List<FAKSalaryType> readFAKSalary(List<Salary> salaries) {

        var fakSalaryTypes = new HashMap<String, FAKSalaryType>();

        for (Salary salary : salaries) {
            // rows of the same period are merged into one salary type
            var identifier = salary.getPeriodfrom().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")).concat(salary.getPerioduntil().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));

            if (!fakSalaryTypes.containsKey(identifier)) {
                fakSalaryTypes.put(identifier, new FAKSalaryType());
            }

            var fakSalaryType = fakSalaryTypes.get(identifier);
            fakSalaryType.setDatasource(salary.getDatasource() != null ? DataSource.fromValue(salary.getDatasource()) : DataSource.DORRENO);

            fakSalaryType.setPeriod(new TimePeriodType());
            fakSalaryType.getPeriod().setFrom(XMLUtils.getXMLGregorianCalendar(salary.getPeriodfrom()));
            fakSalaryType.getPeriod().setUntil(XMLUtils.getXMLGregorianCalendar(salary.getPerioduntil()));

            switch (SalaryGroup.fromValue(salary.getProductgroup())) {
                case FAK -> {
                    switch (SalaryCategory.fromValue(salary.getProductcategory())) {
                        case FAK_CONTRIBUTORY -> {
                            // On this row declarationcategory holds the workplace canton's value,
                            // which is why it goes through CantonAddressType rather than the
                            // reason;date split.
                            fakSalaryType.setFAKCAFWorkplace(CantonAddressType.fromValue(salary.getDeclarationcategory()));
                            fakSalaryType.setFAKCAFContributory(salary.getAmount1());
                        }
                    }
                }
                case FAK_EMA -> {
                    if (fakSalaryType.getDeclarationCategory() == null) fakSalaryType.setDeclarationCategory(new DeclarationCategoryType());
                    // Splits the reason;date text written by saveFAKSalaries. A value without ";"
                    // gives a one-element array, and reading values[1] then throws
                    // ArrayIndexOutOfBoundsException.
                    var values = salary.getDeclarationcategory().split(";");
                    switch (SalaryCategory.fromValue(salary.getProductcategory())) {
                        case FAK_ENTRY -> {
                            fakSalaryType.getDeclarationCategory().setEntry(new DeclarationCategoryDetailBaseType());
                            fakSalaryType.getDeclarationCategory().getEntry().setValidAsOf(XMLUtils.getXMLGregorianCalendar(values[1]));
                            fakSalaryType.getDeclarationCategory().getEntry().setReason(ReasonType.fromValue(values[0]));
                        }
                        case FAK_WITHDRAWAL -> {
                            fakSalaryType.getDeclarationCategory().setWithdrawal(new DeclarationCategoryDetailBaseType());
                            fakSalaryType.getDeclarationCategory().getWithdrawal().setValidAsOf(XMLUtils.getXMLGregorianCalendar(values[1]));
                            fakSalaryType.getDeclarationCategory().getWithdrawal().setReason(ReasonType.fromValue(values[0]));
                        }
                    }
                }
            }
        }

        return fakSalaryTypes.values().stream().toList();
    }

    /**
     * @deprecated Only used for compatibility reasons as long there are sdA 3.0.x in production
     */
    @Deprecated(since = "Only used for compatibility reasons as long there are sdA 3.0.x in production")
    private TAXSalaryType readTAXSalary(Salary salary) {

        // The category picks which of the three elements gets an EmptyType marker; the other two
        // stay unset, mirroring the priority used in saveTAXSalaries.
        var taxSalaryType = new TAXSalaryType();
        switch (SalaryCategory.fromValue(salary.getProductcategory())) {
            case TAX_SALARY -> taxSalaryType.setTaxSalary(new EmptyType());
            case TAX_ANNUITY -> taxSalaryType.setTaxAnnuity(new EmptyType());
            case TAX_OWNERSHIP -> taxSalaryType.setOwnershipRightDetail(new EmptyType());
        }

        return taxSalaryType;
    }

    private TUCSalaryType readTUCSalary(Salary salary) {

        var tucSalaryType = new TUCSalaryType();
        // Only the TUC category sets the certificate marker; otherwise an empty TUCSalaryType is
        // returned.
        if (SalaryCategory.fromValue(salary.getProductcategory()) == SalaryCategory.TUC) {
            tucSalaryType.setUnemploymentCertificate(new EmptyType());
        }

        return tucSalaryType;
    }

    private TASSalaryType readTASSalary(Salary salary) {

        var tasSalaryType = new TASSalaryType();
        // productcategory must be decimal integer text, as written by saveTASSalaries, or
        // Integer.parseInt throws NumberFormatException.
        tasSalaryType.setTaxAtSourceMunicipalityID(Integer.parseInt(salary.getProductcategory()));

        return tasSalaryType;
    }

    private TACSalaryType readTACSalary(Salary salary) {

        var tacSalaryType = new TACSalaryType();
        // The canton comes from productgroup, where saveTACSalaries put it.
        tacSalaryType.setCanton(CantonAddressType.fromValue(salary.getProductgroup()));

        return tacSalaryType;
    }

    /**
     * Mirrors saveUVGSalaries: shared fields come from readKPVSalary, then base, gross and
     * contributory are copied back.
     */
    private UVGSalaryType readUVGSalary(SalaryKPV salaryPerson) {

        var salaryType = new UVGSalaryType();
        readKPVSalary(salaryType, salaryPerson);

        salaryType.setBase(salaryPerson.getBase());
        salaryType.setGross(salaryPerson.getGross());
        salaryType.setContributory(salaryPerson.getContributory());

        return salaryType;
    }

    private UVGZSalaryType readUVGZSalary(SalaryKPV salaryPerson) {

        var salaryType = new UVGZSalaryType();
        readKPVSalary(salaryType, salaryPerson);

        salaryType.setBase(salaryPerson.getBase());
        salaryType.setContributory(salaryPerson.getContributory());

        return salaryType;
    }

    private KTGSalaryType readKTGSalary(SalaryKPV salaryPerson) {

        var salaryType = new KTGSalaryType();
        readKPVSalary(salaryType, salaryPerson);

        salaryType.setReference(salaryPerson.getReference());
        salaryType.setContributory(salaryPerson.getContributory());

        return salaryType;
    }

    /**
     * Fills the fields that the UVG, UVGZ and KTG types share, using the same DORRENO fallback for
     * a missing datasource as the AHV and FAK readers.
     */
    private void readKPVSalary(KPVSalaryType salaryType, SalaryKPV salaryPerson) {

        salaryType.setDatasource(salaryPerson.getDatasource() != null ? DataSource.fromValue(salaryPerson.getDatasource()) : DataSource.DORRENO);

        salaryType.setFrom(XMLUtils.getXMLGregorianCalendar(salaryPerson.getPeriodFrom()));
        salaryType.setUntil(XMLUtils.getXMLGregorianCalendar(salaryPerson.getPeriodUntil()));
        salaryType.setCode(salaryPerson.getCode());
    }

    /**
     * Reverses saveBVGSalary and saveBVGSalaries: base fields, the optional period and its salary
     * variant, then the child entries as a declaration category.
     */
    private BVGSalaryType readBVGSalary(SalaryBVG salaryPerson) {

        var salaryType = new BVGSalaryType();

        salaryType.setDatasource(salaryPerson.getDatasource() != null ? DataSource.fromValue(salaryPerson.getDatasource()) : DataSource.DORRENO);

        salaryType.setBVGCode(salaryPerson.getCode());
        salaryType.setSalary(salaryPerson.getSalary());

        // A stored period start decides whether a period is written, matching the save side, which
        // sets both dates only when a period was given.
        if (salaryPerson.getPeriodFrom() != null) {
            salaryType.setPeriod(new TimePeriodType());
            salaryType.getPeriod().setFrom(XMLUtils.getXMLGregorianCalendar(salaryPerson.getPeriodFrom()));
            salaryType.getPeriod().setUntil(XMLUtils.getXMLGregorianCalendar(salaryPerson.getPeriodUntil()));

            // A null contributory stands for the periodSalary case of saveBVGSalary, so the stored
            // salary is echoed as the period salary.
            if (salaryPerson.getContributory() == null) {
                salaryType.setPeriodSalary(salaryPerson.getSalary());
            } else {
                salaryType.setContributorySalary(salaryPerson.getContributory());
                salaryType.setEmployee(salaryPerson.getEmployee());
                salaryType.setEmployer(salaryPerson.getEmployer());
                salaryType.setThirdParty(salaryPerson.getThirdParty());
            }
        }

        // The declaration category is created only when children exist, so a row saved without one
        // reads back without one.
        if (!salaryPerson.getEntries().isEmpty()) {
            salaryType.setDeclarationCategory(new DeclarationCategoryType());

            // Entry and withdrawal setters replace earlier values, so if several children share
            // one of those categories the last wins; mutations are appended in collection order.
            for (SalaryBVGEntry entry : salaryPerson.getEntries()) {
                switch (SalaryCategory.fromValue(entry.getCategory())) {
                    case BVG_ENTRY -> salaryType.getDeclarationCategory().setEntry(readBVGSalaryCategory(entry));
                    case BVG_MUTATION -> salaryType.getDeclarationCategory().getMutation().add(readBVGSalaryCategory(entry));
                    case BVG_WITHDRAWAL -> salaryType.getDeclarationCategory().setWithdrawal(readBVGSalaryCategory(entry));
                }
            }
        }

        return salaryType;
    }

    /**
     * Converts one child back into its reason and validAsOf date; the reason text must be a valid
     * ReasonType value for fromValue.
     */
    private DeclarationCategoryDetailBaseType readBVGSalaryCategory(SalaryBVGEntry entry) {

        var categoryType = new DeclarationCategoryDetailBaseType();
        categoryType.setReason(ReasonType.fromValue(entry.getReason()));
        categoryType.setValidAsOf(XMLUtils.getXMLGregorianCalendar(entry.getValidAsOf()));

        return categoryType;
    }
}
