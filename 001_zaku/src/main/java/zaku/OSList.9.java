/*
 * Runs as an applet or, through main, inside its own window, and turns the current shopping list
 * into an HTML or plain-text page. Both page builders follow the same path: they pick an XSL
 * stylesheet from the view flags and the detail state of modelTablicy, write the list to a
 * temporary file, and give that file, the stylesheet and an output path under katalog_programu to
 * Lista_wap for the transform. katalog_programu is also the base for the JavaHelp set that
 * initHelpa loads. On exit the zmiany flag decides whether the user is asked to save first.
 */
package zaku;
import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.util.Random;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class OSList extends javax.swing.JApplet {

    /**
     * Assigned only in main, so it stays null when the class runs as an applet without main.
     */
    static javax.swing.JFrame frame;
    /**
     * Holds "_" until main replaces it with the platform's file separator.
     */
    static String SS = "_";
    /**
     * Empty unless main received an argument, in which case it holds only the first one.
     */
    static String parametr = "";

    // variables
    String katalog_programu = ".";
    /**
     * Spliced into the print stylesheet name: "medium" gives /xsl/print_medium_long.xsl or
     * /xsl/print_medium_simple.xsl.
     */
    String printFontSize = "medium";

    /**
     * When true, przygotuj_wydruk uses the short stylesheet even if the table shows details.
     */
    boolean alwaysPrintShortList = false;
    boolean wap_czekboksy = false;
    boolean strona_z_textarea = false;
    /**
     * In both page builders this flag outranks the other view flags and switches the output
     * extension from .html to .txt.
     */
    boolean strona_z_cleartext = false;
    /**
     * When true, wyjscieZProgramu asks about saving before it exits.
     */
    boolean zmiany = false;

    java.util.Random ran;

    // internal
    Sklep zakupy;
    TablicaZakupModel modelTablicy;

    javax.help.HelpBroker hb;
    javax.help.HelpSet hs;

    /**
     * The long stylesheet is chosen only when modelTablicy.szczegoly() is true and
     * alwaysPrintShortList is false. The transform's return code is not checked here, and the temp
     * files are left for deleteOnExit. If creating the temp files or writing the list throws
     * IOException, the message is printed and the empty string is returned.
     */
    public String przygotuj_wydruk() {
        Lista_wap lwap = new Lista_wap(zakupy);
        String nazwa_pliku_z_html = "";
        String arkusz_xsl = "";
        if (strona_z_cleartext) {
            if (modelTablicy.szczegoly() && !alwaysPrintShortList) {
                arkusz_xsl = katalog_programu + "/xsl/only_text_long.xsl";
            } else {
                arkusz_xsl = katalog_programu + "/xsl/only_text.xsl";
            }
        } else if (modelTablicy.szczegoly() && !alwaysPrintShortList) {
            arkusz_xsl = katalog_programu + "/xsl/print_" + printFontSize + "_long.xsl";
        } else {
            arkusz_xsl = katalog_programu + "/xsl/print_" + printFontSize + "_simple.xsl";
        }
        try {
            File tmpf = File.createTempFile("$zaku$$", null);
            tmpf.deleteOnExit();
            File tmp_wap = File.createTempFile("$zaku$$", ".wml");
            tmp_wap.deleteOnExit();
            File tmp_html = File.createTempFile("$zaku$$", ".html");
            tmp_html.deleteOnExit();
            // The serialised list in tmpf is the transform's input.
            modelTablicy.podaj_aktualna_liste().zapisz_do_pliku(tmpf.getPath());

            // przygotowanie do htmla
            if (strona_z_cleartext) {
                // The path is joined with backslashes: with katalog_programu "." and list name
                // "week", it becomes ".\html\week.txt".
                nazwa_pliku_z_html = katalog_programu + "\\html\\" + zakupy.nazwa_zakupow() + ".txt";
            } else {
                nazwa_pliku_z_html = katalog_programu + "\\html\\" + zakupy.nazwa_zakupow() + ".html";
            }
            lwap.przygotuj_strone_html(tmpf.getPath(), arkusz_xsl, nazwa_pliku_z_html);
            System.out.println(arkusz_xsl);
            return nazwa_pliku_z_html;
        } catch (java.io.IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("bwyslij_na_wapActionPerformed:_cannot_create_file:"));
        }
        return nazwa_pliku_z_html;
    }

    private String wybierzArkuszXSL() {
        String nazwaPliku = "";
        String wersjaWidoku = ""; // z ceną, bez
        String temat = "default";
        String fontSize = "small";

        nazwaPliku = katalog_programu + "/" + temat + "/" + wersjaWidoku + "_" + fontSize + ".xsl";

        return "";
    }

    /**
     * The stylesheet comes in two families, simple and long, chosen by modelTablicy.szczegoly().
     * Within each family the checkbox and textarea flags pick a variant, and later checks
     * overwrite earlier ones. For example, details off, checkboxes on and textarea off select the
     * value of key "xsl_simple_check.xsl". Bundle values are appended directly to
     * katalog_programu, with no separator added.
     */
    private String przygotuj_html() {
        Lista_wap lwap = new Lista_wap(zakupy);
        String nazwa_pliku_z_html = "";
        String arkusz_xsl = "";
        if (modelTablicy.szczegoly() == false) {
            arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_simple.xsl");
            if (wap_czekboksy && strona_z_textarea == false) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_simple_check.xsl");
            }
            if (wap_czekboksy && strona_z_textarea) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_simple_check_text.xsl");
            }
            if (wap_czekboksy == false && strona_z_textarea) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_simple_text.xsl");
            }
            // Checked last, so plain text wins over any checkbox or textarea choice.
            if (strona_z_cleartext) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_only_text.xsl");
            }
        } else {
            arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_long.xsl");
            if (wap_czekboksy && strona_z_textarea == false) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_long_check.xsl");
            }
            if (wap_czekboksy && strona_z_textarea) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_long_check_text.xsl");
            }
            if (wap_czekboksy == false && strona_z_textarea) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_long_text.xsl");
            }
            if (strona_z_cleartext) {
                arkusz_xsl = katalog_programu + java.util.ResourceBundle.getBundle("slmaker").getString("xsl_only_text_long.xsl");
            }
        }
        try {
            File tmpf = File.createTempFile("$zaku$$", null);
            tmpf.deleteOnExit();
            File tmp_wap = File.createTempFile("$zaku$$", ".wml");
            tmp_wap.deleteOnExit();
            File tmp_html = File.createTempFile("$zaku$$", ".html");
            tmp_html.deleteOnExit();
            modelTablicy.podaj_aktualna_liste().zapisz_do_pliku(tmpf.getPath());
            // przygotowanie do htmla
            if (strona_z_cleartext) {
                nazwa_pliku_z_html = katalog_programu + "\\html\\" + zakupy.nazwa_zakupow() + ".txt";
            } else {
                nazwa_pliku_z_html = katalog_programu + "\\html\\" + zakupy.nazwa_zakupow() + ".html";
            }
            int wynik = lwap.przygotuj_strone_html(tmpf.getPath(), arkusz_xsl, nazwa_pliku_z_html);
            System.out.println(arkusz_xsl);
            // A nonzero transform code is shown to the user, but the output path is still
            // returned.
            if (wynik != 0) {
                pokazBlad("Cannot transform to html. Error " + wynik);
            }
            // The temp files are removed right after the transform instead of waiting for JVM
            // exit.
            tmpf.delete();
            tmp_wap.delete();
            tmp_html.delete();
            return nazwa_pliku_z_html;
        } catch (java.io.IOException e) {
            System.out.println(ResourceBundle.getBundle("slmaker").getString("bwyslij_na_wapActionPerformed:_cannot_create_file:"));
        }
        return nazwa_pliku_z_html;
    }

    /**
     * A nonzero result from info_czy_zapisac_zmiany cancels the exit. Without unsaved changes the
     * result stays 0 and the JVM stops at once.
     */
    public void wyjscieZProgramu() {
        int udanyZapis = 0;
        if (zmiany) {
            udanyZapis = info_czy_zapisac_zmiany();
        }
        if (udanyZapis != 0) {
            return;
        }

        System.exit(0);
    }
    // private

    private void exitForm(java.awt.event.WindowEvent evt) {
        wyjscieZProgramu();
    }

    protected void initHelpa() {
        String adresHelpa = "file:///" + katalog_programu + File.separator + "help" + File.separator + "OSList.hs";
        java.net.URL hsURL = null;
        try {
            hsURL = new URL(adresHelpa);
        } catch (Exception e) {
            System.out.println("MALFORMEND URL " + adresHelpa + " URL: " + hsURL);
        }
        // hsURL is null only if the URL constructor threw; hs and hb then stay null.
        if (hsURL == null) {
            javax.swing.JOptionPane.showMessageDialog(null, "Help not found", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // A failure here returns early, so hb stays null while hs keeps its previous value.
            hs = new javax.help.HelpSet(null, hsURL);
        } catch (Exception ee) {
            System.out.println("HelpSet not found: " + adresHelpa + " URL: " + hsURL);
            return;
        }
        try {
            hb = hs.createHelpBroker();
        } catch (Exception ee) {
            System.out.println("Cannot create HelpBroker: " + adresHelpa + " URL: " + hsURL);
        }
    }

    @Override
    public void init() {
        // Seeded with the current time, so each run gets a different sequence.
        ran = new Random(System.currentTimeMillis());
        // Inicjalizacja
        initSklepy();
        initHelpa();
        initComponents();
        initGUICustom();

        przygotujDoDND();

    }

    public static void main(String args[]) {
        OSList applet = new OSList();
        // Set before init runs, so code called from init sees the platform separator.
        SS = System.getProperty("file.separator");
        try {
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            System.out.println("slmaker: cannot find system look and feel");
        }
        if (args.length > 0) {
            parametr = args[0];
        }

        frame = new javax.swing.JFrame("OSList-1.9.4");
        // Closing the window ends the JVM.
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setLocationByPlatform(true);
        frame.getContentPane().add(applet);
        //Start the applet
        applet.init();
        applet.start();
        // Set before pack so that pack sizes the frame to 770 by 540.
        frame.setPreferredSize(new Dimension(770, 540));
        frame.pack();
        frame.setIconImage(new javax.swing.ImageIcon("icons/OSList.png").getImage());
        frame.setVisible(true);
    }
    // --------------------------------
    JLabel nazwa_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));
    /**
     * Both labels read the slmaker bundle during construction, so a missing bundle or key throws
     * MissingResourceException when the applet is created.
     */
    JLabel nazwa_ceny_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_price:_"));
    /**
     * The price field starts at "0.0".
     */
    JTextField cena_zakupow = new JTextField("0.0");
    JButton rabat;
    JButton szczegoly;
    JButton bdodaj_do_zakupow;
    JButton jBusunZZakupow;
    JButton jbirda;
    JButton jbbluet;
    JButton jbActivate;
    Prt1 wydruk1;
    // --------------------------------
}
