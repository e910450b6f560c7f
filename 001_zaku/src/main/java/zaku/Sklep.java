/*
 * Sklep keeps one shop's or department's product list as a fixed array of up to 5000 Klasa items,
 * with the filled prefix tracked by licznik. Items are appended by dodaj_klase, skopiuj_klase and
 * the XML loader, and removed by shifting later entries down so the prefix stays gap-free. Totals
 * come from each item's unit price times its quantity to buy, truncated to two decimals, and a
 * percentage discount can then be applied to them. The six sort methods reorder the whole array in
 * place and use sortowanie to switch between ascending and descending on repeated calls.
 * zapisz_do_pliku_xml writes the list as XML, and wczytaj_z_pliku_xml appends items read from such
 * a file.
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
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Klasa Sklep to "kontener" klas indywidualnych towarow, ktore zawieraja o
 * kazdym towarze nazwe, cene, ilosc i inne dane. <br/><br/>
 *
 * Klasa zawiera tez obliczenia cen oraz zapis i odczyt z plikow.
 */
public class Sklep {

    /** tablica z towarami */
    Klasa[] towary;
    Klasa aktualny_towar;
    Klasa nowy_towar;
    Klasa edytowany_towar;
    /** ile towarow nam istnieje, w tej chwili przypisanych */
    int licznik = 0;
    int status = -1;
    int aktualny = -1;
    /**
     * Capacity of towary; the constructor sizes the array from it, and dodaj_klase and
     * skopiuj_klase stop adding once licznik reaches it.
     */
    int max_licznik = 5000;
    int filtr = 0;
    /** ostatnio uzyty tryb sortowania; wartosc powiekszona o 100 oznacza kolejnosc odwrotna */
    int sortowanie = 0;
    /**
     * Set only through ustawNazweSklepu, so it never holds the characters that method replaces;
     * when not empty it also overrides each item's own shop on save.
     */
    String nazwa_sklepu = "";
    String zakupy = "";
    String plik = "";
    String data_od = "";
    String data_do = "";
    String rodzaj = "";
    /**
     * Starts as a single space rather than an empty string, and ustaw_nazwe_branzy trims whatever
     * replaces it.
     */
    String branza = " ";
    Date kiedy_utworzony;
    String rabat = "";
    int cena_z_rabatem = 0;
    /**
     * Written only by ustaw_cene_razem; policz_cene_z_rabatem ignores it and recomputes the total
     * from the items instead.
     */
    float cena_razem = -1;
    boolean wybrany = false;
    boolean szczegoly = true;
    /**
     * Chooses whether toString shows the department name or the shop name.
     */
    boolean czy_to_branza = false;
    String ikonaBranzyString = "";
    String ikonaSklepuString = "";
    String zdjecieSklepuString = "";
    String zdjecieBranzyString = "";

    /**
     * Field initializers run before the constructor body, so max_licznik already holds 5000 here
     * and the array gets 5000 empty slots.
     */
    public Sklep() {
        towary = new Klasa[max_licznik];
    }

    public boolean wybrany() {
        return this.wybrany;
    }

    public void ustaw_wybrany(boolean w) {
        wybrany = w;
    }

    public int jaki_filtr() {
        return filtr;
    }

    public void ustaw_filtr(int i) {
        filtr = i;
    }

    public boolean czy_branza() {
        return czy_to_branza;
    }

    public void jest_branza() {
        czy_to_branza = true;
    }

    public void jest_sklep() {
        czy_to_branza = false;
    }

    public void ustawIkoneSklepuString(String i) {
        // Each icon and image setter trims its argument, so surrounding whitespace, including the
        // trailing space the saver writes inside tags, is not stored.
        ikonaSklepuString = i.trim();
    }

    public void ustawIkoneBranzyString(String i) {
        ikonaBranzyString = i.trim();
    }

    public void ustawZdjecieBranzy(String n) {
        zdjecieBranzyString = n.trim();
    }

    public void ustawZdjecieSklepu(String n) {
        zdjecieSklepuString = n.trim();
    }

    public String podajZdjecieSklepu() {
        return zdjecieSklepuString;
    }

    /**
     * Pobiera zdjecie branzy
     */
    public String podajZdjecieBranzy() {
        return zdjecieBranzyString;
    }

    public String podajIkoneBranzyString() {
        return ikonaBranzyString;
    }

    /**
     * @return nazwa pliku ikony sklepu
     */
    public String podajIkoneSklepuString() {
        return ikonaSklepuString;
    }

    public ImageIcon podajIkone() {
        // Builds a new icon from the stored file path on every call; an empty path gives an icon
        // with no image rather than an exception.
        return new ImageIcon(podajIkoneSklepuString());
    }

    public String podajIkonesklepuString() {
        return ikonaSklepuString;
    }

    /**
     * Returns true unconditionally, whatever icon strings are set.
     */
    public boolean customIcon() {
        return true;
    }

    public boolean szczegoly() {
        return szczegoly;
    }

    void ustaw_bez_szczegulow() {
        szczegoly = false;
    }

    void ustaw_ze_szczegulami() {
        szczegoly = true;
    }

    void ustaw_cene_razem(String ce) {
        // A non-numeric string throws NumberFormatException here and leaves cena_razem unchanged.
        Float f = new Float(ce);
        cena_razem = f;
    }

    @Override
    public String toString() {
        // Produces the label plus the item count, for example "Bakery (3) ", including the
        // trailing space.
        if (czy_branza()) {
            return nazwa_branzy() + " "
                    + "(" + String.valueOf(podaj_licznik()) + ") ";
        } else {
            return podajNazweSklepu() + " "
                    + "(" + String.valueOf(podaj_licznik()) + ") ";
        }
    }

    public String nazwa_branzy() {
        return this.branza;
    }

    public String nazwa_zakupow() {
        return this.zakupy;
    }

    public String podaj_rabat() {
        // The pattern "" matches only the empty string, so an unset discount reads as "0" and
        // policz_cene_z_rabatem can always parse it.
        if (rabat.matches("")) {
            return "0";
        } else {
            return this.rabat;
        }
    }

    public void ustaw_nazwe_branzy(String bb) {
        branza = bb.trim();
    }

    public void ustaw_nazwe_zakupow(String bb) {
        zakupy = bb.trim();
    }

    /**
     * Recomputes the item total and scales it by the discount; with rabat "10" and a total of 200,
     * ra becomes 90 / 100 = 0.9 and the result is 180.
     */
    public float policz_cene_z_rabatem() {
        Float ra = new Float(100 - new Float(podaj_rabat()));
        ra = new Float(ra / 100);
        // This local shadows the field of the same name, so the value set by ustaw_cene_razem
        // plays no part here.
        float cena_razem = podaj_cene_razem();
        Float cr = new Float(cena_razem * ra);
        return cr;
    }

    /**
     * @return 0 gdy rabat ustawiony, 1 gdy to nie liczba, 2 gdy rabat za duzy
     */
    public int ustaw_rabat(String r) {

        // Percent signs become spaces, so "15%" turns into "15 "; the trim below lets it parse as
        // 15.
        String rr = r.replaceAll("%", " ");

        try {
            Integer i = new Integer(rr.trim());
            // Only 0 to 100 is accepted.
            if (i > 100 || i < 0) {
                return 2;
            }
        } catch (NumberFormatException e) {
            return 1;
        }

        // Stores the untrimmed text, so "15%" is kept as "15 "; only the validation above saw the
        // trimmed form.
        rabat = rr;
        return 0;
    }

    void ustaw_ile_kupic(String ff, int i) {
        // Empty slots are skipped without error, but an index outside the 5000-slot array still
        // throws.
        if (towary[i] != null) {
            towary[i].ustaw_ile_kupic(ff);
        }
    }

    public Klasa podaj_klase_numer(int numer_k) {
        if (towary[numer_k] != null) {
            return towary[numer_k];
        } else {
            return null;
        }
    }

    public String podaj_nazwe(int i) {

        // Returns null for an unfilled slot; the neighbouring per-index getters dereference the
        // slot directly and throw on null instead.
        if (towary[i] == null) {
            return null;
        }

        return towary[i].podaj_nazwe();
    }

    public String podaj_branze(int i) {
        return towary[i].podaj_branze();
    }

    public String podaj_ilosc(int i) {
        return towary[i].podaj_ilosc();
    }

    public String podaj_cene(int i) {
        return towary[i].podaj_cene();
    }

    public String podajNazweSklepu() {
        return nazwa_sklepu;
    }

    public String podajBranzeSklepu() {
        return branza;
    }

    public String nazwa_sklepu() {
        return nazwa_sklepu;
    }

    public String podaj_sklep(int i) {
        return towary[i].podaj_sklep();
    }

    /**
     * Metoda do podania ceny jednostkowej towaru jako napisu
     *
     * {@see podaj_cene}
     *
     * @param i
     * @return
     */
    public String podaj_cene_jednostk(int i) {
        // Reads the item's unit price as a float and passes it on as text; podaj_cene_razem parses
        // it back into a number.
        float f = towary[i].podaj_cene_jednost();
        Float ff = new Float(f);
        return ff.toString();
    }

    public String podaj_jednostki(int i) {
        return towary[i].podaj_jednostki();
    }

    public void ustaw_nazwe(String naz, int i) {
        towary[i].ustaw_nazwe(naz);
    }

    public void ustaw_sklep(String naz, int i) {
        towary[i].ustaw_sklep(naz);
    }

    public void ustaw_branze(String naz, int i) {
        towary[i].ustaw_branze(naz);
    }

    public void ustaw_ilosc(String naz, int i) {
        towary[i].ustaw_ilosc(naz);
    }

    public void ustaw_cene(String naz, int i) {
        towary[i].ustaw_cene(naz);
    }

    public void ustaw_jednostki(String naz, int i) {
        towary[i].ustaw_jednostki(naz);
    }

    public void ustaw_licznik(int i) {
        licznik = i;
    }

    public float podaj_cene_razem() {
        float il = 0;
        // Sums unit price times quantity to buy over the filled prefix only; any text that does
        // not parse as a number throws NumberFormatException.
        for (int i = 0; i < podaj_licznik(); i++) {
            Float cj = new Float(podaj_cene_jednostk(i));
            Float ik = new Float(podaj_ile_kupic(i));
            il = il + cj * ik;
        }
        // obciecie do dwoch miejsc po przecinku
        float ild = il * 100;
        // The cast drops the fraction, so the total is truncated rather than rounded: 12.349
        // becomes 1234.9, then 1234, then 12.34.
        int intl = (int) ild;
        return intl / 100.0F;
    }

    public String podaj_ile_kupic(int i) {
        return towary[i].podaj_ile_kupic();
    }

    public void ustawNazweSklepu(String s) {
        // zamiana znakow niedozwolonych w nazwach plikow

        s = s.replace('/', '_');
        // Every listed character becomes an underscore, so "A/B:C" is stored as "A_B_C" and the
        // name can be used in a file name.
        s = s.replace('\\', '_');
        s = s.replace('?', '_');
        s = s.replace('*', '_');
        s = s.replace('"', '_');
        s = s.replace('%', '_');
        s = s.replace('>', '_');
        s = s.replace('<', '_');
        s = s.replace('|', '_');
        s = s.replace(':', '_');
        s = s.replace('{', '_');
        s = s.replace('}', '_');
        s = s.replace('[', '_');
        s = s.replace(']', '_');
        s = s.replace('!', '_');

        nazwa_sklepu = s;
    }

    public void ustaw_nazwe_sklepu(String s) {
        ustawNazweSklepu(s);

    }

    public Klasa podaj_towar_numer(int indx) {
        return this.towary[indx];
    }

    public int podaj_licznik() {
        return licznik;
    }

    /**
     * Matches by reference identity, not by field values, and returns -1 when the object is not in
     * the filled prefix.
     */
    public int podaj_numer(Klasa tow) {

        for (int i = 0; i < licznik; i++) {
            if (tow == this.towary[i]) {
                return i;
            }
        }
        return -1;
    }

    public void ustaw_sortowanie(int i) {
        sortowanie = i;
    }

    public void sortuj_po_nazwach() {
        // The first call sorts ascending and records 1; a second call sorts descending and records
        // 101; a third sees 101 and sorts ascending again. The other sort methods follow the same
        // pattern with their own codes.
        if (sortowanie != 1) {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    // Unfilled slots past licznik hold null and are reported as equal to
                    // everything.
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }

                    // Comparison ignores case, so "apple" and "Apple" are treated as equal and
                    // their order follows the sort's stability.
                    return kl1.podaj_nazwe().compareToIgnoreCase(kl2.podaj_nazwe());
                }
            });
            sortowanie = 1;
        } else {

            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl2.podaj_nazwe().compareToIgnoreCase(kl1.podaj_nazwe());
                }
            });
            sortowanie = 101;

        }
    }

    public void sortuj_po_ilosci() {
        // Quantities are compared as floats, so "10" sorts after "9" rather than between "1" and
        // "2".
        if (sortowanie != 9) {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    Float flo1 = new Float(kl1.podaj_ilosc_float());
                    return flo1.compareTo(kl2.podaj_ilosc_float());
                }
            });

            sortowanie = 9;
        } else {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    Float flo1 = new Float(kl2.podaj_ilosc_float());
                    return flo1.compareTo(kl1.podaj_ilosc_float());
                }
            });

            sortowanie = 109;
        }
    }

    public void sortuj_po_branzach() {
        // Department names are compared as text with case ignored.
        if (sortowanie != 3) {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl1.podaj_branze().compareToIgnoreCase(kl2.podaj_branze());
                }
            });
            sortowanie = 3;
        } else {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl2.podaj_branze().compareToIgnoreCase(kl1.podaj_branze());
                }
            });
            sortowanie = 103;
        }
    }

    public void sortuj_po_cenach() {
        // Prices are compared numerically, using the same ascending and descending switch with
        // codes 5 and 105.
        if (sortowanie != 5) {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }

                    Float flo1 = new Float(kl1.podaj_cene_float());

                    return flo1.compareTo(kl2.podaj_cene_float());
                }
            });
            sortowanie = 5;
        } else {

            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }

                    Float flo1 = new Float(kl2.podaj_cene_float());

                    return flo1.compareTo(kl1.podaj_cene_float());
                }
            });
            sortowanie = 105;
        }

    }

    public void sortuj_po_sklepach() {
        // Sorts by each item's own shop field, with codes 10 and 110.
        if (sortowanie != 10) {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl1.podaj_sklep().compareToIgnoreCase(kl2.podaj_sklep());
                }
            });

            sortowanie = 10;
        } else {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }

                    return kl2.podaj_sklep().compareToIgnoreCase(kl1.podaj_sklep());
                }
            });

            sortowanie = 110;
        }

    }

    public void sortuj_po_jednostkach() {
        // Sorts by unit text, with codes 8 and 108.
        if (sortowanie != 8) {

            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl1.podaj_jednostki().compareToIgnoreCase(kl2.podaj_jednostki());
                }
            });

            sortowanie = 8;
        } else {
            Arrays.sort(towary, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    Klasa kl1 = (Klasa) o1;
                    Klasa kl2 = (Klasa) o2;
                    if (kl1 == null || kl2 == null) {
                        return 0;
                    }
                    return kl2.podaj_jednostki().compareToIgnoreCase(kl1.podaj_jednostki());
                }
            });

            sortowanie = 108;
        }
    }

    /**
     * Tworzy towar z linii w formacie KLUCZ=wartosc rozdzielonych znakiem '#'.
     */
    public Klasa wstaw_wartosci(String linia) {

        Klasa kk = new Klasa();

        {
            // "NAZWA=Bread#CENA=3.50" splits into two fields that set the name and the price.
            // Fields with unknown keys are ignored, and a repeated key overwrites the earlier
            // value.
            String[] wartosci = linia.split("#");
            for (int i = 0; i < wartosci.length; i++) {

                // Each substring offset equals the length of its key prefix, so only the value
                // after '=' is passed on.
                if (wartosci[i].startsWith("NAZWA=")) {
                    kk.ustaw_nazwe(wartosci[i].substring(6));
                }

                if (wartosci[i].startsWith("CENA=")) {
                    kk.ustaw_cene(wartosci[i].substring(5));
                }
                if (wartosci[i].startsWith("JEDNOSTKI=")) {
                    kk.ustaw_jednostki(wartosci[i].substring(10));
                }
                if (wartosci[i].startsWith("ILOSC=")) {
                    kk.ustaw_ilosc(wartosci[i].substring(6));
                }
                if (wartosci[i].startsWith("SKLEP=")) {
                    kk.ustaw_sklep(wartosci[i].substring(6));
                }
                if (wartosci[i].startsWith("BRANZA=")) {
                    kk.ustaw_branze(wartosci[i].substring(7));
                }
                // The returned item is not added to towary; the caller must pass it to dodaj_klase
                // to store it.
                if (wartosci[i].startsWith("ILE_KUPIC=")) {
                    kk.ustaw_ile_kupic(wartosci[i].substring(10));
                }

            }
        }

        return kk;
    }

    private void ustawIkoneSklepuTowaru(Klasa p) {
        p.ustawIkoneSklepuString(podajIkoneSklepuString());
    }

    /**
     * Appends at index licznik and then increments it; once 5000 items are held, further items are
     * dropped without any signal.
     */
    public void dodaj_klase(Klasa p) {

        if (licznik < max_licznik) {
            this.towary[licznik++] = p;
        }
    }

    /**
     * Metoda do poszukania towaru o tej samej nazwie, sklepie, jednostkach i
     * branzy.
     *
     * @param p
     * @return numer znalezionego towaru albo -1
     */
    public int poszukaj_takiego_towaru(Klasa p) {
        // The four values are compared as plain text.
        for (int i = 0; i < licznik; i++) {
            if (p.podaj_nazwe().equals(podaj_nazwe(i))
                    && p.podaj_sklep().equals(podaj_sklep(i))
                    && p.podaj_jednostki().equals(podaj_jednostki(i))
                    && p.podaj_branze().equals(podaj_branze(i))) {
                return i;
            }
        }
        return -1;
    }

    public Klasa dodajDoZakupow(Klasa p) {
        // The copy is appended to this list when there is room and is returned either way.
        Klasa pp = skopiuj_klase(
                p);
        // The new entry's quantity to buy starts equal to its stock quantity.
        pp.ustaw_ile_kupic(pp.podaj_ilosc());
        return pp;
    }

    public Klasa skopiuj_klase(Klasa p) {

        Klasa pp = p.skopiuj_klase();
        // When the array is full, the copy is still returned but is not stored.
        if (licznik < max_licznik) {
            towary[licznik] = pp;
            licznik++;
        }
        return pp;

    }

    public void usun_klase(int numer_u) {

        // Negative indices, such as -1 from podaj_numer or poszukaj_takiego_towaru, are ignored.
        if (numer_u < 0) {
            return;
        }
        System.out.println("Sklep: Usuwam klase " + numer_u);

        this.towary[numer_u] = null;

        // Each later entry moves one slot down, so the filled prefix stays contiguous and the old
        // last slot receives whatever followed it.
        for (int i = numer_u; i <= this.licznik; i++) {
            this.towary[i] = this.towary[i + 1];
        }
        // Decrementing licznik keeps it equal to the number of filled slots after the shift.
        this.licznik--;
    }

    public void usun_klase(Klasa k) {
        // Compares by reference and removes each matching slot through the index overload.
        for (int i = 0; i <= licznik; i++) {
            if (towary[i] == k) {
                usun_klase(i);
            }
        }
    }

    private void wczytajParametrySklepu(Document dok) {

        // nazwa sklepu
        String ns = "";
        String ic = ""; // nazwa ikony
        String zs = ""; // zdjecie sklepu
        // English tag first, Polish tag as fallback; only the first element's first child text is
        // read.
        NodeList nazwaSklepuXML = dok.getElementsByTagName("ShopName");
        if (nazwaSklepuXML.getLength() == 0) {
            nazwaSklepuXML = dok.getElementsByTagName("NazwaSklepu");
        }

        if (nazwaSklepuXML.getLength() > 0) {

            // An empty element has no child nodes, so this check keeps ns empty instead of failing
            // on item(0).
            if (nazwaSklepuXML.item(0).getChildNodes().getLength() > 0) {

                ns = nazwaSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
                ustawNazweSklepu(ns);
            }
        }

        // The shop icon changes only when a non-empty CustomIcon exists. The first CustomIcon in
        // document order is used, which in files from zapisz_do_pliku_xml is the shop-level one.
        NodeList ikonaSklepuXML = dok.getElementsByTagName("CustomIcon");

        if (ikonaSklepuXML.getLength() > 0) { // teraz to samo sprawdzamy dla ikonki
            if (ikonaSklepuXML.item(0).getChildNodes().getLength() > 0) {

                ic = ikonaSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
                ustawIkoneSklepuString(ic);
            }
        }
        NodeList zdjecieSklepuXML = dok.getElementsByTagName("ShopImage");

        if (zdjecieSklepuXML.getLength() > 0) { // czy zdjecie sklepu jest w pliku
            if (zdjecieSklepuXML.item(0).getChildNodes().getLength() > 0) {

                zs = zdjecieSklepuXML.item(0).getChildNodes().item(0).getNodeValue();
            }
        }
        // Called even when no ShopImage was found, so loading such a file resets the shop image to
        // an empty string.
        ustawZdjecieSklepu(zs);

        System.out.println("Odczytane z XML-a: \n"
                + " nazwa sklepu: " + ns + "   plik ikony: " + ic);

    }

    public int wczytaj_z_pliku(String plik) {

        return wczytaj_z_pliku_xml(plik);

    }

    public int wczytaj_z_pliku_xml(String plik) {

        // tworzy i otwiera dom i elementy

        try {

            File f = new File(plik);

            // Converting through a URI and back yields a File with an absolute path.
            URI plikUri = f.toURI();
            f = new File(plikUri);


            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // bez deklaracji DOCTYPE, aby nie wczytywac encji zewnetrznych
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();

            // Any DOCTYPE makes parse throw SAXException because of the feature set above, so such
            // files load no items.
            Document dok = db.parse(f);

            // Items found under either tag are appended after the current ones; licznik is not
            // reset first, so loading twice doubles the list.
            NodeList list = dok.getElementsByTagName("Item");
            if (list.getLength() == 0) {
                list = dok.getElementsByTagName("Towar");
            }

            // Shop parameters are applied before the items, so ustawIkoneSklepuTowaru below
            // already sees the file's shop icon.
            wczytajParametrySklepu(dok);

            for (int i = 0; i < list.getLength(); i++) {
                Klasa kk = new Klasa();

                // Text and whitespace children are skipped by the ELEMENT_NODE test below, so only
                // child elements act as fields.
                for (int j = 0; j < list.item(i).getChildNodes().getLength(); j++) {

                    if (list.item(i).getChildNodes().item(j).getNodeType() == Node.ELEMENT_NODE) {
                        Node para = list.item(i).getChildNodes().item(j);

                        // The field value is the element's first child, normally its text node;
                        // an empty field is skipped.
                        Node varto = list.item(i).getChildNodes().item(j).getChildNodes().item(0);
                        if (varto == null) {
                            continue;
                        }

                        // pl
                        if (para.getNodeName().matches("Nazwa")) {
                            kk.ustaw_nazwe(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Cena")) {
                            kk.ustaw_cene(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Jednostki")) {
                            kk.ustaw_jednostki(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Ilosc")) {
                            kk.ustaw_ilosc(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Sklep")) {
                            kk.ustaw_sklep(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Branza")) {
                            kk.ustaw_branze(varto.getNodeValue());
                        }

                        if (para.getNodeName().matches("IleKupic")) {
                            kk.ustaw_ile_kupic(varto.getNodeValue());
                        }

                        // en
                        if (para.getNodeName().matches("Product")) {
                            kk.ustaw_nazwe(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Price")) {
                            kk.ustaw_cene(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Units")) {
                            kk.ustaw_jednostki(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Quantity")) {
                            kk.ustaw_ilosc(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Shop")) {
                            kk.ustaw_sklep(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Department")) {
                            kk.ustaw_branze(varto.getNodeValue());
                        }

                        // Buy, Tax and PartNumber all write the quantity to buy, so whichever
                        // appears last in an item wins.
                        if (para.getNodeName().matches("Buy")) {
                            kk.ustaw_ile_kupic(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("Tax")) {
                            kk.ustaw_ile_kupic(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("PartNumber")) {
                            kk.ustaw_ile_kupic(varto.getNodeValue());
                        }

                        if (para.getNodeName().matches("ProductImage")) {
                            kk.ustawZdjecieTowaru(varto.getNodeValue());
                        }

                        if (para.getNodeName().matches("ClassIcon")) {
                            kk.ustawIkoneBranzy(varto.getNodeValue());
                        }
                        if (para.getNodeName().matches("CustomIcon")) {
                            kk.ustawIkoneTowaru(varto.getNodeValue());
                        }
                    }

                }
                // po wczytaniu towaru ustawiamy mu ikone sklepu
                ustawIkoneSklepuTowaru(kk);

                // Past 5000 items, dodaj_klase drops the item without reporting it.
                dodaj_klase(kk);
            }

        } // Jezeli nie potrafimy zbudowac parsera

        catch (ParserConfigurationException e) {
            System.out.println(" Dostalem: ParserConfigurationException");
            return 1;
        } // Jezeli dokument nie jest poprawnym XML-em

        catch (SAXException e) {
            System.out.println("Sklep: Dostalem: SAXException");
            return 1;

        } // Jezeli nie udalo sie otworzyc pliku

        catch (IOException e) {
            System.err.println("Sklep: Dostalem IOException!");
            return 1;
        }

        // Returns 0 on success and 1 after a caught parse or read error.
        return 0;



    }

    /**
     * Ampersands are escaped first so the entities added afterwards are not escaped again: "a<b&c"
     * becomes "a&lt;b&amp;c".
     */
    public String escChars(String s) {
        String e = s.replaceAll("&", "&amp;");
        e = e.replaceAll("'", "&apos;");
        e = e.replaceAll(">", "&gt;");
        e = e.replaceAll("<", "&lt;");
        e = e.replaceAll("\"", "&quot;");
        return e;
    }

    public int zapisz_do_pliku(String plik) {

        return zapisz_do_pliku_xml(plik);
    }

    public int zapisz_do_pliku_xml(String plik) {

        Writer out = null;
        try {

            File f = new File(plik);
            URI plikUri = f.toURI();
            f = new File(plikUri);


            // Writes UTF-8 explicitly, matching the encoding the parser assumes for a declaration
            // without an encoding attribute.
            out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");

            out.write("<?xml version=\"1.0\"?>\n");

            out.write("<Lista>\n");
            if (!nazwa_zakupow().equals("")) {
                out.write("    <NazwaZakupow>" + escChars(nazwa_zakupow()) + "</NazwaZakupow>\n");
            }

            if (!nazwa_sklepu().equals("")) {
                out.write("    <ShopName>" + escChars(nazwa_sklepu()) + "</ShopName>\n");
            }
            // The shop icon and image are written even when empty, producing empty elements.
            out.write("    <CustomIcon>" + escChars(podajIkoneSklepuString()) + "</CustomIcon>\n");

            out.write("    <ShopImage>" + escChars(podajZdjecieSklepu()) + "</ShopImage>\n");

            // Only the filled prefix is written, in the array's current order, so any sort applied
            // earlier shows up in the file.
            for (int i = 0; i < licznik; i++) {
                out.write("    <Item>\n");
                // Each item value is followed by a space inside its tag.
                out.write("        <Product>" + escChars(towary[i].podaj_nazwe()) + " </Product>\n");
                out.write("        <Price>" + escChars(towary[i].podaj_cene()) + " </Price>\n");
                out.write("        <Quantity>" + escChars(towary[i].podaj_ilosc()) + " </Quantity>\n");
                out.write("        <IleKupic>" + escChars(towary[i].podaj_ile_kupic()) + " </IleKupic>\n");
                out.write("        <Department>" + escChars(towary[i].podaj_branze()) + " </Department>\n");

                out.write("        <ProductImage>" + escChars(towary[i].podajZdjecieTowaruString()) + " </ProductImage>\n");

                out.write("        <Units>" + escChars(towary[i].podaj_jednostki()) + " </Units>\n");


                out.write("        <ClassIcon>" + escChars(towary[i].podajIkoneBranzyString()) + " </ClassIcon>\n");
                out.write("        <CustomIcon>" + escChars(towary[i].podajIkoneTowaruString()) + " </CustomIcon>\n");

                // A non-empty shop name replaces every item's own shop in the file.
                if (!nazwa_sklepu().equals("")) {
                    out.write("        <Shop>" + escChars(nazwa_sklepu()) + " </Shop>\n");
                } else {
                    out.write("        <Shop>" + escChars(towary[i].podaj_sklep()) + " </Shop>\n");
                }
                out.write("    </Item>\n");
            }
            // The totals follow the last item inside the root element; the loader shown reads none
            // of them back.
            out.write("<CenaRazem> " + podaj_cene_razem() + "</CenaRazem>");
            out.write("<RabatSklepu> " + podaj_rabat() + " </RabatSklepu>");
            out.write("<CenaZRabatem> " + policz_cene_z_rabatem() + "</CenaZRabatem>");

            out.write("</Lista>");
            out.close();

        } catch (FileNotFoundException e) {
            System.err.println("Sklep zapisz_do_pliku_xml: Nie moge otworzyæ pliku!" + plik);
            // A warning dialog is shown before returning code 1; other write errors return 10, and
            // success returns 0.
            nie_udalo_sie_zapisac_do_pliku(plik);
            return 1;
        } catch (IOException e) {
            nie_udalo_sie_zapisac_do_pliku(plik);
            System.err.println("Dosta³em IOException!");
            return 10;
        } finally {
            // Closed on every path; on success it is closed already.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        return 0;
    }

    void nie_udalo_sie_zapisac_do_pliku(String s) {

        // A fresh option pane serves only as the parent component; showMessageDialog blocks until
        // the user closes the warning.
        JOptionPane problemy_z_plikiem = new JOptionPane();

        JOptionPane.showMessageDialog(problemy_z_plikiem,
                "Cannot to save data to file:\n"
                + s,
                "Save to file failed",
                JOptionPane.WARNING_MESSAGE);
    }

}
