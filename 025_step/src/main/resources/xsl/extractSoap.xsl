<?xml version="1.0" encoding="UTF-8"?>
<!-- Extraction of the declaration (FilesystemCompletionReleaseImpl, property stylesheetExtractSoap): the first element
     of the SOAP body of the stored request, or the document itself when it is no SOAP envelope. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:copy-of select="/*[local-name()='Envelope']/*[local-name()='Body']/*[1] | /*[not(local-name()='Envelope')]"/>
  </xsl:template>
</xsl:stylesheet>
