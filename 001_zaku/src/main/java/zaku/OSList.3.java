/*
 * Keeps the settings of a shopping-list applet in the per-user Preferences node of its package,
 * and builds outputs from the rows of modelTablicy. wczytaj_domyslne_ustawienia copies stored
 * values into the fields, or stores first-run values. The WAP, mail and .eml builders then read
 * those fields (katalog_programu, adres_email, program_email) together with zakupy and the table
 * model. A separate set of four preference keys holds recently used list paths, and the remaining
 * helpers show JOptionPane dialogs whose text mostly comes from the "slmaker" resource bundle.
 */
package zaku;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;
import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * OSList GUI do tworzenia list zakupów..., :P
 *
 * Klasa zawierająca GUI do tworzenia list zakupów..., :P
 * GUI oparte na klasach Swing, a przechowywanie konfiguracji w
 * java.util.prefs.Preferences
 **/
public class OSList extends JApplet {

     /**
      * Put before and after the card markup by przygotuj_strone_wap, which reads these fields
      * directly.
      */
     String NAGLOWEK_WAP = "<TEXT_ZASTEPCZY>";
     String KONIEC_WAP = "<TEXT_ZASTEPCZY>";
     /**
      * Reset on every load from the stored program directory, then trimmed. It is the prefix for
      * the sm.exe path and for Katalog_Zakupow.
      */
     String katalog_programu = ".";

     /**
      * Set only in the first-run branch. Later runs read the same "domyslnyemail" key into
      * adres_email instead.
      */
     String domyslnyemail = "";
     /**
      * Returned as m[0] by przygotuj_maila on the non-Windows path.
      */
     String program_email = "evolution";
     /**
      * Written into the To header of the .eml file and into the mailto URI.
      */
     String adres_email = ".";
     String printFontSize = "medium";

     /**
      * These display and print flags are read from preferences only on runs after the first; on
      * the first run the field defaults stay.
      */
     boolean pokaz_ikony = true;
     boolean pokaz_napisy = false;
     boolean pokaz_szczegoly = false;
     boolean drukujBezPodgladu = false;
     boolean alwaysPrintShortList = false;

     /**
      * Read from preferences only after the first run.
      */
     String wap_id = "wapid";
     String wap_passwd = "passsword";
     boolean wap_szczegoly = false;
     boolean wap_czekboksy = false;

     boolean strona_z_textarea = false;
     boolean strona_z_cleartext = false;

     boolean wap_html = false;

     boolean mail_w_html = false;

     /**
      * Set only in the later-run branch, so it stays null for the whole first session.
      */
     String wyglad_aplikacji;

     String kod_aktywacji;
     /**
      * Milliseconds since the epoch, stored once on the first run and read back each time.
      */
     long data_instalacji;

     /**
      * Its nazwa_zakupow() supplies the subject of every mail, so it must be non-null before the
      * mail methods run.
      */
     Sklep zakupy;

     /**
      * The mail and WAP builders read columns 0 to 6 and cast each cell to String. Every cell they
      * touch must be a non-null String, or the cast or length() call throws.
      */
     TablicaZakupModel modelTablicy;

     /**
      * Backslash separators are used, so these paths take Windows form.
      */
     String Katalog_Sklepow = ".";
     String Katalog_Zakupow = "\\lists\\";

     String nazwa_listy_zakupow = "jakas_nazwa";

     /**
      * Its text is appended to the end of the mail body after the "Price" label.
      */
     JTextField cena_zakupow = new JTextField("0.0");

     /**
     * Wczytuje ustawienia z preferencji; przy pierwszym uruchomieniu
     * zapisuje wartości początkowe.
     **/
     void wczytaj_domyslne_ustawienia() {

          // Today's date in medium style for the default locale. It becomes the suffix of the
          // default list name.
          Date dzisiaj = new Date();
          DateFormat dateFormater = DateFormat.getDateInstance(
                    DateFormat.MEDIUM, Locale.getDefault());

          String dnazwa_zak = dateFormater.format(dzisiaj);

          Preferences prefs = Preferences.userNodeForPackage(OSList.class);
          String aktKat = System.getProperty("user.dir");

          // A missing key yields "1", which selects the first-run branch. That branch stores "0",
          // so later launches take the full-load branch.
          String firsttime = prefs.get("firsttime-1.9.4", "1");
          
          // String.matches is a whole-string regex match, so only the exact value "0" counts as a
          // later run.
          if (firsttime.matches("0")) {

               // A stored path that does not end in OSlist but contains "/OSlist" after index 0 is
               // cut at the last occurrence. For example, "/home/u/OSlist/bin" becomes "/home/u",
               // while a path ending in OSlist is kept unchanged.
               katalog_programu = prefs.get("katalogprogramu", aktKat);
               if (!katalog_programu.endsWith("OSlist"))
                    if (katalog_programu.lastIndexOf("/OSlist") > 0) {
                         katalog_programu = katalog_programu.substring(0,
                                   katalog_programu.lastIndexOf("/OSlist"));
                    }

               // The default shop directory is the program directory plus a suffix from the
               // bundle.
               Katalog_Sklepow = prefs.get("katalogsklepow",
                         katalog_programu
                                   + ResourceBundle.getBundle("slmaker")
                                             .getString("shops_katalog"));

               // Always derived from the program directory, never read from preferences.
               Katalog_Zakupow = katalog_programu + "\\lists\\";

               adres_email = prefs.get("domyslnyemail", "");

               program_email = prefs.get("domyslnyemailprogram", "");

               printFontSize = prefs.get("fontsize", "medium");
               pokaz_ikony = prefs.getBoolean("pokazikony", true);
               pokaz_napisy = prefs.getBoolean("pokaznapisy", false);
               pokaz_szczegoly = prefs.getBoolean("pokazszczegoly", true);

               wap_id = prefs.get("wapid", "");
               wap_passwd = prefs.get("wappasswd", "");
               wap_szczegoly = prefs.getBoolean("wapszczegoly", true);
               wap_czekboksy = prefs.getBoolean("xslzczekboksami", false);

               strona_z_textarea = prefs.getBoolean("stronaztextarea", false);
               strona_z_cleartext = prefs.getBoolean("stronazcleartext", false);

               wap_html = prefs.getBoolean("waphtml", false);

               mail_w_html = prefs.getBoolean("mailhtml", false);

               // "AA" when no activation code has been stored.
               kod_aktywacji = prefs.get("kodakt", "AA");
               // Falls back to 0 when the install key is missing.
               data_instalacji = prefs.getLong("instal-1.9.4", 0);
               drukujBezPodgladu = prefs.getBoolean("dontshowpreview", false);
               alwaysPrintShortList = prefs.getBoolean("alwaysprintshort",false);

               // The default name is the bundle's "Shopping_" text followed by the formatted date.
               nazwa_listy_zakupow = prefs.get("nawalistyzakupow",
                         ResourceBundle.getBundle("slmaker").getString(
                                   "Shopping_")
                                   + dnazwa_zak);

               // Falls back to the platform's system look-and-feel class name.
               wyglad_aplikacji = prefs.get("lookandfeel", UIManager
                         .getSystemLookAndFeelClassName());

          } else {

                    // The same trimming as the later-run branch, applied here to the stored value
                    // or the working directory.
                    katalog_programu = prefs.get("katalogprogramu", aktKat);

                    if (!katalog_programu.endsWith("OSlist"))
                         if (katalog_programu.lastIndexOf("/OSlist") > 0) {
                              katalog_programu = katalog_programu.substring(0,
                                        katalog_programu.lastIndexOf("/OSlist"));
                         }

               // On the first run the shop directory comes from the working directory, not from
               // katalog_programu.
               Katalog_Sklepow = aktKat + "\\shops\\";

               domyslnyemail = prefs.get("domyslnyemail", "");

               program_email = prefs.get("domyslnyprogamemail", "");     

               kod_aktywacji = prefs.get("kodakt", "AA");

               nazwa_listy_zakupow = prefs.get("nawalistyzakupow",
                         ResourceBundle.getBundle("slmaker").getString(
                                   "Shopping_")
                                   + dnazwa_zak);

                    // Marks the first run as done, so the next launch reads the full settings.
                    zapamietaj_domyslne_ustawienia("firsttime-1.9.4", "0");

                    // The untrimmed working directory is stored, and the trimming is applied again
                    // each time it is loaded.
                    zapamietaj_domyslne_ustawienia("katalogprogramu", aktKat);

                    zapamietaj_domyslne_ustawienia("instal-1.9.4", System
                              .currentTimeMillis());

                    // Read back after storing, so the field equals the timestamp just written.
                    data_instalacji = prefs.getLong("instal-1.9.4", 0);

               }
     }

     /** 
     * Dodaje listę zakupów do czterech ostatnio używanych list
     * zapamiętanych w preferencjach.
     * 
     * Metoda dodaje kolejny element do menu. 
     **/
     void dodaj_liste_zak_do_menu(String pl) {
          String me_tmp1 = "";

          // File.equals compares abstract pathnames only (case-insensitively on Windows), without
          // touching the filesystem.
          File f1 = new File(pl);
          File f2;

          String me_tmp = "";
          Preferences prefs = Preferences.userNodeForPackage(OSList.class);

          // A path already in any of the four slots leaves the order unchanged.
          f2 = new File(prefs.get("lzakupow1", ""));
          if (f1.equals(f2))
               return;
          f2 = new File(prefs.get("lzakupow2", ""));
          if (f1.equals(f2))
               return;
          f2 = new File(prefs.get("lzakupow3", ""));
          if (f1.equals(f2))
               return;
          f2 = new File(prefs.get("lzakupow4", ""));
          if (f1.equals(f2))
               return;

          // Shifts the list down one slot: the new path goes to slot 1, old 1 to 2, old 2 to 3,
          // old 3 to 4, and old 4 is dropped. me_tmp and me_tmp1 take turns holding the value
          // being displaced. For example, with slots A,B,C,D, adding E gives E,A,B,C.
          me_tmp = prefs.get("lzakupow1", "");
          prefs.put("lzakupow1", pl);

          me_tmp1 = prefs.get("lzakupow2", "");
          prefs.put("lzakupow2", me_tmp);

          me_tmp = prefs.get("lzakupow3", "");
          prefs.put("lzakupow3", me_tmp1);

          prefs.put("lzakupow4", me_tmp);
     }

     /** 
     * Zapis ustawienia do preferencji, 
     * metoda posiada rozne warianty Overload'u
     * realizująca ten sam cel. 
     **/
     void zapamietaj_domyslne_ustawienia(String co, String wartosc) {

          // Uses the same package node that wczytaj_domyslne_ustawienia and
          // dodaj_liste_zak_do_menu read.
          Preferences prefs = Preferences.userNodeForPackage(OSList.class);
          prefs.put(co, wartosc);

     }

     /** 
     * Zapis ustawienia typu long do preferencji
     **/
     void zapamietaj_domyslne_ustawienia(String co, long wartosc) {
          Preferences prefs = Preferences.userNodeForPackage(OSList.class);
          prefs.putLong(co, wartosc);
     }

     /** 
     * Metoda pomocnicza
     **/
     void pokazBlad(String komunikat) {
          // A null parent makes JOptionPane use its default frame.
          JOptionPane.showMessageDialog(null, komunikat, "Error",
                    JOptionPane.ERROR_MESSAGE);
     }

     /** 
     * Metoda pomocnicza
     **/
     int info_czy_zapisac_zmiany() {

          int corobic = 0;

          Object[] options = {"Save changes and exit", "Exit and don't save."};
          // Returns the chosen option's index: 0 to save, 1 to exit without saving, or -1
          // (CLOSED_OPTION) if the dialog is closed.
          corobic = JOptionPane.showOptionDialog(null,
                    "There are unsaved data.\n Do you want to save changes in products list?",
                    "Warning", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);

          System.out.println("COROBIC: " + corobic + "");

          // Only option 0 saves. A positive result from zapisz_wszystkie_sklepy returns 1 at once
          // and skips saving the list; every other path returns 0.
          if (corobic == 0) {
               if (zapisz_wszystkie_sklepy() > 0)
                    return 1;

               zapisz_liste_zakupow();

          }

          return 0;

     }

     /** 
     * Metoda pomocnicza
     **/
     void nie_udalo_sie_otworzyc_pliku() {
          // A new, unshown JOptionPane serves as the parent component. The bundle's
          // "Failed_to_open_file" text is the title, and "Unable_to_save_product_file" is the
          // message.
          JOptionPane problemy_z_plikiem = new JOptionPane();
          JOptionPane.showMessageDialog(problemy_z_plikiem, ResourceBundle
                    .getBundle("slmaker").getString("Unable_to_save_product_file"),
                    ResourceBundle.getBundle("slmaker").getString(
                              "Failed_to_open_file"), JOptionPane.WARNING_MESSAGE);
     }

    /** 
     * Metoda pomocnicza
     **/
     void nie_udalo_sie_zapisac_pliku() {
          JOptionPane problemy_z_plikiem = new JOptionPane();
          JOptionPane.showMessageDialog(problemy_z_plikiem, ResourceBundle
                    .getBundle("slmaker").getString("Unable_to_save_data\n_Please_select_correct_file_name."),
                    ResourceBundle.getBundle("slmaker").getString(
                              "Unable_to_save_product_file"),
                    JOptionPane.WARNING_MESSAGE);
     }

     /** 
     * Metoda pomocnicza
     **/
     void info_gotowe(String s) {
          // Shows the given text as-is, not looked up in the bundle.
          JOptionPane problemy_z_plikiem = new JOptionPane();
          JOptionPane.showMessageDialog(problemy_z_plikiem, s, "info",
                    JOptionPane.INFORMATION_MESSAGE);
     }

     /** 
     * Tworzenie strony WAP
     **/
     String przygotuj_strone_wap() {
          String strona_wap = "";
          String naglowek = NAGLOWEK_WAP;
          String koniec = KONIEC_WAP;
          String tresc = "";
          String m1 = "";

          // Each row becomes one card, titled from column 1, with columns 2 and 3 as its body. An
          // empty table yields just header plus footer.
          for (int i = 0; i < modelTablicy.getRowCount(); i++) {
               m1 = "<card_id=\"HTML\"_title=\""
                         + (String) modelTablicy.getValueAt(i, 1)
                         + ">\n<p>\n"
                         + (String) modelTablicy.getValueAt(i, 2) + "<p>"
                         + (String) modelTablicy.getValueAt(i, 3) + "<br>\n"
                         + "</card>\n";

               tresc += m1;

          }

          // Header and footer come straight from the fields.
          strona_wap = NAGLOWEK_WAP + tresc + KONIEC_WAP;

          return strona_wap;
     }

     /**
     * Uruchomienie programu sm.exe wysyłającego podany plik
     * na zapamiętany adres e-mail
    **/
    public void wlacz_mailera(String n) {
          String jaki_system = System.getProperty("os.name");
          String otworzmail = "";
          String m = "";
          m = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows2000"))
               m = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows nt"))
               m = "cmd.exe";
          if (jaki_system.toLowerCase().matches("Windows XP"))
               m = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows 98"))
               m = "command.exe";

          m = m + " /C ";
          // An empty address is replaced by a fixed placeholder and written back into the field,
          // so it stays for later calls.
          if (adres_email.matches(""))
               adres_email = "some@email.address";

          // Runs sm.exe from the program directory, with the file n, the stored address and the
          // list name as the subject.
          otworzmail = "\""
                    + katalog_programu
                    + "\\sm.exe \" -files \""
                    + n
                    + "\" -to \""
                    + adres_email
                    + "\" -subject \""
                    + zakupy.nazwa_zakupow() + "\"";

          System.out.println("Otwieram: " + otworzmail);

          // A launch failure is only printed to standard output; the caller receives no signal.
          try {
               Runtime.getRuntime().exec(otworzmail);
          } catch (IOException e) {
               System.out.println("Cannot_open_e-mail");
          }
     }

     /**
     * Tworzenie maila 
    **/
     String[] przygotuj_maila() {
          String[] m;
          String muzu = "";
          String m1 = "";
          String jaki_system = System.getProperty("os.name");

          // On matching os.name values this returns przygotuj_eml's four-element command array
          // instead of the two-element mail pair. Callers must accept both lengths.
          if (jaki_system.toLowerCase().matches("windows_nt"))
               return przygotuj_eml();

          if (jaki_system.toLowerCase().matches("windows xp"))
               return przygotuj_eml();

          if (jaki_system.toLowerCase().matches("windows 2000"))
               return przygotuj_eml();

          if (jaki_system.toLowerCase().matches("windows 95"))
               return przygotuj_eml();

          if (jaki_system.toLowerCase().matches("windows 98"))
               return przygotuj_eml();

          // Each max_ value ends up as the length of the longest cell in its column across all
          // rows. They stay 0 for an empty table.
          int max_nr = 0;
          int max_nazwa = 0;
          int max_ilosc = 0;
          int max_cena_zak = 0;
          int max_sklep = 0;
          int max_jednostki = 0;
          int max_cena = 0;

          int j = 0;
          int l = 0;
          int ll = 0;
          String s = "";

          for (int i = 0; i < modelTablicy.getRowCount(); i++) {

               s = (String) modelTablicy.getValueAt(i, 0);
               j = s.length();

               if (max_nr < j)
                    max_nr = j;

               s = (String) modelTablicy.getValueAt(i, 1);
               j = s.length();

               if (max_nazwa < j)
                    max_nazwa = j;

               s = (String) modelTablicy.getValueAt(i, 2);
               j = s.length();

               if (max_ilosc < j)
                    max_ilosc = j;

               s = (String) modelTablicy.getValueAt(i, 3);
               j = s.length();

               if (max_jednostki < j)
                    max_jednostki = j;

               s = (String) modelTablicy.getValueAt(i, 4);
               j = s.length();

               if (max_cena < j)
                    max_cena = j;

               s = (String) modelTablicy.getValueAt(i, 5);
               j = s.length();

               if (max_sklep < j)
                    max_sklep = j;

               s = (String) modelTablicy.getValueAt(i, 6);
               j = s.length();

               if (max_cena_zak < j)
                    max_cena_zak = j;
          } // koniec petli dla wyliczenia wielkosci tabel

          m1 = "";
          muzu = "";

          // m[0] holds the mail program; m[1] holds a mailto URI whose subject is the list name
          // and whose body follows the bundle text.
          m = new String[2];

          m[0] = program_email;
          m[1] = "mailto:" + adres_email + "?subject="
                    + zakupy.nazwa_zakupow()
                    + ResourceBundle.getBundle("slmaker").getString("&body=Lista%20Zakup\u00f3w:%0A");

          // The model's szczegoly() flag picks the seven-column layout or the four-column one.
          if (modelTablicy.szczegoly()) {
               s = ResourceBundle.getBundle("slmaker").getString("Nr_");
               muzu = s;
               l = s.length();

               // Each padding loop adds spaces until the length is max+1. For example, max_nr 2
               // and a length-1 value gets two spaces, ending at width 3. A heading already longer
               // than max gets no space and runs into the next column.
               for (; l <= max_nr;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Name");
               muzu += s;
               l = s.length();

               for (; l <= max_nazwa;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Quantity");
               muzu = muzu + s;
               l = s.length();

               for (; l <= max_ilosc;) {
                    muzu = muzu + " ";
                    l++;
               }

               // The unit column has an empty heading, padded only so the following headings line
               // up with the data.
               s = "";
               muzu += s;
               l = s.length();

               for (; l <= max_jednostki;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Price");
               muzu = muzu + s;
               l = s.length();

               for (; l <= max_cena;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Shop_");
               muzu = muzu + s;
               l = s.length();

               for (; l <= max_sklep;) {
                    muzu = muzu + " ";
                    l++;
               }

               // The last heading gets no padding.
               muzu = muzu
                         + ResourceBundle.getBundle("slmaker").getString(
                                   "1pcs_price");

               m[1] = m[1] + muzu + "\n";

               // Every row is padded the same way as the headings, including trailing spaces after
               // the last column, and ends with a newline.
               for (int i = 0; i < modelTablicy.getRowCount(); i++) {

                    muzu = (String) modelTablicy.getValueAt(i, 0);
                    l = muzu.length();
                    ll = l;
                    for (; l <= max_nr;) {
                         muzu = muzu + " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 1);
                    l = muzu.length();
                    for (; l <= max_nazwa;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 2);
                    l = muzu.length();
                    for (; l <= max_ilosc;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 3);
                    l = muzu.length();
                    for (; l <= max_jednostki;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 4);
                    l = muzu.length();
                    for (; l <= max_cena;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 5);
                    l = muzu.length();
                    for (; l <= max_sklep;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 6);
                    l = muzu.length();
                    for (; l <= max_cena_zak;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    m1 += "\n";

                    m[1] = m[1] + m1;

                    m1 = "";
               }

          } else {
               // This layout uses a different bundle key for the first heading than the detailed
               // one. It prints data from columns 0 to 3 but has headings for 0 to 2 only.
               s = ResourceBundle.getBundle("slmaker").getString("\nNr_");
               muzu = s;
               l = s.length();
               for (; l <= max_nr;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Name");
               muzu = muzu + s;
               l = s.length();
               for (; l <= max_nazwa;) {
                    muzu = muzu + " ";
                    l++;
               }

               s = ResourceBundle.getBundle("slmaker").getString("Quantity");
               muzu += s;
               l = s.length();
               for (; l <= max_ilosc;) {
                    muzu = muzu + " ";
                    l++;
               }

               m[1] = m[1] + muzu + "\n";

               for (int i = 0; i < modelTablicy.getRowCount(); i++) {

                    muzu = (String) modelTablicy.getValueAt(i, 0);
                    l = muzu.length();
                    ll = l;
                    for (; l <= max_nr;) {
                         muzu = muzu + " ";
                         l++;
                    }
                    m1 = m1 + muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 1);
                    l = muzu.length();
                    for (; l <= max_nazwa;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 2);
                    l = muzu.length();
                    for (; l <= max_ilosc;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    muzu = (String) modelTablicy.getValueAt(i, 3);
                    l = muzu.length();
                    for (; l <= max_jednostki;) {
                         muzu += " ";
                         l++;
                    }
                    m1 += muzu;

                    m1 += "\n";
                    m[1] = m[1] + m1;

                    m1 = "";
               }

          }

          // The total is appended directly after the "Price" text, with no separator added.
          m[1] = m[1]
                    + ResourceBundle.getBundle("slmaker").getString("Price")
                    + cena_zakupow.getText();

          return m;

     }

     /**
     * Tworzenie pliku tekstowego maila
   **/
     String[] przygotuj_eml() {
          // The four elements are the shell, "/C", "START " and the file name.
          String[] m = new String[4];
          String plik = "mail.eml";
          String m1 = " ";
          String m2 = "";
          String jaki_system = System.getProperty("os.name");

          // Starts from cmd.exe; a later check that matches overwrites it.
          m[0] = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows2000"))
               m[0] = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows_nt"))
               m[0] = "cmd.exe";
          if (jaki_system.toLowerCase().matches("Windows_XP"))
               m[0] = "cmd.exe";
          if (jaki_system.toLowerCase().matches("windows_98"))
               m[0] = "command.exe";

          // przygotuj_html returns a path, and that file is read line by line below.
          m2 = przygotuj_html();

          try {
               BufferedReader in = new BufferedReader(new FileReader(m2));

               // The URI round trip turns the relative name into an absolute file in the working
               // directory.
               File f = new File(plik);
               URI plikUri = f.toURI();
               f = new File(plikUri);

               Writer out;
               // Output is encoded in UTF-8 to match the charset declared in the headers.
               out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
               String linia;

               // Headers are written one per line, and the blank line after them starts the body.
               out.write("To: \"" + adres_email + "\"\n");
               out.write("Subject:_" + zakupy.nazwa_zakupow() + "\n");
               out.write("X-Unsent: 1\n");
               out.write("X-Created-by: Slmaker 1.5\n");
               out.write("MIME-Version: 1.0\n");

               out.write("Content-Type: multipart/alternative;\n");
               out.write("Content-Type: text/html;\n");
               out.write("\tcharset=\"UTF-8\"\n");
               out.write("Content-Transfer-Encoding:UTF-8\n");
               out.write(" \n\n");

               // readLine drops line terminators and none are written back, so the HTML body comes
               // out as one line.
               while ((linia = in.readLine()) != null) {
                    out.write(linia);
               }

               in.close();
               out.close();

          } catch (FileNotFoundException e) {
               // Raised when the HTML file cannot be read or mail.eml cannot be created. The early
               // return leaves m[1] to m[3] null.
               System.err
                         .println(ResourceBundle
                                   .getBundle("slmaker")
                                   .getString(
                                             "Sklep_zapisz_do_pliku_xml:_Nie_moge_otworzy\u00e6_pliku!")
                                   + plik);
               return m;
          } catch (IOException e) {
               // After this message the method goes on and returns the full command, even if the
               // file is incomplete.
               System.err.println(ResourceBundle.getBundle("slmaker")
                         .getString("Dosta\u00b3em_IOException!"));
          }

          m[1] = " /C ";
          m[2] = "START ";
          // Spaces become %20; "mail.eml" has none, so it passes unchanged.
          m[3] = plik.replaceAll(" ", "%20");

          return m;
     }

}
