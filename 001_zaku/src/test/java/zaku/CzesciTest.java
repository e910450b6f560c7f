/*
 * The rules under OSList's jobs, on the sample shop: shop files, the product form's editor, the
 * table renderers, the chosen-purchases model and the stylesheet builder.
 */
package zaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CzesciTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A relative path, so it is resolved against the working directory, which must hold the sample
     * shop.
     */
    static final String SKLEP = "shops/Corner.shop";

    static Sklep wczytany(String plik) {
        Sklep s = new Sklep();
        s.wczytaj_z_pliku(plik);
        return s;
    }

    @Test
    public void shopFileKeepsItsNameAndItemShops() throws Exception {
        Sklep s = wczytany(SKLEP);
        assertEquals("Corner", s.podajNazweSklepu());
        // An empty name typed in a dialog is not the literal "": items keep their own shop.
        s.ustawNazweSklepu(new String(""));
        File f = tmp.newFile("x.shop");
        s.zapisz_do_pliku(f.getPath());
        String zapis = Files.readString(f.toPath());
        // After saving with an empty shop name, no shop-name element is written and the item still
        // names Corner, with the trailing space as stored.
        assertFalse(zapis, zapis.contains("<ShopName>"));
        assertTrue(zapis, zapis.contains("<Shop>Corner </Shop>"));
    }

    @Test
    public void anItemIsFoundByNamesHoldingPatternCharacters() {
        Sklep s = wczytany(SKLEP);
        Klasa k = s.podaj_klase_numer(0);
        // Parentheses and an unclosed bracket would break a regular expression; the search must
        // still find the item at index 0.
        k.ustaw_nazwe("Milk (1l) [x");
        assertEquals(0, s.poszukaj_takiego_towaru(k));
    }

    @Test
    public void productFormEditorShowsTheValue() {
        Lista l = new Lista();
        l.dodaj_sklep(SKLEP, "Corner");
        // The form is built on the first item of the only loaded shop, so its name row starts at
        // Milk.
        Dodaj_towar d = new Dodaj_towar(l, new DrzewkoZakupModel(l), l.podaj_sklep_numer(0).podaj_klase_numer(0));
        JTable t = ProgramOSList.znajdz(d.getContentPane(), JTable.class, null);
        // Column 1 of row 0 must be editable and its editor must open holding the product's name,
        // not an empty field.
        assertTrue(t.editCellAt(0, 1));
        assertEquals("Milk", ((JTextField) t.getEditorComponent()).getText());
        d.dispose();
    }

    @Test
    public void propertyRendererDropsTheIconOfTheProductRow() {
        TablicaWlasciwProdCellRenderer r = new TablicaWlasciwProdCellRenderer();
        JTable t = new JTable(7, 1);
        // The renderer is reused across cells: drawing the product at row 6, the last of the 7
        // rows, must not leave its icon on the plain string drawn next.
        r.getTableCellRendererComponent(t, wczytany(SKLEP).podaj_klase_numer(0), false, false, 6, 0);
        r.getTableCellRendererComponent(t, "Milk", false, false, 0, 0);
        assertNull(r.getIcon());
    }

    @Test
    public void chosenPurchasesEditTheEntryOfTheShownRow() {
        Lista l = new Lista();
        l.dodaj_sklep(SKLEP, "Corner");
        l.dodaj_sklep(null, "Market (new)");
        // Only shop 1 is marked and only purchase 1 is moved to it, so the model shows one row
        // that stands for purchase 1.
        l.ustaw_wybrany(1, true);
        Sklep zakupy = wczytany(SKLEP);
        zakupy.podaj_klase_numer(1).ustaw_sklep("Market (new)");
        ProduktWybraneZakupModel_nieurzywany m = new ProduktWybraneZakupModel_nieurzywany(l, zakupy, new JTextField());
        assertEquals(1, m.getRowCount());
        // Editing shown row 0 must change purchase 1; purchase 0 keeps Milk.
        m.setValueAt("Rye", 0, 1);
        assertEquals("Milk", zakupy.podaj_nazwe(0));
        assertEquals("Rye", zakupy.podaj_nazwe(1));
    }

    @Test
    public void builtStylesheetsAreWellFormedXslt() throws Exception {
        File domyslny = new File("default.xsl");
        try {
            // The test expects the no-argument constructor to leave default.xsl in the working
            // directory; it is deleted even if parsing fails.
            new ZaluzXSL();
            TransformerFactory.newInstance().newTransformer(new StreamSource(domyslny));
        } finally {
            domyslny.delete();
        }
        ZaluzXSL tekst = new ZaluzXSL(null);
        tekst.ustawParametry(true, true, false, false);
        tekst.przygotojTekst();
        File f = tmp.newFile("text.xsl");
        assertEquals(0, tekst.zapiszPlikXSL(f.getPath()));
        // newTransformer throws if the written file is not well-formed XSLT, which fails the test.
        TransformerFactory.newInstance().newTransformer(new StreamSource(f));
    }

    @Test
    public void searchingTheTreeForAProductEndsAtTheLeaves() {
        DefaultMutableTreeNode korzen = new DefaultMutableTreeNode("shops");
        DefaultMutableTreeNode sklep = new DefaultMutableTreeNode("Corner");
        korzen.add(sklep);
        sklep.add(new DefaultMutableTreeNode("Milk"));
        // Nothing is asserted: the test passes when the search through the root, shop and leaf
        // returns without an exception.
        new OSList().sprawdzWszystkichSynow(korzen, new TreePath(korzen), new Klasa());
    }
}
