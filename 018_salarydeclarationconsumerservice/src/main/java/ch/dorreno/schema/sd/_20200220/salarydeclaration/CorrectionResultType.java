/*
 * Carries the outcome of a correction as two optional elements, Reversal and
 * AwaitCorrectionFromCompany, written in that order. Both are plain references set without checks,
 * so this class allows none, one or both to be set, and nothing here enforces a choice between
 * them.
 */
package ch.dorreno.schema.sd._20200220.salarydeclaration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "CorrectionResultType",
        propOrder = {"reversal", "awaitCorrectionFromCompany"}
)
public class CorrectionResultType implements Serializable {
    @XmlElement(name = "Reversal")
    protected ReversalResultType reversal;
    @XmlElement(name = "AwaitCorrectionFromCompany")
    protected AwaitCorrectionFromCompanyType awaitCorrectionFromCompany;

    public CorrectionResultType() {
    }

    public ReversalResultType getReversal() {
        return this.reversal;
    }

    public void setReversal(ReversalResultType value) {
        this.reversal = value;
    }

    public AwaitCorrectionFromCompanyType getAwaitCorrectionFromCompany() {
        return this.awaitCorrectionFromCompany;
    }

    public void setAwaitCorrectionFromCompany(AwaitCorrectionFromCompanyType value) {
        this.awaitCorrectionFromCompany = value;
    }
}
