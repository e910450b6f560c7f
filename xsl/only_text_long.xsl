<?xml version="1.0" encoding="utf-8"?>
<!-- Shopping list as plain text with the shop of each product. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="text" encoding="UTF-8"/>
<xsl:template match="/Lista">
<xsl:value-of select="normalize-space(NazwaZakupow)"/><xsl:text>&#10;</xsl:text>
<xsl:for-each select="Item"><xsl:value-of select="normalize-space(Product)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(IleKupic)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(Units)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(Price)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(Shop)"/><xsl:text>&#10;</xsl:text></xsl:for-each>
<xsl:text>Price: </xsl:text><xsl:value-of select="normalize-space(CenaRazem)"/><xsl:text>&#10;</xsl:text>
</xsl:template>
</xsl:stylesheet>
