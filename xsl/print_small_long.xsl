<?xml version="1.0" encoding="utf-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:import href="print_long.xsl"/>
<xsl:variable name="size">10pt</xsl:variable>
</xsl:stylesheet>
