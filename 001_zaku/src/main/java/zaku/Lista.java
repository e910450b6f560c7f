/*
 * Keeps the in-memory shopping list as two arrays of Sklep objects: shops, each holding its
 * products (Klasa), and categories, built by regrouping those same product objects by category
 * name. Adding a product files it under a matching or new shop and then calls zbuduj_branze. That
 * call saves the current categories' icons and images to an XML file, reloads them into a fresh
 * array and reattaches every product, so saved category data is kept across rebuilds. Arrays grow
 * and shrink by copying into a new array of the changed length. The pokazuj_branze flag switches
 * the mode-dependent getters between the two arrays.
 */
package zaku;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/* klasa Lista to baza danych o sklepch i towarach
 * przetrzymuje dane o wszystkich sklepach i utworzonych wartościach przez
 * dopisywanie elemntów z klasy Sklep - z metodami obsługującymi je.
 */

public class Lista {
    /**
     * Shop array; null until the first shop or product is added, which is why the counting getters
     * treat null as zero.
     */
    Sklep[] element;
    /**
     * Category array; each entry is a Sklep marked with jest_branza whose products are the same
     * Klasa objects the shops hold, so removing a product has to touch both arrays.
     */
    Sklep[] branze;
    /**
     * File name only; zbuduj_branze places it in the directory stored under the katalogprogramu
     * preference.
     */
    String plikZKategoriami = "oslistcategories.xml";
    /**
     * Shop count used by podaj_numer and the single-argument dodaj_sklep overloads to size their
     * copies; usun_sklep resets it to element.length, and those overloads rely on it matching the
     * array length.
     */
    int licznik = 0;
    int licznik_branz = 0;
    String nazwa = "";
    /**
     * Mode flag read by toString, podaj_licznik, podaj_sklep_numer and podaj_numer to choose
     * categories over shops.
     */
    boolean pokazuj_branze = false;
    boolean szczegoly = false;

    /**
     * Gives the label of the current mode rather than any details of the stored data.
     */
    @Override
    public String toString() {
        if (pokazuj_branze) {
            return ("Category");
        } else {
            return ("Shop");
        }
    }

    public boolean wybrany(int i) {
        return element[i].wybrany();
    }

    public void ustaw_wybrany(int i, boolean w) {
        element[i].ustaw_wybrany(w);
    }

    public boolean co_pokazac() {
        return pokazuj_branze;
    }

    public void pokaz_branze() {
        pokazuj_branze = true;
    }

    public void pokaz_sklepy() {
        pokazuj_branze = false;
    }

    public boolean szczegoly() {
        return szczegoly;
    }

    public String podaj_nazwe_sklepu(int i) {
        return element[i].podajNazweSklepu();
    }

    public String podaj_nazwe_branzy(int i) {
        return branze[i].nazwa_branzy();
    }

    /**
     * Finds by identity the first shop containing the given product, or null if none does; element
     * must not be null here.
     */
    public Sklep podaj_sklep(Klasa kl) {
        for (int i = 0; i < element.length; i++) {
            for (int j = 0; j < element[i].podaj_licznik(); j++) {
                if (kl == element[i].podaj_klase_numer(j)) {
                    return element[i];
                }
            }
        }
        return null;
    }

    /**
     * Same identity search over the categories, returning the category that holds kl.
     */
    public Sklep podaj_branze(Klasa kl) {
        for (int i = 0; i < branze.length; i++) {
            for (int j = 0; j < branze[i].podaj_licznik(); j++) {
                if (kl == branze[i].podaj_klase_numer(j)) {
                    return branze[i];
                }
            }
        }
        return null;
    }

    public Sklep podajSklep(int i) {
        return element[i];
    }

    public Sklep podajBranze(int i) {
        return branze[i];
    }

    public Sklep[] podajListeSklepow() { // returns shop array
        return element;
    }

    public Sklep[] podajListeBranz() { // returns branze array
        return branze;
    }

    /**
     * The index is taken in whichever array the current mode selects, so it must come from
     * podaj_licznik under the same mode.
     */
    public Sklep podaj_sklep_numer(int indx) {
        if (pokazuj_branze) {
            return branze[indx];
        } else {
            return element[indx];
        }
    }

    /**
     * Size of the array for the current mode; zero while that array is still null.
     */
    public int podaj_licznik() {
        if (pokazuj_branze) {
            if (branze != null) {
                return branze.length;
            } else {
                return 0;
            }
        } else {
            if (element != null) {
                return element.length;
            } else {
                return 0;
            }
        }
    }

    public int podaj_licznik_sklepow() {
        if (element != null) {
            return element.length;
        } else {
            return 0;
        }
    }

    public int podaj_licznik_branz() {
        if (branze != null) {
            return branze.length;
        } else {
            return 0;
        }
    }

    /**
     * Identity lookup of skl's index: in category mode the categories are scanned up to
     * licznik_branz first, then the shops up to licznik; -1 means not found.
     */
    public int podaj_numer(Sklep skl) {
        if (pokazuj_branze) {
            for (int i = 0; i < licznik_branz; i++) {
                if (skl == branze[i]) {
                    return i;
                }
            }
        }
        for (int i = 0; i < licznik; i++) {
            if (skl == element[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shop names are compared lower-cased as plain text against the product's shop, so "Market"
     * matches "MARKET". A matched product first takes the
     * shop's icon. Both paths end with zbuduj_branze, so categories always include the new
     * product.
     */
    public void dodaj_nowy_towar(Klasa kl) { // if shop exists in list array
        // A first product creates an empty shop array here, so the loop and the copy below can
        // run.
        if (element == null) {
            element = new Sklep[0];
        }
        for (int i = 0; i < element.length; i++) {
            String skl = kl.podaj_sklep();
            String skl_maly = skl.toLowerCase();
            if (skl_maly.equals(podaj_nazwe_sklepu(i).toLowerCase())) {
                kl.ustawIkoneSklepuString(element[i].podajIkoneSklepuString());
                element[i].dodaj_klase(kl);
                zbuduj_branze();
                return;
            }
        }
        // jesli sklep nie istnieje w tablicy:
        Sklep nowy_el = new Sklep();
        // No shop matched: copy into an array one longer and place a new shop named after the
        // product's shop at the end.
        Sklep temp_element[];
        temp_element = new Sklep[element.length + 1];
        for (int i = 0; i < element.length; i++) {
            temp_element[i] = element[i];
        }
        nowy_el.ustawNazweSklepu(kl.podaj_sklep()); // shop with its name
        temp_element[element.length] = nowy_el; // last element added
        element = temp_element;
        element[element.length - 1].dodaj_klase(kl);
        zbuduj_branze();
    }

    /**
     * Loads a shop from plik and then replaces whatever name it read with the localized New_Shop
     * text from the slmaker resource bundle.
     */
    public void dodaj_sklep(String plik) {
        Sklep nowy_el = new Sklep();
        Sklep temp_element[];
        // Sized from licznik rather than element.length, so licznik must equal the current shop
        // count; element may be null only while licznik is 0.
        temp_element = new Sklep[licznik + 1];
        for (int i = 0; i < licznik; i++) {
            temp_element[i] = element[i];
        }
        nowy_el.wczytaj_z_pliku(plik);
        nowy_el.ustawNazweSklepu(ResourceBundle.getBundle("slmaker").getString("New_Shop"));
        temp_element[licznik++] = nowy_el;
        element = temp_element;
    }

    /**
     * Appends an existing shop object without loading anything or rebuilding the categories.
     */
    public void dodaj_sklep(Sklep nowy_skl) {
        Sklep temp_element[];
        temp_element = new Sklep[licznik + 1];
        for (int i = 0; i < licznik; i++) {
            temp_element[i] = element[i];
        }
        temp_element[licznik++] = nowy_skl;
        element = temp_element;
    }

    /**
     * br must be in branze when it is empty, because the copy always builds an array one entry
     * shorter; nr starts past the last index as the not-found marker.
     */
    public void usunPustaKategorie(Sklep br) { // removes only empty category
        int j = 0;
        int nr = (branze.length + 1);
        if (br.podaj_licznik() > 0) {
            return;
        } // non empty category
        for (int i = 0; i < branze.length; i++) {
            if (br == branze[i]) {
                nr = i;
            } // number of category in array
        }
        Sklep temp_element[] = new Sklep[branze.length - 1];
        for (int i = 0; i < branze.length; i++) {
            if (i != nr) {
                temp_element[j] = branze[i];
                j++;
            }
        }
        branze = temp_element;
    }

    /**
     * Deletes every product of the category from shops and categories through usun_towar, then
     * drops the emptied category from branze the same way usunPustaKategorie does.
     */
    public void usunPelnaKategorie(Sklep br) { // removes all products with selected category
        int j = 0;
        int nr = (branze.length + 1);
        // each removal shrinks the category, so always take the first product
        while (br.podaj_licznik() > 0) {
            usun_towar(br.podaj_towar_numer(0));
        }
        if (br.podaj_licznik() > 0) {
            return;
        } // non empty category
        for (int i1 = 0; i1 < branze.length; i1++) {
            if (br == branze[i1]) {
                nr = i1;
            } // number of category in array
        }
        Sklep temp_element[] = new Sklep[branze.length - 1];
        for (int i1 = 0; i1 < branze.length; i1++) {
            if (i1 != nr) {
                temp_element[j] = branze[i1];
                j++;
            }
        }
        branze = temp_element;
    }

    /**
     * Drops the shop with the same identity and resyncs licznik; skl must be present, as the new
     * array is always one shorter.
     */
    public void usun_sklep(Sklep skl) { // removes whole shop
        int j = 0;
        int nr = (element.length + 1);
        for (int i = 0; i < element.length; i++) {
            if (skl == element[i]) {
                nr = i;
            } // number of shop in array
        }
        Sklep temp_element[] = new Sklep[element.length - 1];
        for (int i = 0; i < element.length; i++) {
            if (i != nr) {
                temp_element[j] = element[i];
                j++;
            }
        }
        element = temp_element;
        licznik = element.length;
    }

    /**
     * Keeps every entry except position nr, so nr must be a valid index, then resyncs licznik.
     */
    public void usun_sklep(int nr) { // removes whole shop
        int j = 0;
        Sklep temp_element[] = new Sklep[element.length - 1];
        for (int i = 0; i < element.length; i++) {
            if (i != nr) {
                temp_element[j] = element[i];
                j++;
            }
        }
        element = temp_element;
        licznik = element.length;
    }

    /**
     * Removes kl by identity from the shops and then from the categories; in the shop pass the
     * break only ends the current shop's loop, so the remaining shops are still searched.
     */
    public void usun_towar(Klasa kl) { // removes one class object (product)
        for (int i = 0; i < element.length; i++) {
            for (int j = 0; j < element[i].podaj_licznik(); j++) {
                if (kl == element[i].podaj_klase_numer(j)) {
                    element[i].usun_klase(j);
                    break;
                }
            }
        }
        for (int i = 0; i < branze.length; i++) {
            for (int j = 0; j < branze[i].podaj_licznik(); j++) {
                if (kl == branze[i].podaj_klase_numer(j)) {
                    branze[i].usun_klase(j);
                }
            }
        }
    }

    public void ustaw_ile_kupic(Sklep skl, int nr) {
    }

    /**
     * Orders categories by name ignoring case, e.g. "fruit" before "Milk"; null entries compare
     * equal to anything.
     */
    public void sortuj_branze_po_nazwach() { // sorts categories array alphabetically
        Arrays.sort(branze, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Sklep kl1 = (Sklep) o1;
                Sklep kl2 = (Sklep) o2;
                if (kl1 != null && kl2 != null) {
                    return kl1.nazwa_branzy().compareToIgnoreCase(kl2.nazwa_branzy());
                } else {
                    return 0;
                }
            }
        });

    }

    /**
     * Same case-insensitive ordering for shops, using their nazwa_sklepu value.
     */
    public void sortuj_sklepy_po_nazwach() { // sorts shops array alphabetically
        Arrays.sort(element, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Sklep kl1 = (Sklep) o1;
                Sklep kl2 = (Sklep) o2;
                if (kl1 != null && kl2 != null) {
                    return kl1.nazwa_sklepu().compareToIgnoreCase(kl2.nazwa_sklepu());
                } else {
                    return 0;
                }
            }
        });

    }

    /**
     * Sorts the shops, then each shop's products, then the categories and each category's
     * products. Sort mode 0 is set on each Sklep before its sortuj_po_nazwach call, and a null
     * array is skipped.
     */
    public void sortuj_wszystko_po_nazwach() { // tries to sort everything alfabetically
        if (element != null) {
            sortuj_sklepy_po_nazwach();
            for (int i = 0; i < element.length; i++) {
                element[i].ustaw_sortowanie(0);
                element[i].sortuj_po_nazwach();
            }
        }
        if (branze != null) {
            sortuj_branze_po_nazwach();
            for (int i = 0; i < branze.length; i++) {
                branze[i].ustaw_sortowanie(0);
                branze[i].sortuj_po_nazwach();
            }
        }
    }

    /**
     * Deletes only an existing regular file; directories and missing paths are left alone.
     */
    public void usun_plik(String nazwa_pliku) {
        File pl = new File(nazwa_pliku);
        if (pl.isFile()) {
            pl.delete();
        }
    }

    /**
     * Saves each shop to katalog, separator, name and roz, e.g. "lists", "Market", ".xml" gives
     * lists/Market.xml on Unix-like systems. Every shop is attempted even after a failure. Returns
     * 0 when all succeed, otherwise the last positive code, so results 1, 0, 2 give 2.
     */
    public int zapiszWszystkieSklepy(String katalog, String roz) {
        int wynik = 0;
        int niepowodzenie = 0;
        for (int i = 0; i < podaj_licznik_sklepow(); i++) {
            String s = katalog + File.separator + podaj_nazwe_sklepu(i) + roz;
            wynik = zapisz_sklep(i, s);
            if (wynik > 0) {
                niepowodzenie = wynik;
            }
        }
        return niepowodzenie;
    }

    /**
     * Returns the shop's own zapisz_do_pliku code unchanged; ktory indexes the shop array whatever
     * the mode.
     */
    public int zapisz_sklep(int ktory, String nazwa_pliku) {
        int i = element[ktory].zapisz_do_pliku(nazwa_pliku);
        return i;
    }

    public void zmienNazweSklepu(int ktory, String n) {
        element[ktory].ustaw_nazwe_sklepu(n);
    }

    public void zmienNazweBranzy(int ktory, String n) {
        element[ktory].ustaw_nazwe_branzy(n);
    }

    /**
     * Order matters. The current categories are written out first so their icons and images
     * survive, then branze is emptied and reloaded from that file. The reloaded categories start
     * with no products, so each product below is attached once. On the first call branze is null,
     * so nothing is written and reading only picks up an existing file.
     */
    public void zbuduj_branze() { // builds categories list from shops array

        boolean niema = false;
        // With the preference unset the directory defaults to ".", giving ./oslistcategories.xml.
        String plikBranz = wczytaj_domyslne_ustawienia("katalogprogramu") + "/" + plikZKategoriami;

        zapiszKategorieDoPlikuXML(plikBranz);
        branze = new Sklep[0];
        wczytajListeKategorii(plikBranz);
        sortuj_branze_po_nazwach();


        // With no shops only the reloaded categories remain, and uaktualnijIkonyBranz is not
        // reached.
        if (element == null) {
            return;
        }

        // Each product joins the first category whose lower-cased name equals its own lower-cased category, so "Dairy" joins "dairy". An unmatched name goes through
        // dodaj_branze and the product is put in the last category.
        for (int i = 0; i < element.length; i++) {
            for (int k = 0; k < element[i].podaj_licznik(); k++) {
                String br1 = element[i].podaj_branze(k);
                niema = false;
                for (int j = 0; j < branze.length; j++) {
                    String br_male = br1.toLowerCase();

                    if (br_male.equals(branze[j].nazwa_branzy().toLowerCase())) {// optymalizować tu ! (b.wiele)
                        branze[j].dodaj_klase(element[i].podaj_klase_numer(k));
                        niema = true;
                        break;
                    }
                }
                if (niema == false) { // jesli brak kategorii w liście:
                    dodaj_branze(element[i].podaj_branze(k));
                    branze[branze.length - 1].dodaj_klase(element[i].podaj_klase_numer(k));
                }
            }
        }
        // Pushes each category's icon onto its products now that all of them are attached.
        uaktualnijIkonyBranz();
    }

    /**
     * Reads the first ShopName (or NazwaSklepu) element, CustomIcon and ShopImage from a parsed
     * document into b. The icon is set only when present, while the image is always set, to an
     * empty string if missing; the name is only printed.
     */
    private void wczytajParametryKategorii(Document dok, Sklep b) {
        String ns = "", ic = "", zs = "";
        NodeList nazwaSklepuXML = dok.getElementsByTagName("ShopName");
        if (nazwaSklepuXML.getLength() == 0) {
            nazwaSklepuXML = dok.getElementsByTagName("NazwaSklepu");
        }
        if (nazwaSklepuXML.getLength() > 0) {
            if (nazwaSklepuXML.item(0).getChildNodes().getLength() > 0) {
                ns = nazwaSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
            }
        }
        NodeList ikonaSklepuXML = dok.getElementsByTagName("CustomIcon");
        if (ikonaSklepuXML.getLength() > 0) {
            if (ikonaSklepuXML.item(0).getChildNodes().getLength() > 0) {
                ic = ikonaSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
                b.ustawIkoneSklepuString(ic);
            }
        }
        NodeList zdjecieSklepuXML = dok.getElementsByTagName("ShopImage");
        if (zdjecieSklepuXML.getLength() > 0) {
            if (zdjecieSklepuXML.item(0).getChildNodes().getLength() > 0) {
                zs = zdjecieSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
            }
        }
        b.ustawZdjecieSklepu(zs);

        System.out.println("Odczytane z XML-a: \n nazwa kategorii: " + ns + "   plik ikony: " + ic);
    }

    /**
     * Each Item element becomes a category from its CategoryName, CustomIcon and CategoryImage
     * children. It is merged in through dodajBranze, so a repeated name updates the existing entry
     * instead of adding another. Parse and read errors are only printed, so a missing file leaves
     * branze as it was.
     */
    void wczytajListeKategorii(String plik) {
        try {
            // The round trip through a URI turns the path into an absolute one before parsing.
            File f = new File(plik);
            URI plikUri = f.toURI();
            f = new File(plikUri);

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // no DTDs or external entities in the categories file
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document dok = db.parse(f);
            NodeList list = dok.getElementsByTagName("Item");

            for (int i = 0; i < list.getLength(); i++) {
                Sklep br = new Sklep();
                for (int j = 0; j < list.item(i).getChildNodes().getLength(); j++) {
                    // Only element children count; whitespace text nodes between them are skipped.
                    if (list.item(i).getChildNodes().item(j).getNodeType() == Node.ELEMENT_NODE) {
                        Node para = list.item(i).getChildNodes().item(j);
                        // The value is the element's first child, its text node.
                        Node varto = list.item(i).getChildNodes().item(j).getChildNodes().item(0);

                        if (para.getNodeName().matches("CategoryName")) {
                            br.ustaw_nazwe_branzy(varto.getNodeValue());
                        }

                        if (para.getNodeName().matches("CustomIcon")) {
                            br.ustawIkoneBranzyString(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("CategoryImage")) {
                            br.ustawZdjecieBranzy(varto.getNodeValue());
                        }
                    }
                }
                dodajBranze(br);
            }
        } catch (ParserConfigurationException e) {
            System.out.println(" Dostalem: ParserConfigurationException");
        } catch (SAXException e) {
            System.out.println(" Dostalem: SAXException");
        } catch (java.io.IOException e) {
            System.err.println("Dosta\u00b3em IOException!");
        }
    }

    /**
     * Escapes the five XML special characters. & goes first so the & inside entities added later
     * is not escaped again, e.g. "A&B<C" becomes "A&amp;B&lt;C".
     */
    public String escChars(String s) {
        String e = s.replaceAll("&", "&amp;");
        e = e.replaceAll("\'", "&apos;");
        e = e.replaceAll(">", "&gt;");
        e = e.replaceAll("<", "&lt;");
        e = e.replaceAll("\"", "&quot;");
        return e;
    }

    /**
     * Writes every category as an Item with name, icon and image, in UTF-8. Returns 1000 when
     * branze is null and nothing is written, 1 when the file cannot be opened, and 0 otherwise,
     * including after a printed write error.
     */
    public int zapiszKategorieDoPlikuXML(String plik) {
        if (branze == null) {
            return 1000;
        }

        // zapisz w wersji XML :
        try {
            File f = new File(plik);
            URI plikUri = f.toURI();
            f = new File(plikUri);

            // Opening the stream truncates any existing file, so the file afterwards holds only
            // the current categories.
            Writer out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
            out.write("<?xml version=\"1.0\"?>\n");

            out.write("<Categories>\n");
            for (int i = 0; i < branze.length; i++) {
                out.write("<Item>\n");
                out.write("    <CategoryName>" + escChars(branze[i].podajBranzeSklepu()) + " </CategoryName>\n");
                out.write("    <CustomIcon>" + escChars(branze[i].podajIkoneBranzyString()) + " </CustomIcon>\n");
                out.write("    <CategoryImage>" + escChars(branze[i].podajZdjecieBranzy()) + " </CategoryImage>\n");
                out.write("</Item>\n");
            }
            out.write("</Categories>\n");
            out.close();
        } catch (FileNotFoundException e) {
            System.err.println("Sklep zapisz_do_pliku_xml: Nie moge otworzy\u00e6 pliku!" + plik);
            return 1;
        } catch (java.io.IOException e) {
            System.err.println("Sklep zapiszKategorieDoPlikuXML: IOException! przy zapisie do: " + plik);
        }
        return 0;
    }

    /**
     * Reads key co from the user preferences node of OSList's package, returning "." when the key
     * is absent.
     */
    String wczytaj_domyslne_ustawienia(String co) {
        Preferences prefs = Preferences.userNodeForPackage(OSList.class);
        return prefs.get(co, ".");
    }

    /**
     * Appends a prepared category. If a category exists whose name equals b's name, case
     * sensitive, b's icon and image are copied onto it instead, and b itself is not
     * stored.
     */
    public void dodajBranze(Sklep b) {
        Sklep listaBranz[];
        // listaBranz is the same array object as branze, returned directly by the getter.
        listaBranz = podajListeBranz();
        int branze_length;
        if (branze != null) {
            branze_length = branze.length;
        } else {
            branze_length = 0;
        }
        for (int i = 0; i < branze_length; i++) {// optymalizować tu ! (b.wiele)
            if (listaBranz[i].nazwa_branzy().equals(b.nazwa_branzy())) {
                // jesli kategoria już jest na liscie...
                // to nic nowego nie dodajemy ...
                listaBranz[i].ustawIkoneBranzyString(b.podajIkoneBranzyString());
                listaBranz[i].ustawZdjecieBranzy(b.podajZdjecieBranzy());

                return;
            }
        }
        b.jest_branza();

        if (branze != null) {
            branze_length = branze.length;
        } else {
            branze_length = 0;
        }
        Sklep temp_element[] = new Sklep[branze_length + 1];
        for (int i = 0; i < branze_length; i++) {
            temp_element[i] = branze[i];
        }
        temp_element[temp_element.length - 1] = b;
        branze = temp_element;
        uaktualnijIkonyBranz();
    }

    /**
     * Builds a category whose icon and image come from preference keys "###" and "####" plus the
     * name, e.g. "###Dairy" and "####Dairy". If a category with that name already exists, nothing
     * changes and the prepared object is dropped.
     */
    public void dodaj_branze(String nazwa) {
        Sklep nowy_el = new Sklep();
        nowy_el.ustaw_nazwe_branzy(nazwa);
        nowy_el.ustawIkoneBranzyString(wczytaj_domyslne_ustawienia("###" + nazwa));
        nowy_el.ustawZdjecieBranzy(wczytaj_domyslne_ustawienia("####" + nazwa));
        nowy_el.jest_branza();

        Sklep listaBranz[];
        listaBranz = podajListeBranz();
        int branze_length;
        if (branze != null) {
            branze_length = branze.length;
        } else {
            branze_length = 0;
        }
        for (int i = 0; i < branze_length; i++) {// optymalizować tu ! (b.wiele)
            if (listaBranz[i].nazwa_branzy().equals(nazwa)) {
                // jesli kategoria już jest na liscie...
                // to nic nowego nie dodajemy ...
                return;
            }
        }

        if (branze != null) {
            branze_length = branze.length;
        } else {
            branze_length = 0;
        }
        Sklep temp_element[] = new Sklep[branze_length + 1];
        for (int i = 0; i < branze_length; i++) {
            temp_element[i] = branze[i];
        }
        temp_element[temp_element.length - 1] = nowy_el;
        branze = temp_element;
        uaktualnijIkonyBranz();
    }

    /**
     * Makes a category with no real products appear by filing a placeholder product under a
     * separate virtual shop, since zbuduj_branze builds categories from products and the saved
     * category file.
     */
    public void dodaj_pusta_branze(String nazwa) {
        Klasa k = new Klasa();
        k.ustaw_sklep("OSList virtual shop");
        k.ustaw_nazwe("placeholder: " + nazwa);
        k.ustaw_branze(nazwa);
        dodaj_nowy_towar(k);
    }

    /**
     * Copies each category's icon string onto every product in it; branze must not be null.
     */
    public void uaktualnijIkonyBranz() {
        String ikona = "";

        for (int i = 0; i < branze.length; i++) {
            ikona = branze[i].podajIkoneBranzyString();
            for (int j = 0; j < branze[i].podaj_licznik(); j++) {
                branze[i].podaj_klase_numer(j).ustawIkoneBranzy(ikona);
            }
        }
    }

    /**
     * Replaces any shop whose name matches nazw ignoring case with a new shop, loaded from plik or
     * left empty when plik is null. The new shop is named nazw and appended at the end; categories
     * are not rebuilt here.
     */
    public void dodaj_sklep(String plik, String nazw) {
        Sklep nowy_el = new Sklep();
        String skl_maly = "";

        int element_length;
        if (element != null) {
            element_length = element.length;
        } else {
            element_length = 0;
        }

        // usuw, ale w odwrotnej kolejnosci:
        for (int j = (element_length - 1); j >= 0; j--) {
            // Walking down from the end keeps the indices still to visit valid, because
            // usun_sklep(j) shifts only later entries left.
            skl_maly = nazw.toLowerCase();
            if (skl_maly.equals(element[j].podajNazweSklepu().toLowerCase())) {
                usun_sklep(j);
            }
        }
        // Recomputed because the removals may have shrunk element.
        if (element != null) {
            element_length = element.length;
        } else {
            element_length = 0;
        }

        Sklep temp_element[] = new Sklep[element_length + 1];
        for (int i = 0; i < element_length; i++) {
            temp_element[i] = element[i];
        }
        if (plik != null) {
            nowy_el.wczytaj_z_pliku(plik);
        } else {
            nowy_el = new Sklep();
        }
        nowy_el.ustawNazweSklepu(nazw);
        temp_element[temp_element.length - 1] = nowy_el;
        element = temp_element;
        // When a shop was removed, usun_sklep has just set licznik to the array length, so this
        // increment matches the new length.
        licznik++;
    }

}
