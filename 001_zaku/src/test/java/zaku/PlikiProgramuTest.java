/*
 * Jobs that read or write files of the program folder: help set, About box, saved lists, print
 * pages through the stylesheets, theme preview.
 */
package zaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JEditorPane;
import javax.swing.JTree;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test gets a fresh OSList in its own copy of the program folder, with every product node of
 * the tree already on the shopping list, and closes all windows afterwards.
 */
public class PlikiProgramuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    OSList o;

    @Before
    public void start() throws Exception {
        // start copies the program folder into the temporary folder, removes the saved preferences
        // and points user.dir at the copy, so everything the tests below read or write stays
        // inside tmp.
        o = ProgramOSList.start(tmp.getRoot());
        JTree drzewo = o.jTree1;
        ProgramOSList.dzialaj(() -> {
            // Expanding row i inserts its children below it, so getRowCount is read again on each
            // pass and nested categories open as well.
            for (int i = 0; i < drzewo.getRowCount(); i++) {
                drzewo.expandRow(i);
            }
            for (int i = 0; i < drzewo.getRowCount(); i++) {
                // Only Klasa nodes are products, and each one is selected right before the add
                // call; category rows are skipped.
                if (drzewo.getPathForRow(i).getLastPathComponent() instanceof Klasa) {
                    drzewo.setSelectionRow(i);
                    o.wybrano_dodaj_do_zakupow();
                }
            }
        });
    }

    @After
    public void koniec() {
        // Disposing every window keeps this test's dialogs out of the window scan that the next
        // test's background answers make.
        ProgramOSList.zamknij();
    }

    /** Waits up to 5 s for the window's page to show the text (pages load in the background). */
    static boolean pokazuje(java.awt.Window w, String tekst) throws Exception {
        JEditorPane p = ProgramOSList.znajdz(w, JEditorPane.class, null);
        // 50 polls of 100 ms give the 5 s limit, and the loop stops as soon as the text appears.
        for (int i = 0; i < 50 && !widac(p).contains(tekst); i++) {
            ProgramOSList.czekaj(100);
        }
        // The text is read once more, so a page that finished loading during the last sleep still
        // counts.
        return widac(p).contains(tekst);
    }

    /** The page's text, read under the document's lock, since the loader writes it meanwhile. */
    static String widac(JEditorPane p) throws Exception {
        javax.swing.text.AbstractDocument d = (javax.swing.text.AbstractDocument) p.getDocument();
        // readLock waits for any writer to finish, so getText never sees a page that is only half
        // inserted.
        d.readLock();
        try {
            return d.getText(0, d.getLength());
        } finally {
            d.readUnlock();
        }
    }

    @Test
    public void helpSetOpensFromTheProgramFolder() throws Exception {
        assertNotNull(o.hb);
        assertEquals("OSList Help", o.hs.getTitle());
        // The help set must resolve the ID "using" to a page, or the map returns null.
        assertNotNull(o.hs.getCombinedMap().getURLFromID(javax.help.Map.ID.create("using", o.hs)));
    }

    @Test
    public void aboutBoxShowsItsPage() throws Exception {
        Oprogramie op = new Oprogramie(OSList.frame, false);
        op.zaladujPlik();
        assertTrue(pokazuje(op, "Optimal Shopping List Maker: builds shopping lists"));
    }

    @Test
    public void savedListOpensAgainWithBothProducts() throws Exception {
        // The answer is queued before the call that opens the dialog: a background thread waits
        // for an OK button, types "week" and presses it.
        ProgramOSList.odpowiedz("OK", "week");
        ProgramOSList.dzialaj(o::ustawNazweListyZakupow);
        // Naming the list writes it to lists/<name>.list in the program folder.
        File plik = new File(tmp.getRoot(), "lists/week.list");
        assertTrue(plik.isFile());
        ProgramOSList.dzialaj(o::nowaLista);
        // The new list is empty, so the count of 2 after loading can only come from the file.
        assertEquals(0, o.zakupy.podaj_licznik());
        ProgramOSList.wybierz(plik);
        ProgramOSList.dzialaj(o::wczytaj_liste_zak_z_wybranego);
        assertEquals(2, o.zakupy.podaj_licznik());
        assertEquals("week", o.nazwa_listy_zakupow);
    }

    @Test
    public void printPageHoldsBothProductsInEverySizeAndAsText() throws Exception {
        // Six sizes times two detail settings give 12 print pages, and each must name both
        // products.
        for (String rozmiar : new String[] {"default", "tiny", "mini", "small", "medium", "big"}) {
            for (boolean szczegoly : new boolean[] {true, false}) {
                ProgramOSList.dzialaj(() -> {
                    // Both settings change in one event-thread task, so the page below is built
                    // from a consistent state.
                    o.modelTablicy.ustaw_szczeguly(szczegoly);
                    o.ustawRozmiarWydruku(rozmiar);
                });
                String strona = Files.readString(Path.of(o.przygotuj_wydruk()));
                assertTrue(rozmiar, strona.contains("Milk") && strona.contains("Bread"));
                // Checks both ways: "Corner" must appear when details are on and be absent when
                // they are off.
                assertEquals(szczegoly, strona.contains("Corner"));
            }
        }
        // With this flag the next print is written as a .txt file rather than through a stylesheet
        // page.
        o.strona_z_cleartext = true;
        String pl = o.przygotuj_wydruk();
        assertTrue(pl.endsWith(".txt"));
        // Each text line holds the name, quantity, unit and price, for example "Bread 1.0 pcs
        // 3.2".
        assertTrue(Files.readString(Path.of(pl)).contains("Bread 1.0 pcs 3.2"));
        // The preview loads the text file from its URL in the background, so pokazuje polls for
        // the line.
        DrukujListe podglad = new DrukujListe(new File(pl).toURI().toURL(), o);
        assertTrue(pokazuje(podglad, "Milk 1.0 l 2.5"));
    }

    @Test
    public void themePreviewShowsEachTheme() throws Exception {
        ThemeChanger tc = new ThemeChanger(null, o);
        // Points the theme changer at the temporary copy, where the themes folder was copied.
        tc.katalogProgramu = tmp.getRoot().getPath();
        for (String temat : new String[] {"default", "red", "blue", "green", "white"}) {
            tc.zmienTematWydruku(temat);
            // Each theme's preview page must contain "theme " followed by the theme's name.
            assertTrue(temat, pokazuje(tc, "theme " + temat));
        }
    }

    @Test
    public void themeSetAsDefaultIsCopiedIntoXslAndPrinted() throws Exception {
        // This is queued before the options window opens. In the first window that has a "Print
        // theme..." button, it clicks that button and then OK in one event-thread task. A null
        // result means that window does not match and the scan continues.
        ProgramOSList.gdyOtwarte(w -> {
            javax.swing.AbstractButton b = ProgramOSList.znajdz(w, javax.swing.AbstractButton.class, "Print theme...");
            return b == null ? null : () -> {
                b.doClick();
                ProgramOSList.znajdz(w, javax.swing.AbstractButton.class, "OK").doClick();
            };
        });
        ProgramOSList.dzialaj(o::pokazOpcje);
        // get() throws if no ThemeChanger is showing, which ends the test there.
        java.awt.Window okno = java.util.Arrays.stream(java.awt.Window.getWindows())
            .filter(w -> w instanceof ThemeChanger && w.isShowing()).findFirst().get();
        ProgramOSList.dzialaj(() -> {
            ProgramOSList.znajdz(okno, javax.swing.JComboBox.class, null).setSelectedItem("red");
            ProgramOSList.znajdz(okno, javax.swing.AbstractButton.class, "Set as Default").doClick();
        });
        Path xsl = tmp.getRoot().toPath().resolve("xsl/print_medium_long.xsl");
        String czerwony = Files.readString(tmp.getRoot().toPath().resolve("themes/red/print_medium_long.xsl"));
        // The copy into xsl/ happens in the background, so this polls up to 100 × 100 ms = 10 s
        // until the default stylesheet matches the red one.
        for (int i = 0; i < 100 && !Files.readString(xsl).equals(czerwony); i++) {
            ProgramOSList.czekaj(100);
        }
        assertEquals(czerwony, Files.readString(xsl));
        ProgramOSList.dzialaj(() -> {
            o.modelTablicy.ustaw_szczeguly(true);
            o.ustawRozmiarWydruku("medium");
        });
        // The medium detailed page must carry the red theme's colour code, which shows that the
        // print used the stylesheet just copied.
        assertTrue(Files.readString(Path.of(o.przygotuj_wydruk())).contains("#ffe4e1"));
    }
}
