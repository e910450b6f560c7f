/*
 * The jobs of OSList, started as a user starts it (main, behind the 30-day trial check), in a
 * temporary program folder.
 */
package zaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import java.awt.datatransfer.Clipboard;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test gets a fresh folder from the rule and a fresh program from start, which the rule's
 * folder exists for, and the program is closed after each test.
 */
public class OSListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    OSList o;

    @Before
    public void start() throws Exception {
        o = ProgramOSList.start(tmp.getRoot());
    }

    @After
    public void koniec() {
        // Closing after every test keeps the next test's start from finding this test's frame.
        ProgramOSList.zamknij();
    }

    @Test
    public void startsBehindTheTrialCheckAndLoadsTheSampleShop() {
        assertTrue(OSList.frame.isShowing());
        // The leading space matters: the title must end with a space and the word.
        assertTrue(OSList.frame.getTitle().endsWith(" UNREGISTERED"));
        // Product names are joined with semicolons; spaces are stripped so padding in the stored
        // names does not change the comparison.
        assertEquals("Bread;Milk;", ProgramOSList.towary(o).replace(" ", ""));
    }

    /**
     * Copies the sample shop with every Corner replaced by the new name and every Bread by the
     * given product, so sklep(inne, "Market", "Tea") gives more/Market.shop selling Tea.
     */
    File sklep(File katalog, String nazwa, String towar) throws Exception {
        File f = new File(katalog, nazwa + ".shop");
        Files.writeString(f.toPath(), Files.readString(new File(tmp.getRoot(), "shops/Corner.shop").toPath())
            .replace("Corner", nazwa).replace("Bread", towar));
        return f;
    }

    @Test
    public void aChosenShopAndAChosenShopFolderAreLoaded() throws Exception {
        File inne = tmp.newFolder("more");
        ProgramOSList.wybierz(sklep(inne, "Market", "Tea"));
        // First a single chosen shop file is loaded, then the whole folder, which adds Kiosk
        // beside Market.
        ProgramOSList.dzialaj(o::wczytaj_sklep_z_wybranego);
        assertTrue(ProgramOSList.towary(o).contains("Tea;"));
        sklep(inne, "Kiosk", "Rolls");
        ProgramOSList.wybierz(inne);
        ProgramOSList.dzialaj(o::wczytaj_z_wybranego);
        assertTrue(ProgramOSList.towary(o).contains("Rolls;"));
    }

    /** Gives the selected node the picture as icon, then removes it; the photo written is a JPEG. */
    void ikonaDodanaIUsunieta(java.util.function.Supplier<String> zdjecie) throws Exception {
        // A blank 40 by 30 PNG is the source picture, so the JPEG check below shows the photo is
        // re-encoded, not copied.
        File f = new File(tmp.getRoot(), "picture.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        ProgramOSList.wybierz(f);
        ProgramOSList.dzialaj(o::zmienIkoneZaznaczonegoObiektu);
        String plik = zdjecie.get();
        jpeg(plik);
        ProgramOSList.dzialaj(o::resetujIkoneZaznaczonegoObiektu);
        // Removing the icon must also delete the photo file.
        assertFalse(new File(plik).exists());
    }

    static void jpeg(String plik) throws Exception {
        byte[] b = Files.readAllBytes(new File(plik).toPath());
        // A JPEG starts with the bytes FF D8; masking with 0xff turns the signed byte -1 into 255
        // so it can equal 0xff.
        assertTrue(plik, (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8);
        // The magic bytes alone are not enough; the file must also decode to an image with a
        // width.
        assertTrue(ImageIO.read(new File(plik)).getWidth() > 0);
    }

    /**
     * Drinks is added, then Bakery is renamed to Cakes, and the shop file must hold the new name
     * at once, without an explicit save.
     */
    @Test
    public void categoriesAreAddedRenamedAndCategoriesAndShopsGetAndLoseAnIcon() throws Exception {
        ProgramOSList.odpowiedz("OK", "Drinks");
        ProgramOSList.dzialaj(o::nowaKlasa);
        ProgramOSList.zaznacz(o, "Drinks");
        ProgramOSList.zaznacz(o, "Bakery");
        ProgramOSList.odpowiedz("OK", "Cakes");
        ProgramOSList.dzialaj(o::zmienNazweZaznaczonejBranzy);
        ProgramOSList.zaznacz(o, "Cakes");
        assertTrue(Files.readString(new File(tmp.getRoot(), "shops/Corner.shop").toPath()).contains("<Department>Cakes"));
        ProgramOSList.zaznacz(o, "Dairy");
        // A category node in the tree is a Sklep, so the cast holds for it as for a shop.
        Sklep dzial = (Sklep) o.jTree1.getLastSelectedPathComponent();
        ikonaDodanaIUsunieta(() -> {
            // The products of the category take its small tree icon, not its photo.
            assertEquals(dzial.podajIkoneBranzyString(), dzial.podaj_klase_numer(0).podajIkoneBranzyString());
            return dzial.podajZdjecieBranzy();
        });
        // Restores the category view before the shop Corner is selected for the second icon check.
        ProgramOSList.dzialaj(o::pokazBranze);
        ProgramOSList.zaznacz(o, "Corner");
        Sklep sklep = (Sklep) o.jTree1.getLastSelectedPathComponent();
        ikonaDodanaIUsunieta(sklep::podajZdjecieSklepu);
    }

    /**
     * Looks through all windows for the showing product form; its first text field is used as the
     * name field.
     */
    JTextField[] pola() {
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof EdytujProdukt && w.isShowing()) {
                return ProgramOSList.wszystkie(w, JTextField.class).toArray(new JTextField[0]);
            }
        }
        throw new AssertionError("no product window");
    }

    EdytujProdukt okno() {
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof EdytujProdukt && w.isShowing()) return (EdytujProdukt) w;
        }
        throw new AssertionError("no product window");
    }

    /** Opens the product window with this action, types the name and confirms it. */
    void produkt(Runnable otworz, String nazwa) {
        // Opening the form, typing the name and confirming run as one action, so the form found by
        // pola and okno is the one just opened.
        ProgramOSList.dzialaj(() -> {
            otworz.run();
            pola()[0].setText(nazwa);
            okno().zatwierdzZmiany();
        });
    }

    @Test
    public void productsAreAddedEditedGetAnIconAndAreRemoved() throws Exception {
        ProgramOSList.zaznacz(o, "Dairy");
        produkt(o::nowyProdukt, "Tea");
        assertTrue(ProgramOSList.towary(o).contains("Tea;"));
        ProgramOSList.zaznacz(o, "Tea");
        produkt(o::modyfikujProdukt, "Green tea");
        // Semicolons on both sides keep Green tea from counting as Tea.
        assertFalse(ProgramOSList.towary(o).contains(";Tea;"));
        ProgramOSList.zaznacz(o, "Green tea");
        Klasa kl = (Klasa) o.jTree1.getLastSelectedPathComponent();
        ikonaDodanaIUsunieta(kl::podajZdjecieTowaruString);
        ProgramOSList.dzialaj(o::usunProdukt);
        assertFalse(ProgramOSList.towary(o).contains("Green tea"));
        // Removing one product must leave the other saved products, such as Bread, in the shop
        // file.
        assertTrue(new String(Files.readAllBytes(new File(tmp.getRoot(), "shops/Corner.shop").toPath())).contains("Bread"));
    }

    /**
     * Picks the shopping-list table out of the frame by its model, since the frame holds more than
     * one table.
     */
    javax.swing.JTable tablicaZakupow() {
        for (javax.swing.JTable j : ProgramOSList.wszystkie(OSList.frame, javax.swing.JTable.class)) {
            if (j.getModel() == o.modelTablicy) return j;
        }
        throw new AssertionError("no list table");
    }

    /** Enters the rebate and closes the message that answers it. */
    void rabat(String wpis) throws Exception {
        // The returned thread handles both dialogs; joining it makes sure the message title is set
        // before the caller asserts on it.
        Thread t = ProgramOSList.odpowiedzDwa("OK", wpis, "OK");
        ProgramOSList.dzialaj(o::dolicz_rabat);
        t.join();
    }

    /**
     * Bread is added with the button and Milk by a drag through a clipboard, so both paths into
     * the list are covered.
     */
    @Test
    public void shoppingListByButtonAndDragWithSumDiscountRemoveAndNew() throws Exception {
        ProgramOSList.zaznacz(o, "Bread");
        ProgramOSList.dzialaj(() -> o.bdodaj_do_zakupow.doClick());
        ProgramOSList.zaznacz(o, "Milk");
        TransferHandler th = o.jTree1.getTransferHandler();
        Clipboard schowek = new Clipboard("test");
        ProgramOSList.dzialaj(() -> {
            th.exportToClipboard(o.jTree1, schowek, TransferHandler.COPY);
            // The import targets the list table; Tablica1TransferHandler refuses a tree as the
            // drop target.
            assertTrue(th.importData(new TransferHandler.TransferSupport(tablicaZakupow(), schowek.getContents(null))));
        });
        assertEquals(2, o.modelTablicy.getRowCount());
        assertTrue(o.przygotuj_strone_wap().contains("<card id=\"HTML\" title=\"Bread\">"));
        rabat("10");
        assertEquals("Price after rebate ", ProgramOSList.tytul);
        // The stored rebate may carry padding, so it is trimmed before comparing.
        assertEquals("10", o.zakupy.podaj_rabat().trim());
        // 5.7 is the sum of both items; a rebate of 10 gives 0.9 × 5.7 = 5.13.
        assertEquals(5.7f, o.zakupy.podaj_cene_razem(), 0.001);
        assertEquals(0.9f * 5.7f, o.zakupy.policz_cene_z_rabatem(), 0.001);
        ProgramOSList.dzialaj(() -> {
            // Selecting row 0 first decides which item is removed; one of the two items is left.
            tablicaZakupow().setRowSelectionInterval(0, 0);
            o.aUsunZZakupow.actionPerformed(null);
        });
        assertEquals(1, o.zakupy.podaj_licznik());
        ProgramOSList.dzialaj(() -> o.aNowaListaZakupow.actionPerformed(null));
        assertEquals(0, o.zakupy.podaj_licznik());
    }

    /** Clicks the header of the list table over this column, as a user sorts. */
    void sortuj(int kolumna) {
        ProgramOSList.dzialaj(() -> {
            javax.swing.table.JTableHeader h = tablicaZakupow().getTableHeader();
            java.awt.Rectangle r = h.getHeaderRect(kolumna);
            // A single click two pixels inside the header cell of the column, as a user would
            // click it.
            h.dispatchEvent(new java.awt.event.MouseEvent(h, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false));
        });
    }

    @Test
    public void listShowsOnlyMarkedShopsAndSortsByTheClickedColumn() {
        ProgramOSList.zaznacz(o, "Milk");
        ProgramOSList.dzialaj(() -> o.bdodaj_do_zakupow.doClick());
        ProgramOSList.zaznacz(o, "Bread");
        ProgramOSList.dzialaj(() -> o.bdodaj_do_zakupow.doClick());
        // No shop is marked yet, so the only-marked-shops filter hides both items.
        ProgramOSList.dzialaj(() -> o.tylko_wybrane_sklepy.doClick());
        assertEquals(0, o.modelTablicy.getRowCount());
        // Marking shop 0 in the shop table re-applies the active filter, so both items show again
        // in the order they were added.
        ProgramOSList.dzialaj(() -> o.jTable3.setValueAt(Boolean.TRUE, 0, 0));
        assertEquals(2, o.modelTablicy.getRowCount());
        assertEquals("Milk", o.modelTablicy.getValueAt(0, 1));
        // The first click sorts by name ascending, so Bread comes first; the second click reverses
        // it and Milk is first again.
        sortuj(1);
        assertEquals("Bread", o.modelTablicy.getValueAt(0, 1));
        sortuj(1);
        assertEquals("Milk", o.modelTablicy.getValueAt(0, 1));
    }

    /** The item of the loaded shop with this name. */
    Klasa towarSklepu(String sklep, String towar) {
        for (int i = 0; i < o.lista.podaj_licznik_sklepow(); i++) {
            Sklep s = o.lista.podaj_sklep_numer(i);
            // The shop name is part of the loop condition, so shops with another name are skipped
            // without checking their items.
            for (int j = 0; s.podajNazweSklepu().equals(sklep) && j < s.podaj_licznik(); j++) {
                if (s.podaj_nazwe(j).equals(towar)) return s.podaj_klase_numer(j);
            }
        }
        throw new AssertionError(sklep + " has no " + towar);
    }

    @Test
    public void cheapestFiltersFindNamesWithBracketsAndCopyTheShopsItems() throws Exception {
        File sklepy = new File(tmp.getRoot(), "shops");
        // Market and Kiosk both sell Bread (rye); Kiosk's copy has its price changed from 3.20 to
        // 2.00.
        sklep(sklepy, "Market", "Bread (rye)");
        Files.writeString(sklep(sklepy, "Kiosk", "Bread (rye)").toPath(), Files.readString(
            new File(sklepy, "Kiosk.shop").toPath()).replace("3.20", "2.00"));
        // The shops folder is read again so the two new files show in the tree.
        ProgramOSList.dzialaj(o::wczytaj_dane);
        ProgramOSList.dzialaj(o::pokazBranze);
        Klasa kiosk = towarSklepu("Kiosk", "Bread (rye)");
        Klasa market = towarSklepu("Market", "Bread (rye)");
        ProgramOSList.zaznacz(o, "Bread (rye)");
        ProgramOSList.dzialaj(() -> {
            // Both shops have an item of the same name, so Market's is selected by identity among
            // the tree rows.
            for (int i = 0; i < o.jTree1.getRowCount(); i++) {
                if (o.jTree1.getPathForRow(i).getLastPathComponent() == market) o.jTree1.setSelectionRow(i);
            }
            o.bdodaj_do_zakupow.doClick();
        });
        assertEquals(3.20f, o.zakupy.podaj_klase_numer(0).podaj_cene_float(), 0.001);
        // The cheapest filter must show Kiosk's 2.00 item as a copy: the shown item is not Kiosk's
        // own object and Kiosk's quantity stays 0.0.
        ProgramOSList.dzialaj(() -> o.wybierz_najtansze_towary.doClick());
        Klasa najtanszy = o.modelTablicy.podaj_aktualna_liste().podaj_klase_numer(0);
        assertEquals(2.00f, najtanszy.podaj_cene_float(), 0.001);
        assertEquals("0.0", kiosk.podaj_ile_kupic());
        assertTrue(najtanszy != kiosk);
        // Marks only Kiosk, so the searches below look in that shop alone.
        for (int i = 0; i < o.lista.podaj_licznik_sklepow(); i++) {
            o.lista.ustaw_wybrany(i, o.lista.podaj_sklep_numer(i).podajNazweSklepu().equals("Kiosk"));
        }
        ProgramOSList.dzialaj(() -> o.wyszukaj_w_wybranych.doClick());
        // Searching in marked shops must also show a copy rather than the shop's own item.
        assertTrue(o.modelTablicy.podaj_aktualna_liste().podaj_klase_numer(0) != kiosk);
        // Called on the model directly, the cheapest-in-marked filter still yields a 2.00 copy,
        // not Kiosk's item.
        ProgramOSList.dzialaj(() -> o.modelTablicy.zainicjuj_filtr_najtansze_wybrane(o.lista));
        najtanszy = o.modelTablicy.podaj_aktualna_liste().podaj_klase_numer(0);
        assertEquals(2.00f, najtanszy.podaj_cene_float(), 0.001);
        assertTrue(najtanszy != kiosk);
    }

    @Test
    public void listSavedAsANameWithTheExtensionStoresTheNameWithout() throws Exception {
        ProgramOSList.zaznacz(o, "Bread");
        ProgramOSList.dzialaj(() -> o.bdodaj_do_zakupow.doClick());
        // The chosen name carries the extension; the saved list and the program must keep only
        // week.
        File plik = new File(tmp.getRoot(), "lists/week.list");
        ProgramOSList.wybierz(plik);
        ProgramOSList.dzialaj(o::zapiszListeZakupowJako);
        assertTrue(Files.readString(plik.toPath()).contains("<NazwaZakupow>week</NazwaZakupow>"));
        assertEquals("week", o.zakupy.nazwa_zakupow());
    }

    @Test
    public void shopTableKeepsItsHeadersAfterANewShop() {
        ProgramOSList.odpowiedz("OK", "Market");
        ProgramOSList.dzialaj(o::zaloz_nowy_sklep);
        // Adding Market gives two rows, and both headers must survive the table's structure
        // change.
        assertEquals(2, o.jTable3.getRowCount());
        assertEquals("Selected", o.jTable3.getColumnModel().getColumn(0).getHeaderValue());
        assertEquals("Shop", o.jTable3.getColumnModel().getColumn(1).getHeaderValue());
    }

    @Test
    public void emptyListNameSavesAndReloadsTheList() throws Exception {
        ProgramOSList.zaznacz(o, "Bread");
        ProgramOSList.dzialaj(() -> o.bdodaj_do_zakupow.doClick());
        // An empty name still saves, to lists/.list, and the list is read back with its one item.
        ProgramOSList.odpowiedz("OK", "");
        ProgramOSList.dzialaj(o::ustawNazweListyZakupow);
        assertTrue(new File(tmp.getRoot(), "lists/.list").isFile());
        assertEquals("", o.nazwa_listy_zakupow);
        assertEquals(1, o.zakupy.podaj_licznik());
    }

    @Test
    public void badDiscountIsRefused() throws Exception {
        // Text that is not a number must end in the error message instead of a rebate.
        rabat("ten");
        assertEquals("Error in rebate value", ProgramOSList.tytul);
    }

    /**
     * A new OSList reading its preferences must find the e-mail, so the option is stored beyond
     * the running instance.
     */
    @Test
    public void optionsAreSavedAndReadBack() throws Exception {
        ProgramOSList.odpowiedz("OK", "me@example.org");
        ProgramOSList.dzialaj(o::pokazOpcje);
        assertEquals("me@example.org", o.adres_email);
        OSList nastepnyStart = new OSList();
        nastepnyStart.wczytaj_domyslne_ustawienia();
        assertEquals("me@example.org", nastepnyStart.adres_email);
    }

    /**
     * Matches menu items by the action object itself, not by their text.
     */
    static boolean ma(JPopupMenu menu, Action a) {
        for (java.awt.Component c : menu.getComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getAction() == a) return true;
        }
        return false;
    }

    @Test
    public void contextMenusHoldTheirActions() {
        assertTrue(ma(o.popupTreeTowary, o.aDodajDoZakupow));
        assertTrue(ma(o.popupTreeMain, o.aNowyProdukt));
        assertTrue(ma(o.popupListaZakupow, o.aUsunZZakupow));
    }

    @Test
    public void exitWithUnsavedChangesAsksToSave() {
        // zmiany marks unsaved changes; tytul is cleared so the assertion sees only the warning
        // raised by this exit.
        o.zmiany = true;
        ProgramOSList.tytul = null;
        ProgramOSList.odpowiedz("Exit and don't save.", null);
        try {
            ProgramOSList.bezWyjscia(o::wyjscieZProgramu);
        } catch (SecurityException e) {
            // Reached only if the program tried to exit; the message carries the exit status 0.
            assertEquals("exit 0", e.getMessage());
        }
        assertEquals("Warning", ProgramOSList.tytul);
    }

    @Test
    public void closingTheWindowWhenSavingFailsKeepsTheProgram() throws Exception {
        // The shops folder is replaced by a plain file of the same name, so saving the shops
        // fails.
        File sklepy = new File(tmp.getRoot(), "shops");
        for (File f : sklepy.listFiles()) f.delete();
        sklepy.delete();
        sklepy.createNewFile();
        o.zmiany = true;
        Thread t = ProgramOSList.odpowiedzDwa("Save changes and exit", null, "OK");
        ProgramOSList.bezWyjscia(() -> ProgramOSList.dzialaj(() -> OSList.frame.dispatchEvent(
            new java.awt.event.WindowEvent(OSList.frame, java.awt.event.WindowEvent.WINDOW_CLOSING))));
        t.join();
        // After the failed save the error is shown and the frame must stay open instead of
        // exiting.
        assertEquals("Save to file failed", ProgramOSList.tytul);
        assertTrue(OSList.frame.isShowing());
    }

    @Test
    public void unreadableShopFileLoadsNoProducts() throws Exception {
        // A file that is not a shop still appears in the tree as a shop, but with no products.
        Files.writeString(new File(tmp.getRoot(), "shops/Broken.shop").toPath(), "not a shop");
        ProgramOSList.dzialaj(o::wczytaj_dane);
        ProgramOSList.dzialaj(o::pokazBranze);
        ProgramOSList.zaznacz(o, "Broken");
        assertEquals(0, ((Sklep) o.jTree1.getLastSelectedPathComponent()).podaj_licznik());
    }
}
