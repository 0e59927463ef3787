/*
 * Resolves namespace prefixes for XPath queries in this version. Two consumer prefixes, sdcc and
 * sdcst, are mapped here in both directions. Every other prefix or URI is passed to the shared
 * base class, and prefix lookups are tagged with version 20051002.
 */
package ch.dorreno.shared.sd20051002;

import ch.dorreno.shared.basicshared.SDNamespaceContext;
import ch.dorreno.shared.basicshared.Version;

import java.util.Iterator;

/**
 * classes that need to resolve XPath expressions use this class
 */
public class Namespace20051002 extends SDNamespaceContext {

	@Override
	public String getNamespaceURI(String prefix) {
		if ("sdcc".equals(prefix)) {
			return "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerContainer";
		}
		if ("sdcst".equals(prefix)) {
			return "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes";
		}
		// Prefixes such as soap, sdst and ct, used by the job key query, are resolved here by the
		// base class.
		return super.getNamespaceURI(prefix, Version.NS20051002);
	}

	@Override
	public String getPrefix(String namespaceURI) {
		if ("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerContainer".equals(namespaceURI)) {
			return "sdcc";
		}
		if ("http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes".equals(namespaceURI)) {
			return "sdcst";
		}
		// Unlike the prefix lookup, the reverse lookup passes no version.
		return super.getPrefix(namespaceURI);
	}

	@Override
	public Iterator getPrefixes(String namespaceURI) {
		return null;
	}
}
