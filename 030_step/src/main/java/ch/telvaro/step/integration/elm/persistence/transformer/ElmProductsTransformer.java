/*
 * Converts the per-declaration totals of product categories between Product entities and the
 * grouped ProductsType integration structure. saveTotals flattens every group and category pair
 * into one Product row. readTotals rebuilds the grouping and adds up the amounts of rows that
 * share a group and category. A deprecated variant counts tax salaries per category from the
 * persons instead of reading stored totals.
 */
package ch.telvaro.step.integration.elm.persistence.transformer;

import ch.telvaro.step.integration.elm.persistence.model.Lobuperson;
import ch.telvaro.step.integration.elm.persistence.model.Product;
import ch.telvaro.step.integration.elm.persistence.model.Salary;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.shared.elm.SalaryCategory;
import ch.telvaro.step.shared.elm.bi.integration.CategoryType;
import ch.telvaro.step.shared.elm.bi.integration.GroupType;
import ch.telvaro.step.shared.elm.bi.integration.ProductsType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class ElmProductsTransformer {

    /**
     * A null ProductsType gives an empty list. Otherwise one Product is created per category, with
     * the owning group's code copied onto each.
     */
    public Collection<? extends Product> saveTotals(final Salarydeclaration sd,
            final ProductsType productsType) {

        if (null == productsType) {
            return new ArrayList<Product>();
        }

        List<Product> products = new ArrayList<Product>();
        for (GroupType group : productsType.getGroup()) {
            for (CategoryType category : group.getCategory()) {
                products.add(saveTotal(sd, group, category));
            }
        }

        return products;
    }

    private Product saveTotal(final Salarydeclaration sd, final GroupType group,
            final CategoryType category) {

        Product product = new Product();
        product.setSalarydeclaration(sd);
        product.setGroup(group.getCode());
        product.setCategory(category.getCode());

        // Missing amounts are stored as zero, so readTotals can add them without null checks.
        product.setAmountfemale(
                category.getAmountFemale() != null ? category.getAmountFemale() : BigDecimal.ZERO);
        product.setAmountmale(
                category.getAmountMale() != null ? category.getAmountMale() : BigDecimal.ZERO);

        return product;
    }

    /**
     * An empty set gives null. Groups appear in the order their first product is met while
     * iterating the set, and categories within a group follow the same rule.
     */
    public ProductsType readTotals(final Set<Product> products) {

        if (products.isEmpty()) {
            return null;
        }

        Map<String, GroupType> groups = new HashMap<String, GroupType>();
        Map<String, CategoryType> categories = new HashMap<String, CategoryType>();
        ProductsType productsType = new ProductsType();

        for (Product product : products) {

            GroupType group = groups.get(product.getGroup());
            if (null == group) {
                group = new GroupType();
                group.setCode(product.getGroup());
                groups.put(product.getGroup(), group);
                productsType.getGroup().add(group);
            }

            // products without a category are keyed by their group only
            String categoryKey = StringUtils.hasText(product.getCategory())
                    ? product.getGroup() + product.getCategory() : product.getGroup();
            CategoryType category = categories.get(categoryKey);
            if (null == category) {
                category = new CategoryType();
                group.getCategory().add(category);
                category.setCode(product.getCategory());
                // New totals start at 0.00. Each product then adds its male and female amounts,
                // for example 10.50 + 3.25 gives 13.75. setScale(2) has no rounding mode, so an
                // amount with more than two non-zero decimal places throws ArithmeticException.
                category.setAmountMale(BigDecimal.ZERO.setScale(2));
                category.setAmountFemale(BigDecimal.ZERO.setScale(2));

                if (StringUtils.hasText(product.getCategory())) {
                    categories.put(product.getGroup() + product.getCategory(), category);
                } else {
                    categories.put(product.getGroup(), category);
                }
            }

            category.setAmountMale(
                    category.getAmountMale().add(product.getAmountmale()).setScale(2));
            category.setAmountFemale(
                    category.getAmountFemale().add(product.getAmountfemale()).setScale(2));
        }

        return productsType;
    }

    @Deprecated
    public ProductsType readTotalsFromTaxPersons(final List<Lobuperson> persons) {

        // Only tax salary, ownership and annuity salaries are counted; fromValue is applied to
        // every salary's category, whatever its kind.
        int salaries = 0;
        int annuitues = 0;
        int ownerships = 0;

        for (Lobuperson person : persons) {
            for (Salary salary : person.getSalaries()) {
                switch (SalaryCategory.fromValue(salary.getProductcategory())) {
                    case TAX_SALARY:
                        salaries++;
                        break;
                    case TAX_OWNERSHIP:
                        ownerships++;
                        break;
                    case TAX_ANNUITY:
                        annuitues++;
                        break;
                    default:
                        break;
                }
            }
        }

        // Builds a single tax group with the categories in the order salary, annuity, ownership.
        // Each count is written to the male amount, and the female amount is left unset.
        ProductsType productsType = new ProductsType();
        GroupType group = new GroupType();
        group.setCode(SalaryCategory.TAX.getValue());

        CategoryType salary = new CategoryType();
        salary.setCode(SalaryCategory.TAX_SALARY.getValue());
        salary.setAmountMale(BigDecimal.valueOf(salaries));
        group.getCategory().add(salary);

        CategoryType annuity = new CategoryType();
        annuity.setCode(SalaryCategory.TAX_ANNUITY.getValue());
        annuity.setAmountMale(BigDecimal.valueOf(annuitues));
        group.getCategory().add(annuity);

        CategoryType ownership = new CategoryType();
        ownership.setCode(SalaryCategory.TAX_OWNERSHIP.getValue());
        ownership.setAmountMale(BigDecimal.valueOf(ownerships));
        group.getCategory().add(ownership);

        productsType.getGroup().add(group);

        return productsType;
    }
}
