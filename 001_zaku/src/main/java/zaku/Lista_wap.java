/*
 * Turns a shopping list saved by Sklep.zapisz_do_pliku into a page: the list file is transformed
 * with the given XSL stylesheet and the result written to the page file.
 */
package zaku;

import java.io.File;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class Lista_wap {
    Sklep lista;

    public Lista_wap(Sklep l) {
        lista = l;
    }

    /**
     * Returns 0 when the page is written, 1 when the stylesheet or the transform fails.
     */
    public int przygotuj_strone_html(String plikListy, String plikXsl, String plikHtml) {
        try {
            TransformerFactory.newInstance()
                    .newTransformer(new StreamSource(new File(plikXsl)))
                    .transform(new StreamSource(new File(plikListy)), new StreamResult(new File(plikHtml)));
        } catch (TransformerException e) {
            System.out.println("Lista_wap: " + e.getMessage());
            return 1;
        }
        return 0;
    }
}
