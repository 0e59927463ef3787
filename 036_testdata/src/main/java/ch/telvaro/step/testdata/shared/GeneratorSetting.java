/*
 * Carries the inputs of one generation run: the folders and prefixes for service and consumer
 * output, the standard and domain, the institution, contract and customer identities, and flags
 * for the kinds of files to create. Lombok's @Setter generates a setter for every field, while the
 * getters are written by hand and return each field unchanged.
 */
package ch.telvaro.step.testdata.shared;

import lombok.Setter;

@Setter
public class GeneratorSetting {

    private String sourceFolder;
    private String destinationFolder;
    private String serviceFolderPrefix;
    private String consumerFolderPrefix;

    /**
     * Nothing here checks that the domain belongs to the standard's list; that pairing is enforced
     * only when the domain is obtained through GeneratorEnum.Domain.fromValues.
     */
    private GeneratorEnum.Standard standard;
    private GeneratorEnum.Domain domain;

    private String institutionId;
    private String institutionName;

    private String contractIdentity;
    private String customerIdentity;

    /**
     * These flags default to false until their setters are called with true.
     */
    private boolean createServiceFiles;
    private boolean createConsumerFiles;
    private boolean createResultFiles;

    public String getSourceFolder() {
        return this.sourceFolder;
    }

    public String getDestinationFolder() {
        return this.destinationFolder;
    }

    public String getServiceFolderPrefix() {
        return this.serviceFolderPrefix;
    }

    public String getConsumerFolderPrefix() {
        return this.consumerFolderPrefix;
    }

    public GeneratorEnum.Standard getStandard() {
        return this.standard;
    }

    public GeneratorEnum.Domain getDomain() {
        return this.domain;
    }

    public String getInstitutionId() {
        return this.institutionId;
    }

    public String getInstitutionName() {
        return this.institutionName;
    }

    public String getContractIdentity() {
        return this.contractIdentity;
    }

    public String getCustomerIdentity() {
        return this.customerIdentity;
    }

    public boolean isCreateServiceFiles() {
        return this.createServiceFiles;
    }

    public boolean isCreateConsumerFiles() {
        return this.createConsumerFiles;
    }

    public boolean isCreateResultFiles() {
        return this.createResultFiles;
    }
}
