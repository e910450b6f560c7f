<?xml version="1.0" encoding="utf-8"?>
<!-- Shopping list as plain text: name, one line a product, total. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="text" encoding="UTF-8"/>
<xsl:template match="/Lista">
<xsl:value-of select="normalize-space(NazwaZakupow)"/><xsl:text>&#10;</xsl:text>
<xsl:for-each select="Item"><xsl:value-of select="normalize-space(Product)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(IleKupic)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(Units)"/><xsl:text> </xsl:text><xsl:value-of select="normalize-space(Price)"/><xsl:text>&#10;</xsl:text></xsl:for-each>
<xsl:text>Price: </xsl:text><xsl:value-of select="normalize-space(CenaRazem)"/><xsl:text>&#10;</xsl:text>
</xsl:template>
</xsl:stylesheet>
