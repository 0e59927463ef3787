<?xml version="1.0" encoding="UTF-8"?>
<!-- OR splitting (FilesystemCompletionReleaseImpl, property stylesheetOrSplitting): from the stored request (SOAP envelope or the declaration
     itself) the declaration with only the person of the $index-th OwnershipRightDetail (counted from 1 over all persons, in document
     order) and, in that person's TaxSalaries, only that OwnershipRightDetail. Plainest form; elements are matched by local name, so it serves
     20130514 and 20200220 alike. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:param name="index" select="1"/>
  <xsl:variable name="selected" select="(//*[local-name()='Staff']/*[local-name()='Person']/*[local-name()='TaxSalaries']/*[local-name()='OwnershipRightDetail'])[position() = number($index)]"/>

  <xsl:template match="/">
    <xsl:apply-templates select="/*[local-name()='Envelope']/*[local-name()='Body']/*[1] | /*[not(local-name()='Envelope')]"/>
  </xsl:template>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="*[local-name()='Staff']/*[local-name()='Person']">
    <xsl:if test="$selected and count(. | $selected/../..) = 1">
      <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:if>
  </xsl:template>

  <xsl:template match="*[local-name()='Staff']/*[local-name()='Person']/*[local-name()='TaxSalaries']/*">
    <xsl:if test="count(. | $selected) = 1">
      <xsl:copy-of select="."/>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
