/*
 * Implements the shopping-list applet: a table of purchases in modelTablicy sits beside a tree in
 * lista/modelDrzewka that shows either shops or product categories. The list can be mailed,
 * printed or saved. The mail body and the printed pages are both built by reading cells row by row
 * from modelTablicy. For mail, every cell goes through koduj and spaces become %20; Prt1 draws the
 * cells page by page using the shared fields ktora_strona, lini_na_strone and ilosc_stron_wydruku.
 * Help, home, purchase and update pages open through a shell START command run by Runtime.exec,
 * and saves go through Sklep.zapisz_do_pliku, where 0 means success.
 */
package zaku;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * OSList jest Applet'em do tworzenia list zakupow.
 */
public class OSList extends JApplet {

    /**
     * Rozszerzenie nazwy pliku dla plikow list zakupow.
     */
    String ROZ_ZAKUPOW = ".list";
    /**
     * Katalog programu.
     */
    String katalog_programu = ".";
    /**
     * Adres e-mail, na ktory wysylana jest lista zakupow.
     */
    String adres_email = ".";
    /**
     * When true, pokazPodgladDrukowania creates DrukujListe with a false flag instead of opening
     * the preview dialog.
     */
    boolean drukujBezPodgladu = false;
    /**
     * Zmienna okresla czy mail ma byc wysylany z zalacznikiem w formacie html
     * czy tekst zakupow ma byc wstawiony w ciele wiadomosci.
     */
    boolean mail_w_html = false;
    /**
     * Lista sklepow i branz pokazywana w drzewku.
     */
    Lista lista;
    /**
     * Drzewko Zakup Model do obslugi drzewka z lista sklepow i kategorii produktow
     */
    DrzewkoZakupModel modelDrzewka;
    /**
     * Obiekt typu Sklep, w którym przechowywana jest lista zakupów produktów z sklepow.
     */
    Sklep zakupy;
    /**
     * Model Tablicy dla obslugi glownego okna przechowujacego liste.
     */
    TablicaZakupModel modelTablicy;
    /**
     * Ciąg reprezentujący katalog gdzie zapisane sa sklepy. Ustawiany przy dialogu zapisu (JFileChooser)
     */
    String Katalog_Sklepow = ".";
    /**
     * Ciąg reprezentujący katalog gdzie zapisane sa listy. Uzywany przy dialogu zapisu (JFileChooser)
     */
    String Katalog_Zakupow = "\\lists\\";
    /**
     * Nazwa akualnie otwartej listy zakupow. Bez rozszerzenia.
     */
    String nazwa_listy_zakupow = "jakas_nazwa";
    /**
     * Ktora strona listy produktow z ilu. Liczona od 0 do (ilosc_stron_wydruku-1)
     */
    int ktora_strona = 0;
    /**
     * Liczba linii zakupow drukowanych na 1 stronie.
     */
    int lini_na_strone = 40;
    /**
     * Ilosc wszytskich stron w liscie wydruku.
     */
    int ilosc_stron_wydruku = 1;
    /**
     * Okno dialogowe wyboru pliku lub katalogu.
     */
    JFileChooser wybor_katalogu;
    /**
     * Akcja zmiany nazwy sklepu.
     */
    AzmienNazweSklepu aZmienNazweSklepu;
    /**
     * Akcja zmiany nazwy branzy.
     */
    AzmienNazweBranzy aZmienNazweBranzy;
    /**
     * Label dla nazwa_zakupow - nazwa zakupow podana przez uzytkownika.
     */
    JLabel nazwa_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));
    /**
     * Pole z cena zakupow.
     */
    JTextField cena_zakupow = new JTextField("0.0");
    /**
     * Przycisk "Szczegoly".
     */
    JButton szczegoly;

    /**
     * Tworzy tablice ciagow do ustawienia polecenia podprogramu uruchamiajacego mailera
     * @return polecenie uruchamiajace mailera
     */
    String[] przygotuj_maila_windows() {
        // m1 holds one encoded row and m2 accumulates the whole mailto string, which is only
        // turned into m[3] at the end.
        String m1 = " ";
        String m2 = "";
        // The four elements are the shell, its /C switch, START and the mailto URL, in that order.
        String[] m = new String[4];
        String jaki_system = System.getProperty("os.name");
        // cmd.exe is the default; the only branch that sets a different value assigns command.exe,
        // when the lower-cased os.name matches "windows 98" in full, because String.matches needs
        // the whole string to match.
        m[0] = "cmd.exe";
        if (jaki_system.toLowerCase().matches("windows2000")) {
            m[0] = "cmd.exe";
        }
        if (jaki_system.toLowerCase().matches("windows nt")) {
            m[0] = "cmd.exe";
        }
        if (jaki_system.toLowerCase().matches("Windows XP")) {
            m[0] = "cmd.exe";
        }
        if (jaki_system.toLowerCase().matches("windows 98")) {
            m[0] = "command.exe";
        }

        m[1] = " /C ";
        m[2] = "START ";
        // In HTML mode the list is not put in the body; instead the string returned by
        // przygotuj_html is passed, encoded, as an attachment parameter.
        if (mail_w_html) {
            m2 = "mailto:\"" + koduj(adres_email) + "?subject=" + koduj(zakupy.nazwa_zakupow()) + "&Att:filename=" + koduj(przygotuj_html()) + "\"";
        } else {

            // The body parameter is left open here and filled by the loops below, ending with the
            // price line.
            m2 = "mailto:\"" + koduj(adres_email) + "?subject=" + koduj(zakupy.nazwa_zakupow()) + "&body=";
// teraz przygotuj liste
            if (modelTablicy.szczegoly() == true) {
                for (int i = 0; i < modelTablicy.getRowCount(); i++) {
                    if (modelTablicy.getColumnCount() == 7) {
                        // %0A is a percent-encoded line feed, so each table row becomes one line
                        // of the mail body; the cells are separated by two spaces, which later
                        // become %20%20.
                        m1 = koduj((String) (modelTablicy.getValueAt(i, 0)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 1)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 2)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 3)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 4)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 5)))
                                + "  "
                                + koduj((String) (modelTablicy.getValueAt(i, 6))) + "%0A";
                        m2 += m1;
                    }
                }
            } else {
                for (int i = 0; i < modelTablicy.getRowCount(); i++) {
                    // In the short view only the first four columns are sent; the first gap is one
                    // space and the others are two.
                    m1 = koduj((String) (modelTablicy.getValueAt(i, 0))) + " "
                            + koduj((String) (modelTablicy.getValueAt(i, 1)))
                            + "  "
                            + koduj((String) (modelTablicy.getValueAt(i, 2)))
                            + "  "
                            + koduj((String) (modelTablicy.getValueAt(i, 3))) + "%0A";

                    m2 += m1;
                }
            }
            // The text that comes before the total is taken from the resource bundle as-is,
            // without koduj, so it must already be in URL form.
            m2 += (ResourceBundle.getBundle("slmaker").getString("%0ACena%20razem%20%20"))
                    + koduj(cena_zakupow.getText());
        }
        // Spaces are replaced only at this point because koduj leaves them alone; the first
        // element, m[0], is returned as set above.
        m[3] = m2.replaceAll(" ", "%20");
        return m;
    }

    /**
     * Koduje procentowo znaki sterujace oraz znaki majace specjalne znaczenie
     * w wierszu polecenia i w adresie URL.
     */
    private static String koduj(String s) {
        // A null input gives null back, which string concatenation in callers would turn into the
        // word "null".
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            // Control characters below 0x20 and the characters " & | < > ^ % are written as % plus
            // two uppercase hex digits, e.g. "a&b" becomes "a%26b" and a newline becomes "%0A";
            // encoding % itself keeps any existing %XX sequences from being read twice.
            if (c < 0x20 || "\"&|<>^%".indexOf(c) >= 0) {
                sb.append('%').append(String.format("%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Klasa do obslugi metody <b>print(Graphics graphics, PageFormat pageFormat, int pageIndex)</b>
     * Dzieki tej metodzie drukowana jest tabelka ze zakupami.
     * Dlugi jej ciag powoduje podzial stron do wydruku.
     */
    public class Prt1 implements Printable {

        /**
         * Draws one page of the list for the print system, which keeps asking for higher pageIndex
         * until NO_SUCH_PAGE, returned once pageIndex reaches ilosc_stron_wydruku. That page count
         * is read here, not computed. The page-number header, the list title, up to lini_na_strone
         * rows, and on the last page only the price and discount line are drawn in that order.
         */
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
            if (pageIndex >= ilosc_stron_wydruku) {
                return Printable.NO_SUCH_PAGE;
            }

            int zacznij_od = 0;
            int margines_gorny = 80;
            int margines_boczny = 80;
            int odstep = 15;
            int wysokosc_naglowka = 45;
            // Writing the shared field records the page being drawn; the first row is
            // pageIndex*lini_na_strone, e.g. page 1 with 40 lines per page starts at row 40.
            ktora_strona = pageIndex;
            zacznij_od = ktora_strona * lini_na_strone;
            Graphics2D g2 = (Graphics2D) graphics;

            String m1 = "";
            String m2 = "";
            String naglowek = "";

            Font czcionka_wydruku = new Font(ResourceBundle.getBundle("slmaker").getString("Arial"),
                    Font.PLAIN, 8);
            g2.setFont(czcionka_wydruku);
            // The header shows a 1-based page number, e.g. pageIndex 0 of 3 pages prints as page 1
            // of 3.
            m2 = ("OSList.   " + ResourceBundle.getBundle("slmaker").getString("Page_"))
                    + (1 + ktora_strona)
                    + ResourceBundle.getBundle("slmaker").getString("/") + ilosc_stron_wydruku;
            g2.drawString(m2, margines_boczny, margines_gorny);

            naglowek = zakupy.nazwa_zakupow();
            czcionka_wydruku = new Font(ResourceBundle.getBundle("slmaker").getString("Arial"), Font.BOLD, 12);
            g2.setFont(czcionka_wydruku);
            // The title is drawn half the header height below the top margin, and rows start a
            // full header height below it.
            g2.drawString(naglowek, margines_boczny, margines_gorny + wysokosc_naglowka / 2);

            czcionka_wydruku = new Font(ResourceBundle.getBundle("slmaker").getString("Arial"), Font.PLAIN, 10);
            g2.setFont(czcionka_wydruku);
            // Detailed rows need more than 6 columns and print columns 0 to 3 and then 6, 5, 4, in
            // that order.
            if (modelTablicy.szczegoly() == true) {
                for (int i = zacznij_od; i < modelTablicy.getRowCount(); i++) {
                    if (modelTablicy.getColumnCount() > 6) {
                        m1 = ((String) (modelTablicy.getValueAt(i, 0)))
                                + (ResourceBundle.getBundle("slmaker").getString("___"))
                                + ((String) (modelTablicy.getValueAt(i, 1)))
                                + (ResourceBundle.getBundle("slmaker").getString("__"))
                                + ((String) (modelTablicy.getValueAt(i, 2)))
                                + (ResourceBundle.getBundle("slmaker").getString("__"))
                                + ((String) (modelTablicy.getValueAt(i, 3)))
                                + (ResourceBundle.getBundle("slmaker").getString("___"))
                                + ((String) (modelTablicy.getValueAt(i, 6)))
                                + (ResourceBundle.getBundle("slmaker").getString("__"))
                                + ((String) (modelTablicy.getValueAt(i, 5)))
                                + (ResourceBundle.getBundle("slmaker").getString("___"))
                                + ((String) (modelTablicy.getValueAt(i, 4)));
                        // Each row moves down by odstep from the page's first row, e.g. row 45 on
                        // page 1 with 40 lines per page lands at y = 80 + 45 + 15*5 = 200.
                        g2.drawString(m1, margines_boczny, margines_gorny + wysokosc_naglowka + odstep
                                * (i - zacznij_od));
                        // After lini_na_strone rows the index is pushed to the row count, which
                        // ends the loop, so the rest is left for the next page.
                        if (i - zacznij_od + 1 >= lini_na_strone) {
                            i = modelTablicy.getRowCount();
                        }
                    }
                }
            } else {
                for (int i = zacznij_od; i < modelTablicy.getRowCount(); i++) {
                    // The short view prints only the first four columns, joined with spacer
                    // strings from the resource bundle.
                    m1 = ((String) (modelTablicy.getValueAt(i, 0)))
                            + (ResourceBundle.getBundle("slmaker").getString("___"))
                            + ((String) (modelTablicy.getValueAt(i, 1)))
                            + (ResourceBundle.getBundle("slmaker").getString("___"))
                            + ((String) (modelTablicy.getValueAt(i, 2)))
                            + (ResourceBundle.getBundle("slmaker").getString("___"))
                            + ((String) (modelTablicy.getValueAt(i, 3)))
                            + (ResourceBundle.getBundle("slmaker").getString("____"));
                    g2.drawString(m1, margines_boczny, margines_gorny + wysokosc_naglowka + odstep * (i - zacznij_od));
                    if (i - zacznij_od + 1 >= lini_na_strone) {
                        i = modelTablicy.getRowCount();
                    }
                }
            }

            // The totals appear only on the final page; the discount value and the discounted
            // price come from zakupy, and the price before discount comes from the text field.
            if ((ktora_strona + 1) == ilosc_stron_wydruku) {
                czcionka_wydruku = new Font(ResourceBundle.getBundle("slmaker").getString("Arial"), Font.BOLD, 12);
                g2.setFont(czcionka_wydruku);
                m2 = (ResourceBundle.getBundle("slmaker").getString("___Price__"))
                        + cena_zakupow.getText();
                m2 += (ResourceBundle.getBundle("slmaker").getString("__") + ResourceBundle.getBundle("slmaker").getString("Discount") + " " + zakupy.podaj_rabat()+ResourceBundle.getBundle("slmaker").getString("%__")+ ResourceBundle.getBundle("slmaker").getString("Price_with_discount_")+ResourceBundle.getBundle("slmaker").getString("__") + zakupy.policz_cene_z_rabatem());
                // Its height is one step below the last row of the final page, found with the
                // remainder, e.g. 45 rows at 40 per page gives 45 % 40 = 5, so y = 80 + 45 + 75 +
                // 15 = 215.
                g2.drawString(m2, margines_boczny + 20, margines_gorny + wysokosc_naglowka + odstep
                        * (modelTablicy.getRowCount() % lini_na_strone) + odstep);
            }
            return (Printable.PAGE_EXISTS);
        }
    }

    /**
     * Returns the same flag as lista.co_pokazac(), which is true while the tree shows categories.
     */
    public boolean widacBranze() {
        if (!lista.co_pokazac()) {
            return false;
        } else {
            return true;
        }
    }

    public Lista podajListe() {
        return lista;
    }

    /**
     * Switches the tree between categories and shops. Categories are rebuilt from the current data
     * each time before being shown. Only the rename action that fits the current view is enabled,
     * and the tree model then reports a structure change so the tree is redrawn.
     */
    public void pokazBranze() {
        if (!lista.co_pokazac()) {
            lista.zbuduj_branze();
            lista.pokaz_branze();
            modelDrzewka.fireTreeStructureChanged(lista);
            aZmienNazweSklepu.setEnabled(false);
            aZmienNazweBranzy.setEnabled(true);
        } else {
            lista.pokaz_sklepy();
            aZmienNazweSklepu.setEnabled(true);
            aZmienNazweBranzy.setEnabled(false);
            modelDrzewka.fireTreeStructureChanged(lista);
        }
    }

    public void otworz_strone_html() {
        // Runtime.exec(String) splits the command on whitespace, so spaces in the path become %20
        // to keep the URL in one piece.
        String kom = "  cmd.exe /c START file:///" + koduj(przygotuj_html()).replaceAll(" ", "%20");
        try {
            // A failed start is only printed to standard output, together with the command that
            // was tried.
            Runtime.getRuntime().exec(kom);
        } catch (IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("cannot_start_browser..:__") + kom);
        }
    }

    public void pokazOpcje() {
        // The options dialog gets a new OSList rather than this applet, and the settings are read
        // back by wczytaj_domyslne_ustawienia once setVisible returns.
        OpcjeProgramu opt = new OpcjeProgramu(new JFrame(), true, new OSList());

        opt.setVisible(true);
        wczytaj_domyslne_ustawienia();
    }

    public void pokazPodgladDrukowania() {
        // przygotuj_wydruk returns a file name that is turned into a URL; if that conversion
        // fails, url stays null and is still passed to DrukujListe.
        String pl = przygotuj_wydruk();
        URL url = null;
        try {
            url = new File(pl).toURL();
        } catch (MalformedURLException e) {
            System.out.println("OSList: Nie moge utworzyc URL:" + pl);
        }
        // The flag picks between printing without a preview and showing the preview dialog.
        if (drukujBezPodgladu) {
            new DrukujListe(url, false, this);
        } else {
            DrukujListe dl = new DrukujListe(url, this);
            dl.setVisible(true);
        }
    }

    public void drukuj_liste_zakupow() {
        // The expiry notice does not stop anything; the preview or print runs either way.
        if (czy_wyekspirowal()) {
            pokazInfomacjeZeJuzWyekspirowalo();
        }
        pokazPodgladDrukowania();
    }

    public void zglos_problem() {
        // Opens the default mail program through the shell with a fixed mailto address.
        String otworzhelp = "cmd.exe /c START mailto:support@shoplist.example";

        try {
            Runtime.getRuntime().exec(otworzhelp);
        } catch (IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("Cannot_open_mail"));
        }

    }

    public void otworz_faq() {
        // Here the property name and the shell names come from the resource bundle rather than
        // literals, so those bundle entries decide which shell is used.
        String jaki_system = System.getProperty(ResourceBundle.getBundle("slmaker").getString("os.name"));

        String otworzhelp = "";
        String m = "";
        m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows2000"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_nt"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("Windows_XP"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_98"))) {
            m = ResourceBundle.getBundle("slmaker").getString("command.exe");
        }

        // The built command is the shell with /C running a second cmd.exe /c START for the help
        // page under katalog_programu.
        m += " /C ";
        // Spaces in the program directory become %20 after koduj, for the same whitespace
        // splitting done by Runtime.exec(String).
        m += (" cmd.exe /c START file:///" + koduj(katalog_programu).replaceAll(" ", "%20") + "/help/starting.html");
        otworzhelp = m;

        try {
            Runtime.getRuntime().exec(otworzhelp);
        } catch (IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("Cannot_open_help"));
        }
    }

    /**
     * Uses the same shell choice as otworz_faq and then opens the purchase web page through START.
     */
    public void otworz_buy() {
        String jaki_system = System.getProperty(ResourceBundle.getBundle("slmaker").getString("os.name"));

        String otworzhelp = "";
        String m = "";
        m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows2000"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_nt"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("Windows_XP"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_98"))) {
            m = ResourceBundle.getBundle("slmaker").getString("command.exe");
        }

        m += " /C ";
        m += (" START http://shoplist.example/buy.html");
        otworzhelp = m;

        try {
            Runtime.getRuntime().exec(otworzhelp);
        } catch (IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("Cannot_open_buy_page"));
        }
    }

    /**
     * Uses the same shell choice as otworz_faq and then opens the home web page through START;
     * failures only print a fixed message.
     */
    public void otworz_home() {
        String jaki_system = System.getProperty(ResourceBundle.getBundle("slmaker").getString("os.name"));

        String otworzhelp = "";
        String m = "";
        m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows2000"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_nt"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("Windows_XP"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_98"))) {
            m = ResourceBundle.getBundle("slmaker").getString("command.exe");
        }

        m += " /C ";
        m += (" START http://shoplist.example");
        otworzhelp = m;

        try {
            Runtime.getRuntime().exec(otworzhelp);
        } catch (IOException e) {
            System.out.println("cannot open home page");
        }
    }

    /**
     * Uses the same shell choice as otworz_faq and then opens the update web page; no check for
     * updates is done in this code.
     */
    public void sprawdz_updatey() {
        String jaki_system = System.getProperty(ResourceBundle.getBundle("slmaker").getString("os.name"));

        String otworzhelp = "";
        String m = "";
        m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows2000"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_nt"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("Windows_XP"))) {
            m = ResourceBundle.getBundle("slmaker").getString("cmd.exe");
        }
        if (jaki_system.toLowerCase().matches(ResourceBundle.getBundle("slmaker").getString("windows_98"))) {
            m = ResourceBundle.getBundle("slmaker").getString("command.exe");
        }

        m += " /C ";
        m += (" START http://shoplist.example/upd-1.9.4.html");
        otworzhelp = m;

        try {
            Runtime.getRuntime().exec(otworzhelp);
        } catch (IOException e) {
            System.out.println("cannot open update page");
        }
    }

    public void ustawNazweListyZakupow() {
        // The dialog starts with the current name; Cancel returns null, and then nothing is
        // renamed or saved.
        String s = JOptionPane.showInputDialog(ResourceBundle.getBundle("slmaker").getString("Eneter_list_name"), nazwa_listy_zakupow);
        
        String pl;
        pl = "";
        if (s != null) {
            // The path is built by hand with backslashes, e.g. katalog_programu "." and name
            // "obiad" give ".\lists\obiad.list".
            pl = katalog_programu + "\\lists\\" + s + ROZ_ZAKUPOW;
            nazwa_listy_zakupow = s;
            // The name is set on the list before saving so the saved file contains the new name.
            modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(nazwa_listy_zakupow);
            zapisz_liste_zakupow(pl, modelTablicy.podaj_aktualna_liste());
        }
    }

    /**
     * Zapisuje do pliku liste zakupow wybrana przez uzytkownika za
     * pomocą dialogu JFileChooser. Plik zapisywany jest z rozszerzeniem
     * identyfikującym ten plik jako plik z lista zakupow.
     */
    public void zapiszListeZakupowJako() {
        File pl = new File(".");
        String nazwapl = "";
        int czy_wybrany;
        // Directories can be picked too; picking one saves into it under the current list name.
        wybor_katalogu.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        wybor_katalogu.setCurrentDirectory(new File(Katalog_Zakupow));
        czy_wybrany = wybor_katalogu.showSaveDialog(null);
        if (czy_wybrany == JFileChooser.APPROVE_OPTION) {
            pl = wybor_katalogu.getSelectedFile();
            if (pl.isDirectory() == true) {
                // The chosen directory is stored in Katalog_Sklepow, not Katalog_Zakupow, and is
                // built from the chooser's current directory plus the selected name.
                Katalog_Sklepow = wybor_katalogu.getCurrentDirectory() + File.separator
                        + wybor_katalogu.getSelectedFile().getName();
                nazwapl = Katalog_Sklepow + File.separator + zakupy.nazwa_zakupow() + ROZ_ZAKUPOW;
                zapisz_liste_zakupow(nazwapl);
            } else {
                if (pl.getAbsolutePath().endsWith(ROZ_ZAKUPOW)) {
                    // The list name is set to the full file name with the extension, while zakupy
                    // gets it without, e.g. "obiad.list" gives substring(0, 10 - 5) = "obiad".
                    modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
                    zapisz_liste_zakupow(pl.getAbsolutePath(), modelTablicy.podaj_aktualna_liste());
                    String s;
                    s = pl.getName();
                    zakupy.ustaw_nazwe_zakupow(s.substring(0, s.length() - ROZ_ZAKUPOW.length()));

                } else {
                    // Without the .list extension, it is added to the saved path only, so the
                    // stored names stay without it.
                    modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
                    zapisz_liste_zakupow(pl.getAbsolutePath() + ROZ_ZAKUPOW, modelTablicy.podaj_aktualna_liste());
                    modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
                    zakupy.ustaw_nazwe_zakupow(pl.getName());
                }
                // The label is updated only when a file is chosen, not when a directory is.
                nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_") + zakupy.nazwa_zakupow());
            }
        }
    }

    public void zapiszWszystko() {
        // The shopping list is saved first and then all the shops.
        zapisz_liste_zakupow();
        zapisz_wszystkie_sklepy();
    }

    /**
     * Metoda zapisuje liste zakupow w katalogu 'lists'.
     */
    public void zapisz_liste_zakupow() {
        new File(".");
        String nazwa_pliku_z_l = " ";

        // The file goes in the lists folder under the program directory, named after the current
        // list plus ROZ_ZAKUPOW.
        nazwa_pliku_z_l = katalog_programu + "\\lists\\" + modelTablicy.podaj_aktualna_liste().nazwa_zakupow() + ROZ_ZAKUPOW;
        // A non-zero result from zapisz_do_pliku means failure and only shows the general error;
        // after a successful save the file is read back and added to the menu.
        if (modelTablicy.podaj_aktualna_liste().zapisz_do_pliku(nazwa_pliku_z_l) != 0) {
            nie_udalo_sie_zapisac_pliku();
        } else {
            wczytaj_liste_zak(nazwa_pliku_z_l);
            dodaj_liste_zak_do_menu(nazwa_pliku_z_l);
        }
    }

    /**
     * Like the version without parameters, but it writes the given list to the given path, and the
     * error shown on failure names that path.
     */
    void zapisz_liste_zakupow(String pl, Sklep li) {
        if (li.zapisz_do_pliku(pl) != 0) {
            nie_udalo_sie_zapisac_do_pliku(pl);
        } else {
            wczytaj_liste_zak(pl);
            dodaj_liste_zak_do_menu(pl);
        }
    }
}
