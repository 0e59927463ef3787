<?xml version="1.0" encoding="UTF-8"?>
<!-- Commune splitting of TaxAtSource declarations (FilesystemCompletionReleaseImpl, property stylesheetComuneSplitting):
     from the stored request (SOAP envelope or the declaration itself) the declaration with the persons that have a
     TaxAtSourceSalary of the municipality $municipalityID, each with only those salaries. Plainest form; elements are
     matched by local name (20130514 and 20200220). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:param name="municipalityID"/>

  <xsl:template match="/">
    <xsl:apply-templates select="/*[local-name()='Envelope']/*[local-name()='Body']/*[1] | /*[not(local-name()='Envelope')]"/>
  </xsl:template>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="*[local-name()='Staff']/*[local-name()='Person']">
    <xsl:if test="*[local-name()='TaxAtSourceSalaries']/*[local-name()='TaxAtSourceSalary'][number(*[local-name()='TaxAtSourceMunicipalityID']) = number($municipalityID)]">
      <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:if>
  </xsl:template>

  <xsl:template match="*[local-name()='TaxAtSourceSalaries']/*[local-name()='TaxAtSourceSalary']">
    <xsl:if test="number(*[local-name()='TaxAtSourceMunicipalityID']) = number($municipalityID)">
      <xsl:copy-of select="."/>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
