<?xml version="1.0" encoding="utf-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="html" encoding="UTF-8"/>
<xsl:template match="/">
<html><head><title>Shopping: <xsl:value-of select="Lista/NazwaZakupow"/></title></head>
<body><h2><xsl:value-of select="Lista/NazwaZakupow"/></h2><table border="1">
<xsl:for-each select="Lista/Item"><tr><td><xsl:value-of select="Product"/></td><td><xsl:value-of select="IleKupic"/></td><td><xsl:value-of select="Units"/></td><td><xsl:value-of select="Price"/></td><td><xsl:value-of select="Shop"/></td></tr></xsl:for-each>
</table><p>Price: <xsl:value-of select="Lista/CenaRazem"/></p></body></html>
</xsl:template>
</xsl:stylesheet>
