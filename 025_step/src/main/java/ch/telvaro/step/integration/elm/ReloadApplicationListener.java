/*
 * At servlet context start-up, scans the configured release directory for leftover .tmp files. For
 * each one, it rebuilds the completion request from the database and hands it to the filesystem
 * release component to be written again. The file name carries the lookup keys: a type prefix
 * mapped to a domain, a declaration id, and a completion key. All lookups and rewrites run inside
 * one programmatic transaction on the injected transaction manager. Failures are logged, so
 * start-up carries on.
 */
package ch.telvaro.step.integration.elm;

import ch.telvaro.step.integration.elm.bi.SalaryDeclarationService;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.shared.bi.integration.DomainType;
import ch.telvaro.step.shared.elm.bi.integration.AccessInformationType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;

import java.io.File;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * On startup, recovers exports whose temporary files were left unfinished.
 */

@Component
public class ReloadApplicationListener implements ServletContextListener {
    protected final static Logger LOG = LoggerFactory.getLogger(ReloadApplicationListener.class);

    @Resource
    private FilesystemCompletionReleaseImpl completionRelease;

    @Resource
    private PlatformTransactionManager transactionManager;

    @Resource
    private SalaryDeclarationService salaryDeclaration;

    @Resource
    private SalarydeclarationRepository salarydeclarationRepository;

    @Value("${released.filesystem.parent.xml}")
    private String directory;

    public void contextInitialized(ServletContextEvent sce) {
        LOG.info("Check for unfinished exports ...");

        TransactionTemplate transactionTemplate = new TransactionTemplate(transactionManager);
        // The whole scan runs in this single callback, which returns null because no result is
        // needed.
        transactionTemplate.execute((TransactionStatus status) -> {

            try {
                File resultDir = new File(directory);
                // A directory that had to be created holds no leftovers, so the scan only runs
                // when the directory already existed.
                if (!resultDir.exists()) {
                    LOG.warn("Parent directory does not exist. Creating directory " + resultDir.getAbsolutePath());

                    if (resultDir.mkdirs()) {
                        LOG.debug("Parent directory created.");
                    }
                } else {
                    // listFiles returns null when the path is not a readable directory.
                    // requireNonNull then throws, and the outer catch logs it.
                    for (File child : Objects.requireNonNull(resultDir.listFiles())) {
                        if (child.getName().endsWith(".tmp")) {
                            LOG.info("Found incomplete file after restart: {}", child.getName());
                            // The text before the first dot is split on underscores.
                            // Tax5_42_abc.tmp yields type Tax5, declaration id 42 and key abc,
                            // which maps to the TAX domain.
                            String filename = child.getName().split("\\.")[0];
                            String type = filename.split("_")[0];
                            // A name with fewer than three underscore parts is skipped so the
                            // scan of the remaining files continues.
                            if (filename.split("_").length < 3) {
                                LOG.warn("Unexpected file name, skipping: {}", child.getName());
                                continue;
                            }
                            String declarationId = filename.split("_")[1];
                            String identifier = filename.split("_")[2];
                            String domain;
                            // Several type prefixes share one domain. An unknown prefix leaves the
                            // domain empty, and that value is still passed to the repository
                            // query.
                            switch (type) {
                                case "TaxAtSource":
                                case "TaxAtSource5":
                                    domain = DomainType.TAS.value();
                                    break;
                                case "TaxCrossborder5":
                                    domain = DomainType.TAC.value();
                                    break;
                                case "Tax":
                                case "Tax5":
                                case "ORD5":
                                case "RB5":
                                    domain = DomainType.TAX.value();
                                    break;
                                case "TUC5":
                                    domain = DomainType.TUC.value();
                                    break;
                                default:
                                    domain = "";
                            }
                            // Each matching declaration is recovered separately, so one file can
                            // trigger several rewrites, all given the same file name.
                            List<Salarydeclaration> salarydeclarations =
                                    salarydeclarationRepository.findAllByDomainAndDeclarationidAndCompletionCkey(domain, declarationId, identifier);

                            if (salarydeclarations != null && !salarydeclarations.isEmpty()) {
                                for (Salarydeclaration sd : salarydeclarations) {
                                    try {
                                        SalaryDeclarationCompleted completion = new SalaryDeclarationCompleted();
                                        // The key is taken from the first completion record. A
                                        // declaration with none throws here and lands in the
                                        // per-record catch, like any other recovery error, so
                                        // later records and files are still processed.
                                        completion.setSalaryDeclarationIntegration(salaryDeclaration.findSalaryDeclaration(sd.getId()));
                                        completion.setCredentials(new AccessInformationType());
                                        completion.getCredentials().setKey(sd.getCompletion().get(0).getCkey());
                                        completionRelease.rewriteAfterReboot(completion, child.getName());
                                        LOG.info("Recovery successful for file: {}", child.getName());
                                    } catch (Exception e) {
                                        LOG.error("Recovery failed for file: {}", child.getName(), e);
                                    }
                                }
                            } else {
                                LOG.warn("No data found in Database for file: {}", child.getName());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Catches anything thrown outside the per-record block. Such an error ends the
                // whole scan but lets start-up go on.
                LOG.error(e.getMessage(), e);
            }
            return null;
        });
    }

}
