<?xml version="1.0" encoding="UTF-8"?>
<!-- Tax RB part (FilesystemCompletionReleaseImpl, property stylesheetTaxRBSplitting, used when this part is not split): from the stored request
     (SOAP envelope or the declaration itself) the declaration with the persons that have a TaxAnnuity, each with only its
     TaxAnnuity elements in TaxSalaries. Plainest form; elements are matched by local name (20130514 and 20200220). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:apply-templates select="/*[local-name()='Envelope']/*[local-name()='Body']/*[1] | /*[not(local-name()='Envelope')]"/>
  </xsl:template>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="*[local-name()='Staff']/*[local-name()='Person']">
    <xsl:if test="*[local-name()='TaxSalaries']/*[local-name()='TaxAnnuity']">
      <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:if>
  </xsl:template>

  <xsl:template match="*[local-name()='Staff']/*[local-name()='Person']/*[local-name()='TaxSalaries']/*">
    <xsl:if test="local-name()='TaxAnnuity'">
      <xsl:copy-of select="."/>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
