<?xml version="1.0" encoding="UTF-8"?>
<!-- Completion receipt PDF (XSL-FO for FOP), one stylesheet for every domain
     (step.integration.elm.pdf.xslFile.<DOMAIN>). Input: SalaryDeclarationCompleted with its Messages. -->
<xsl:stylesheet version="1.0"
        xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
        xmlns:fo="http://www.w3.org/1999/XSL/Format"
        xmlns:elm="http://www.telvaro.ch/step/elm/types"
        xmlns:c="http://www.telvaro.ch/step/common">

    <xsl:param name="domain"/>
    <xsl:param name="logo-image"/>
    <xsl:param name="logo-width" select="'4cm'"/>
    <xsl:param name="font-size" select="'10pt'"/>
    <xsl:param name="font-title-size" select="'16pt'"/>
    <xsl:param name="font-header-size" select="'12pt'"/>
    <xsl:param name="font-totals-size" select="'10pt'"/>
    <xsl:param name="font-testcase-size" select="'14pt'"/>
    <xsl:param name="font-testcase-color" select="'#cc0000'"/>

    <xsl:variable name="sd" select="//elm:SalaryDeclarationIntegration"/>

    <!-- Text of a message key from the receipt's Messages, or the given default. -->
    <xsl:template name="text">
        <xsl:param name="key"/>
        <xsl:param name="default"/>
        <xsl:variable name="message" select="//elm:Messages/elm:Message[elm:Key = $key]/elm:Value"/>
        <xsl:choose>
            <xsl:when test="$message"><xsl:value-of select="$message"/></xsl:when>
            <xsl:otherwise><xsl:value-of select="$default"/></xsl:otherwise>
        </xsl:choose>
    </xsl:template>

    <xsl:template name="row">
        <xsl:param name="label"/>
        <xsl:param name="value"/>
        <fo:table-row>
            <fo:table-cell padding="1mm"><fo:block font-weight="bold"><xsl:value-of select="$label"/></fo:block></fo:table-cell>
            <fo:table-cell padding="1mm"><fo:block><xsl:value-of select="$value"/></fo:block></fo:table-cell>
        </fo:table-row>
    </xsl:template>

    <xsl:template match="/">
        <fo:root font-family="Helvetica" font-size="{$font-size}">
            <fo:layout-master-set>
                <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="2cm">
                    <fo:region-body/>
                </fo:simple-page-master>
            </fo:layout-master-set>
            <fo:page-sequence master-reference="A4">
                <fo:flow flow-name="xsl-region-body">
                    <xsl:if test="$logo-image != ''">
                        <fo:block space-after="5mm">
                            <fo:external-graphic src="url('{$logo-image}')" content-width="{$logo-width}"/>
                        </fo:block>
                    </xsl:if>
                    <fo:block font-size="{$font-title-size}" font-weight="bold" space-after="5mm">
                        <xsl:call-template name="text">
                            <xsl:with-param name="key" select="'completion.receipt.title'"/>
                            <xsl:with-param name="default" select="'Completion receipt'"/>
                        </xsl:call-template>
                        <xsl:value-of select="concat(' ', $sd/elm:Domain)"/>
                    </fo:block>
                    <xsl:if test="$sd/elm:TestCase">
                        <fo:block font-size="{$font-testcase-size}" color="{$font-testcase-color}" space-after="5mm">TEST</fo:block>
                    </xsl:if>
                    <fo:block font-size="{$font-header-size}" font-weight="bold" space-after="2mm">
                        <xsl:value-of select="$sd/elm:Contract/elm:Company/elm:Name/c:HR-RC-Name"/>
                    </fo:block>
                    <fo:block space-after="5mm">
                        <xsl:value-of select="concat($sd/elm:Contract/elm:Company/elm:Address/c:ZIP-Code, ' ', $sd/elm:Contract/elm:Company/elm:Address/c:City)"/>
                    </fo:block>
                    <fo:table table-layout="fixed" width="100%">
                        <fo:table-column column-width="6cm"/>
                        <fo:table-column column-width="11cm"/>
                        <fo:table-body>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Domain'"/>
                                <xsl:with-param name="value" select="$domain"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Declaration ID'"/>
                                <xsl:with-param name="value" select="$sd/elm:DeclarationID"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Accounting period'"/>
                                <xsl:with-param name="value" select="$sd/elm:AccountingPeriod"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Customer / contract'"/>
                                <xsl:with-param name="value" select="concat($sd/elm:Contract/elm:CustomerIdentity, ' / ', $sd/elm:Contract/elm:ContractIdentity)"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Released'"/>
                                <xsl:with-param name="value" select="$sd/elm:ReleaseDate"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Key'"/>
                                <xsl:with-param name="value" select="//elm:Credentials/elm:Key"/>
                            </xsl:call-template>
                            <xsl:call-template name="row">
                                <xsl:with-param name="label" select="'Persons'"/>
                                <xsl:with-param name="value" select="count($sd/elm:Persons/elm:Person)"/>
                            </xsl:call-template>
                        </fo:table-body>
                    </fo:table>
                    <xsl:if test="$sd/elm:Persons/elm:Person">
                        <fo:block font-size="{$font-header-size}" font-weight="bold" space-before="5mm" space-after="2mm">Persons</fo:block>
                        <xsl:for-each select="$sd/elm:Persons/elm:Person">
                            <fo:block font-size="{$font-totals-size}">
                                <xsl:value-of select="concat(elm:Lastname, ' ', elm:Firstname, ', ', elm:SV-Number)"/>
                            </fo:block>
                        </xsl:for-each>
                    </xsl:if>
                </fo:flow>
            </fo:page-sequence>
        </fo:root>
    </xsl:template>
</xsl:stylesheet>
