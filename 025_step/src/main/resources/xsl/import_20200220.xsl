<?xml version="1.0" encoding="UTF-8"?>
<!-- Result import (FilesystemGetResultServiceImpl), ELM5 (20200220): a consumer's
     GetResultFromDeclareSalaryConsumerResponse (http://www.dorreno.ch/schema/sd/20200220/SalaryDeclarationConsumerServiceTypes)
     becomes an sda:GetResultIntegration (schema/dorrenoAdapter-integration.xsd). Plainest form: the TaxAtSource result is
     mapped element by element (Error, Warning, Info, Success -> GetResultStaff, Processing, CompletionReleaseIsMissing ->
     CompletionMissing); elements are matched by local name, so the prefixes of the file do not matter. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:sda="http://www.telvaro.ch/step/integration/sda">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:apply-templates select="(//*[local-name()='SalaryResult']/*[local-name()='TaxAtSource'])[1]"/>
  </xsl:template>

  <xsl:template match="*[local-name()='TaxAtSource']">
    <sda:GetResultIntegration>
      <xsl:for-each select="*[local-name()='Error']/*[local-name()='Error']">
        <xsl:call-template name="notifications"><xsl:with-param name="name" select="'Error'"/></xsl:call-template>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='Warning']">
        <xsl:call-template name="notifications"><xsl:with-param name="name" select="'Warning'"/></xsl:call-template>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='Info']">
        <xsl:call-template name="notifications"><xsl:with-param name="name" select="'Info'"/></xsl:call-template>
      </xsl:for-each>
      <xsl:apply-templates select="*[local-name()='Success']"/>
      <xsl:for-each select="*[local-name()='Processing']">
        <sda:Processing>
          <xsl:for-each select="*[local-name()='ExpectedAvailability']">
            <sda:ExpectedAvailability><xsl:value-of select="."/></sda:ExpectedAvailability>
          </xsl:for-each>
        </sda:Processing>
      </xsl:for-each>
      <xsl:if test="*[local-name()='CompletionReleaseIsMissing']">
        <sda:CompletionMissing/>
      </xsl:if>
    </sda:GetResultIntegration>
  </xsl:template>

  <xsl:template match="*[local-name()='Success']">
    <sda:GetResultStaff>
      <xsl:for-each select="*[local-name()='ChangesConsideredUpTo']">
        <sda:ChangesConsideredUpTo><xsl:value-of select="."/></sda:ChangesConsideredUpTo>
      </xsl:for-each>
      <xsl:if test="*[local-name()='Staff']/*[local-name()='Person']">
        <sda:Identified>
          <xsl:apply-templates select="*[local-name()='Staff']/*[local-name()='Person']"/>
        </sda:Identified>
      </xsl:if>
      <xsl:for-each select="(*[local-name()='TaxAtSourceDeclarationQuittance'] | *[local-name()='TaxAtSourceQuittanceWithoutCompletion'])[1]">
        <sda:TaxAtSource-Quittance>
          <xsl:for-each select="*[local-name()='TotalMonth']">
            <sda:TotalMonth>
              <xsl:call-template name="totals"/>
              <sda:CurrentMonth><xsl:value-of select="*[local-name()='CurrentMonth']"/></sda:CurrentMonth>
            </sda:TotalMonth>
          </xsl:for-each>
          <xsl:for-each select="*[local-name()='CorrectionMonth']">
            <sda:CorrectionMonth>
              <xsl:call-template name="totals"/>
              <sda:Month><xsl:value-of select="*[local-name()='Month']"/></sda:Month>
            </sda:CorrectionMonth>
          </xsl:for-each>
        </sda:TaxAtSource-Quittance>
      </xsl:for-each>
    </sda:GetResultStaff>
  </xsl:template>

  <xsl:template match="*[local-name()='Person']">
    <sda:Person>
      <xsl:for-each select="*[local-name()='Social-InsuranceIdentification']/*[local-name()='SV-AS-Number']">
        <sda:SV-Number><xsl:value-of select="."/></sda:SV-Number>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='EmployeeNumber']">
        <sda:EmployeeNumber><xsl:value-of select="."/></sda:EmployeeNumber>
      </xsl:for-each>
      <sda:Lastname><xsl:value-of select="*[local-name()='Lastname']"/></sda:Lastname>
      <sda:Firstname><xsl:value-of select="*[local-name()='Firstname']"/></sda:Firstname>
      <xsl:for-each select="*[local-name()='Sex']">
        <sda:Sex><xsl:value-of select="."/></sda:Sex>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='DateOfBirth']">
        <sda:DateOfBirth><xsl:value-of select="."/></sda:DateOfBirth>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='CivilStatus']">
        <sda:CivilStatus>
          <sda:Status><xsl:value-of select="*[local-name()='Status']"/></sda:Status>
          <xsl:for-each select="*[local-name()='ValidAsOf']">
            <sda:ValidAsOf><xsl:value-of select="."/></sda:ValidAsOf>
          </xsl:for-each>
        </sda:CivilStatus>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='TaxAtSourceSalaries']/*[local-name()='TaxAtSourceSalary']">
        <sda:TaxAtSource-Results>
          <sda:TaxAtSourceCanton><xsl:value-of select="*[local-name()='TaxAtSourceCanton']"/></sda:TaxAtSourceCanton>
          <sda:TaxAtSourceMunicipalityID><xsl:value-of select="*[local-name()='TaxAtSourceMunicipalityID']"/></sda:TaxAtSourceMunicipalityID>
          <sda:CurrentMonth><xsl:value-of select="*[local-name()='CurrentMonth']"/></sda:CurrentMonth>
          <xsl:if test="*[local-name()='CurrentConfirmed']">
            <sda:CurrentConfirmed/>
          </xsl:if>
        </sda:TaxAtSource-Results>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='Warning']">
        <xsl:call-template name="notifications"><xsl:with-param name="name" select="'Warning'"/></xsl:call-template>
      </xsl:for-each>
      <xsl:for-each select="*[local-name()='Info']">
        <xsl:call-template name="notifications"><xsl:with-param name="name" select="'Info'"/></xsl:call-template>
      </xsl:for-each>
    </sda:Person>
  </xsl:template>

  <xsl:template name="totals">
    <sda:TotalTaxableEarning><xsl:value-of select="*[local-name()='TotalTaxableEarning']"/></sda:TotalTaxableEarning>
    <sda:TotalTaxAtSource><xsl:value-of select="*[local-name()='TotalTaxAtSource']"/></sda:TotalTaxAtSource>
    <sda:TotalCommission><xsl:value-of select="*[local-name()='TotalCommission']"/></sda:TotalCommission>
  </xsl:template>

  <xsl:template name="notifications">
    <xsl:param name="name"/>
    <xsl:element name="sda:{$name}" namespace="http://www.telvaro.ch/step/integration/sda">
      <xsl:for-each select="*[local-name()='Notification']">
        <sda:Notification>
          <xsl:for-each select="*[local-name()='QualityLevel']">
            <sda:QualityLevel><xsl:value-of select="."/></sda:QualityLevel>
          </xsl:for-each>
          <sda:DescriptionCode>
            <xsl:choose>
              <xsl:when test="*[local-name()='DescriptionCode']"><xsl:value-of select="*[local-name()='DescriptionCode']"/></xsl:when>
              <xsl:otherwise>0</xsl:otherwise>
            </xsl:choose>
          </sda:DescriptionCode>
          <sda:Description><xsl:value-of select="*[local-name()='Description']"/></sda:Description>
        </sda:Notification>
      </xsl:for-each>
    </xsl:element>
  </xsl:template>
</xsl:stylesheet>
