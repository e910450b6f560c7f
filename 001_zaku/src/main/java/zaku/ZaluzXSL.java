/*
 * Assembles the text of an XSLT stylesheet for a shopping list and writes it to a file in UTF-8.
 * ustawParametry sets the output flags, and naglowekXML and naglowekHTML choose text or HTML
 * header pieces from those flags. przygotojTekst builds tresc from the section methods, and a
 * fixed HTML stylesheet prefix that embeds kolorNaglowka in its local trescXsla. zapiszPlikXSL
 * writes tresc exactly as it stands, so przygotojTekst has to run before it for the file to hold
 * any stylesheet text.
 */
package zaku;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;

public class ZaluzXSL
{
    
    /**
     * Opens an XML document, an XSLT 1.0 stylesheet and the template matching the root node.
     */
    String NAGLOWEK="<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
                    "<xsl:stylesheet version=\"1.0\" "+
                    "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"+
                    "<xsl:template match=\"/\">";
    /**
     * Variant for plain-text output: it sets method text and omits the XML declaration.
     */
    String NAGLOWEKTXT="<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"+
			 "<xsl:output method=\"text\" omit-xml-declaration=\"yes\"/>"+
                    "<xsl:template match=\"/\">";
    String STOPKA= "</xsl:template>"+
                   "</xsl:stylesheet>";
    
    String STOPKATXT= "</xsl:template>"+"</xsl:stylesheet>";
    String STARTHTML=         "<html>"+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"+      
                    "<head>";
    String KONIECHTML="</body>"+" </html>";
    /**
     * Both title pieces read the shopping list name from Lista/NazwaZakupow in the source XML.
     */
    String TYTOLTXT="Shopping: <xsl:value-of select=\"Lista/NazwaZakupow\"/>";
    String TYTOLHTML="<title>Shopping: <xsl:value-of select=\"Lista/NazwaZakupow\"/></title>";
    String PRZEDSELEKTEMHTML="";
    /**
     * Starts a loop over every Lista/Item element of the source document.
     */
    String PRZEDSELEKTEMTXT="<xsl:text></xsl:text><xsl:for-each select=\"Lista/Item\">";
    OSList oslist=null; 
    int ktoryTemat=0;
    int rozmiar=0;
    /**
     * After ustawParametry, krotkaLista is always the negation of dlugaLista.
     */
    boolean samTekst=false,dlugaLista=true,krotkaLista=false, czekboxy=false, polaTekstowe=false;
    boolean nazwaProduktu=false,ilosc=false,jednostki=false,ileKupic=false,kategoria=false,
        jakiSklep=false,zSuma=false,zRabatem=false; 
    /**
     * Background colour of the table header row, inserted by przygotojTekst.
     */
    String kolorNaglowka="#9acd32";
    String tresc="";
    
    /**
     * Uses HTML output with the long list and no checkboxes or text fields. It then prepares the
     * text and writes default.xsl.
     */
    public ZaluzXSL()
    {
        ustawParametry( false, true, false, false);
        przygotojTekst();
        zapiszPlikXSL("default.xsl");
        
    }
    
    /**
     * Keeps the field defaults and only stores the shared list.
     */
    public ZaluzXSL(OSList o)
    {
        oslist=o;
    }
    
    public void przygotojTekst()
    {
    String trescXsla="";
    tresc=naglowekXML()+naglowekHTML()+poczatekHTML()+tytolStrony()+poczatekTresci()+tytolZakupow()+naglowekTabeli()+trescTabeli()+koniecTabeli()+kosztZakupow()+
            kosztZRabatem()+	koniecHTML()+ koniecXML();
    trescXsla=" <?xml version=\"1.0\" encoding=\"utf-8\"?>"+
                    "<xsl:stylesheet version=\"1.0\" "+
                    "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"+
                    "<xsl:template match=\"/\">"+
            "<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"+
                   "<head>"+
                    "<table border=\"0\">"+
                    "<tr bgcolor=\""+kolorNaglowka+"\"> "+"";
    
    }
    /**
     * samTekst selects the text-output header, otherwise the XML/HTML one.
     */
    String naglowekXML()
    {
        String n="";
        if (samTekst)
             n=NAGLOWEKTXT;
        else
            n=NAGLOWEK;
        return n;
    
    }
    String naglowekHTML()
    {
    String n="";
        if (samTekst)
            n="";
        else
            n=STARTHTML;
        return n;
    }
    String poczatekHTML()
    {
        String n="";
        
        return n;
    }
    String tytolStrony()
    {
    String n="";
        return n;
    
    }
    String poczatekTresci()
    {
    String n="";
        // STARTHTML leaves the head open, and KONIECHTML closes the body.
        if (!samTekst)
            n="</head><body>";
        return n;
    
    }
    String tytolZakupow()
    {
    String n="";
        return n;
    
    }
    String naglowekTabeli()
    {
    String n="";
        return n;
    
    }
    String trescTabeli()
    {
    String n="";
        return n;
    
    }
    String koniecTabeli()
    {
    String n="";
        return n;
    
    }
    String kosztZakupow()
    {
    String n="";
        return n;
    
    }
    String kosztZRabatem()
    {
    String n="";
        return n;
    
    }
    String koniecHTML()
    {
    String n="";
        if (!samTekst)
            n=KONIECHTML;
        return n;
    
    }
    String koniecXML()
    {
    String n="";
        if (samTekst)
            n=STOPKATXT;
        else
            n=STOPKA;
        return n;
    
    }
    /**
     * krotkaLista is derived rather than passed, which keeps the two list modes exclusive.
     */
    public void ustawParametry(boolean czySamtekst, boolean czyDlugaLista,boolean czyCzekboksy, boolean czyPolaTekstowe)
    {
    samTekst=czySamtekst; dlugaLista=czyDlugaLista;krotkaLista=!czyDlugaLista; czekboxy=czyCzekboksy; polaTekstowe= czyPolaTekstowe;
    
    }
    /**
     * The name is resolved through its URI into an absolute path against the working directory,
     * for example default.xsl. The method returns 1 when the file cannot be opened, 10 on any other
     * IOException, and 0 on success.
     */
    public int zapiszPlikXSL(String nazwapl)
    {
        try // Need to catch exceptions from writing to files.
        {
            File f= new File(nazwapl);
            URI plikUri=f.toURI();
		    f= new File(plikUri);
            // Writes UTF-8 so the bytes match the encoding declared in the stylesheet header.
            Writer out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
            out.write(tresc);
            // Close the file.
            out.close();
            // Handle exceptions.If anything goes wrong,complain.
        }
        catch (FileNotFoundException e)
        {
            System.err.println("ZaluzXSL zapiszPlikXSL: Nie moge otworzyæ pliku!"+nazwapl);
            return 1;
        }
        catch (IOException e)
        {
            System.err.println("Dosta³em IOException!");
            return 10;
        }
        return 0;
    }
    /**
     * Building the default instance writes default.xsl as a side effect.
     */
    public static void main(String[] args)
    {
        
        ZaluzXSL z= new ZaluzXSL();
    }
}
