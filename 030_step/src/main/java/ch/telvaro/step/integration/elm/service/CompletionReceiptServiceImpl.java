/*
 * Stores and serves the PDF receipts of completed salary declarations. saveCompletionReceipt
 * renders a receipt from the completed declaration and stores it on the declaration's Completion.
 * findCompletionReceipt returns the first completion's receipt. When other domains are listed on
 * the declaration, it also collects their receipts and joins them into one PDF through merge,
 * which uses PDFBox entirely in memory.
 */
package ch.telvaro.step.integration.elm.service;

import ch.telvaro.step.integration.elm.bi.CompletionReceiptService;
import ch.telvaro.step.integration.elm.bi.OtherDomainNeededService;
import ch.telvaro.step.integration.elm.persistence.model.Completion;
import ch.telvaro.step.integration.elm.persistence.model.Salarydeclaration;
import ch.telvaro.step.integration.elm.persistence.repository.CompletionRepository;
import ch.telvaro.step.integration.elm.persistence.repository.SalarydeclarationRepository;
import ch.telvaro.step.integration.elm.properties.OtherDomainNeededProperties;
import ch.telvaro.step.integration.elm.xsl.PDFTransformer;
import ch.telvaro.step.shared.elm.bi.integration.NeedOtherDomainType;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationCompleted;
import ch.telvaro.step.shared.elm.bi.integration.SalaryDeclarationIntegration;
import ch.telvaro.step.shared.elm.exception.SalarydeclarationIncompleteException;
import ch.telvaro.step.shared.exception.NotFoundException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.apache.fop.apps.FOPException;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.io.RandomAccessRead;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CompletionReceiptServiceImpl implements CompletionReceiptService {

	private static final Logger LOG = LoggerFactory.getLogger(CompletionReceiptServiceImpl.class);

	@Resource
	private CompletionRepository completionRepository;

	@Resource
	private SalarydeclarationRepository salarydeclarationRepository;

	@Resource
	private OtherDomainNeededService otherDomainNeededService;

	@Resource
	private PDFTransformer pdfTransformer;

	@Resource
	private OtherDomainNeededProperties otherDomainNeededProperties;

	@Override
	public void saveCompletionReceipt(SalaryDeclarationCompleted salaryDeclarationCompleted) throws NotFoundException {
		SalaryDeclarationIntegration salarydeclaration = salaryDeclarationCompleted.getSalaryDeclarationIntegration();
		// The completion is found through the primary key carried in the integration data, not
		// through a loaded declaration entity.
		Completion completion = completionRepository.findBySalarydeclaration_Id(salarydeclaration.getPkId());

		if (completion == null) {
			throw new NotFoundException("Completion for Salarydeclaration " + salarydeclaration.getPkId() + " not found");
		}

		try {
			// The staff result's quittance is set to null on the caller's object before rendering,
			// so the transformer receives it without one.
			if (salaryDeclarationCompleted.getGetResultStaff() != null) {
				salaryDeclarationCompleted.getGetResultStaff().setQuittance(null);
			}
			completion.setReceipt(pdfTransformer.createCompletionReceipt(salaryDeclarationCompleted));
		} catch (FOPException | JAXBException | TransformerException | URISyntaxException | IOException e) {
			LOG.warn("Could not generate PDF", e);
		}

		completionRepository.save(completion);
	}

	@Override
	public byte[] findCompletionReceipt(Integer salarydeclarationPkId) throws NotFoundException {
		Optional<Salarydeclaration> optional = salarydeclarationRepository.findById(salarydeclarationPkId);
		if (optional.isEmpty()) {
			throw new NotFoundException("Salarydeclaration " + salarydeclarationPkId + " not found");
		}
		Salarydeclaration sd = optional.get();

		// The first completion of the declaration supplies the leading receipt and is the first
		// page block of any merged result.
		byte[] firstQuittance = sd.getCompletion().get(0).getReceipt();

		// A null, empty or whitespace-only otherdomains value skips merging and returns the single
		// receipt as stored.
		if (!StringUtils.hasText(sd.getOtherdomains())) {
			return firstQuittance;
		}

		try {
			List<byte[]> pdfs = new ArrayList<>();
			pdfs.add(firstQuittance);

			for (NeedOtherDomainType otherDomain : otherDomainNeededService.getOtherDomainsNeeded(sd)) {
				try {
					Salarydeclaration other = otherDomainNeededService.getSalarydeclarationOfDomain(sd, otherDomain.getDomain());
					pdfs.add(other.getCompletion().get(0).getReceipt());					
				} 
				catch (SalarydeclarationIncompleteException e) {
					if (otherDomainNeededProperties.isEnforce()) {
						throw e;
					}
				}
			}

			return merge(pdfs);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			throw new NotFoundException();
		}
	}

	/**
	 * Appends the PDFs in list order into one document, so the result is the first receipt
	 * followed by the other domains' receipts in the order the service returned the domains.
	 */
	private byte[] merge(List<byte[]> pdfByteArrays) throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		PDFMergerUtility pdfMergerUtility = new PDFMergerUtility();
		pdfMergerUtility.setDestinationStream(outputStream);

		for (byte[] pdfBytes : pdfByteArrays) {
			RandomAccessRead rar = new RandomAccessReadBuffer(new ByteArrayInputStream(pdfBytes));
			pdfMergerUtility.addSource(rar);
		}

		// The stream cache is configured for main memory only, so no temporary files are used and
		// the whole merge is held in memory.
		pdfMergerUtility.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly().streamCache);
		return outputStream.toByteArray();
	}
}
