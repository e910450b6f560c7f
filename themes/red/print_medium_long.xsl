<?xml version="1.0" encoding="utf-8"?>
<!-- Print page of a shopping list with the shop of each product; theme red, medium size. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="html" encoding="UTF-8"/>
<xsl:variable name="size">12pt</xsl:variable>
<xsl:template match="/Lista">
<html><body style="font-size: {$size}; color: #8b0000; background-color: #ffe4e1"><h3><xsl:value-of select="NazwaZakupow"/></h3><table>
<xsl:for-each select="Item"><tr><td><xsl:value-of select="Product"/></td><td><xsl:value-of select="IleKupic"/></td><td><xsl:value-of select="Units"/></td><td><xsl:value-of select="Price"/></td><td><xsl:value-of select="Shop"/></td></tr></xsl:for-each>
</table><p>Price: <xsl:value-of select="CenaRazem"/></p></body></html>
</xsl:template>
</xsl:stylesheet>
