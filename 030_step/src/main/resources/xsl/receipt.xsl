<?xml version="1.0" encoding="UTF-8"?>
<!-- Completion receipt: SalaryDeclarationCompleted (namespace http://www.telvaro.ch/step/elm/types) to XSL-FO. -->
<xsl:stylesheet version="1.0"
        xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
        xmlns:fo="http://www.w3.org/1999/XSL/Format"
        xmlns:elm="http://www.telvaro.ch/step/elm/types">

    <xsl:param name="messages-path"/>
    <xsl:param name="logo-image"/>
    <xsl:param name="footer-image"/>

    <xsl:template match="/">
        <fo:root>
            <fo:layout-master-set>
                <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="2cm">
                    <fo:region-body/>
                </fo:simple-page-master>
            </fo:layout-master-set>
            <fo:page-sequence master-reference="A4">
                <fo:flow flow-name="xsl-region-body">
                    <fo:block font-size="14pt" font-weight="bold" space-after="1cm">Receipt</fo:block>
                    <xsl:apply-templates select="//elm:SalaryDeclarationIntegration"/>
                </fo:flow>
            </fo:page-sequence>
        </fo:root>
    </xsl:template>

    <xsl:template match="elm:SalaryDeclarationIntegration">
        <fo:block>Domain: <xsl:value-of select="elm:Domain"/></fo:block>
        <fo:block>DeclarationID: <xsl:value-of select="elm:DeclarationID"/></fo:block>
    </xsl:template>
</xsl:stylesheet>
