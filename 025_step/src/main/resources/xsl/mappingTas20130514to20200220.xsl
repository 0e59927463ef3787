<?xml version="1.0" encoding="UTF-8"?>
<!-- Mapping of ELM4 (20130514) TaxAtSource declarations to ELM5 (20200220) (FilesystemCompletionReleaseImpl and
     DorrenoAdapterRecoverFailed, property stylesheetMapping, used when map.tas.toV5=true). Plainest form: the
     declaration (first element of the SOAP body, or the document) with every 20130514 namespace replaced by its 20200220
     counterpart; element names and order stay as they are. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:apply-templates select="/*[local-name()='Envelope']/*[local-name()='Body']/*[1] | /*[not(local-name()='Envelope')]"/>
  </xsl:template>

  <xsl:template match="*">
    <xsl:variable name="ns">
      <xsl:choose>
        <xsl:when test="contains(namespace-uri(), '20130514')">
          <xsl:value-of select="concat(substring-before(namespace-uri(), '20130514'), '20200220', substring-after(namespace-uri(), '20130514'))"/>
        </xsl:when>
        <xsl:otherwise><xsl:value-of select="namespace-uri()"/></xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:element name="{local-name()}" namespace="{$ns}">
      <xsl:apply-templates select="@*|node()"/>
    </xsl:element>
  </xsl:template>

  <xsl:template match="@*|text()|comment()|processing-instruction()">
    <xsl:copy/>
  </xsl:template>
</xsl:stylesheet>
