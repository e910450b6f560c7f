/*
 * Drives startup of the shopping-list applet. initSklepy loads saved settings and runs the
 * registration check. It then builds the tree and table models over a shared Lista and Sklep and
 * applies the look and feel. Registration compares kod_aktywacji against a fixed set of accepted
 * codes and measures the trial in whole days from data_instalacji against dniBezAktywacji; its
 * dialogs let the user enter a code, open the purchase path or carry on. Saving a shopping list
 * writes through the Sklep, then reads the list back and adds it to the menu, while the table
 * header buttons get localized labels from the slmaker bundle.
 */
package zaku;

import java.awt.Dimension;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

// This file shows one part of the OSList applet class. It covers saving the shopping list,
// checking the activation code and trial period, the registration dialogs, look and feel
// setup, startup of the shop models, and creation of the table header buttons.
public class OSList extends JApplet {
    /**
     * Shared window whose title gets an UNREGISTERED suffix when the user postpones registration,
     * so it must be set before rejestracja can reach that branch.
     */
    static JFrame frame;
    String katalog_programu = ".";
    boolean pokaz_szczegoly = false;
    String wyglad_aplikacji;
    /**
     * Checked by sprawdz_kod after trimming and upper-casing; it must be non-null whenever it is
     * checked, because trim is called on it directly.
     */
    String kod_aktywacji;
    /**
     * Install time in milliseconds since the epoch, the same scale as System.currentTimeMillis,
     * from which ileDniJuzDziala counts whole days.
     */
    long data_instalacji;
    /**
     * Trial length in days; usage counts as expired only when the day count is strictly greater,
     * so day 30 still passes and day 31 does not.
     */
    int dniBezAktywacji = 30;
    Lista lista;
    DrzewkoZakupModel modelDrzewka;
    Sklep zakupy;
    TablicaZakupModel modelTablicy;
    String nazwa_listy_zakupow = "jakas_nazwa";
    JButton nazwa_tablicaZakupModel;
    JButton numer_tablicaZakupModel;
    JButton ile_kupic_tablicaZakupModel;
    JButton ilosc_tablicaZakupModel;
    JButton jednostki_tablicaZakupModel;
    JButton cena_tablicaZakupModel;
    JButton sklep_tablicaZakupModel;
    JButton cena_za_szt_tablicaZakupModel;
    AdodajSklep aDodajSklep;
    private JButton bnowy_sklep;
    /**
     * Handed to TablicaZakupModel in initSklepy and starts out showing 0.0.
     */
    JTextField cena_zakupow = new JTextField("0.0");

    /**
     * A nonzero return from zapisz_do_pliku is treated as failure; only on success is the list
     * read back with wczytaj_liste_zak and added to the menu, so a failed save never reaches the
     * menu.
     */
    void zapisz_liste_zakupow(String pl) {
        if (zakupy.zapisz_do_pliku(pl) != 0) {
            nie_udalo_sie_zapisac_do_pliku(pl);
        } else {
            wczytaj_liste_zak(pl);
            dodaj_liste_zak_do_menu(pl);
        }
    }

    /**
     * Konwertuje dni na milisekundy
     * @param ile  int ilosc dni
     * @return  zwraca ilosc dni przeliczona na milisekundy
     */
    int zmienDniWMilisekundy(int ile) {
        // Example: 1 day gives 1 * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
        ile = ile * 24 * 60 * 60 * 1000;
        return ile;
    }

    int zmienMilisekundyWDni(long ile) {
        // The 24L literal makes the divisor a long, and the division truncates, so 172,800,000 ms
        // gives 2 days and 86,399,999 ms gives 0.
        return (int) (ile / (24L * 60 * 60 * 1000));
    }

    /**
     * Sprawdza czy uzytkownik uzywa wyekspirowalego programu jesli tak to true
     * jesli nie to false
     * @return boolean
     */
    boolean czy_wyekspirowal() {
        // A valid code short-circuits the trial check, so a registered copy never counts as
        // expired, whatever the install date.
        if(czy_zarejestrowany() ) return false;
        if (ileDniJuzDziala() > this.dniBezAktywacji) {
            return true;
        }
        return false;
    }

    /**
     * sprawdza czy program zostal juz zarejestrowany
     *
     * @return zwraca 0 jesli kod jest okay
     */
    int sprawdz_kod() {
        // matches takes a regular expression that must cover the whole string; these codes hold
        // only letters and digits, so each test acts as an exact comparison that ignores case and
        // surrounding whitespace.
        if (kod_aktywacji.trim().toUpperCase().matches("K9F6024NSKW3Q"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("RHFY58GR87S3G"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("DJFRB34SAK3WJ"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("HGFTREUS33Q1D"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("POFYTJ7M3SBFY"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("LKFSDEN5S2K8J"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("GSFAW3B59FDWL"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("PRFNHJYOW52WI"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("FJFSBEV47S82S"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("ALFORNE4S43AF"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("BDFCV43GST3SX"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("POFTNSNEK4S2Z"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("JRFHBX95SK3SU"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("KEFW35SC20YTP"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("IUFRNB496RFEI"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("HDFEB398W0APY"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("KIFRNDSBHD4LJ"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("OTFR9012JTBCT"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("DUFN6H3KD6R5R"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("EIFJY68DNGF1E"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("NYFHS3WEQW3SW"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("JYFISL48S2A4D"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("IJFYK652AM3EG"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("LKFEMZM4Q8DAH"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("GHFRUS821ASQK"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("URFJEN43NW2ZP"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("GRFEI85TY31WJ"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("PFFRM5S3LW4GA"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("YTFISJ40D83WO"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("NEFJRTDN15RPM"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("MXFRYL3Y7S3GS"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("KFFNMRN592SJF"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("VNFFCJ8FJW7IS"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("BFFMNEP075DSP"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("POFRKTMDX2A8W"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("XCFFGTJW9I7US"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("BOFRE4JH6KDSA"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("LIFKJYM78W4WD"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("FOFMRB4S2J8QZ"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("ONFFK7S3KU92T"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("LDFKEM42RW70R"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("HFFN4S89TNJLI"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("MZFKU3A7OE2PE"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("PKFRE94J8QKGG"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("JEF5N7MA2LBRF"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("HFFNRSI48Z9WH"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("AJFFWO84MCPAJ"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("LIFRUTR4DEKJO"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("NHFJXIE30D5SW"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("PIFEUFW22FD6V"))
            return 0;
        if (kod_aktywacji.trim().toUpperCase().matches("AEFHIRI40RD2N"))
            return 0;

        // Any input that matches none of the listed codes ends here with 1, which
        // czy_zarejestrowany and rejestracja read as unregistered.
        return 1;
    }

    // jesli kod jest prawidlowy to true jesli nie to false
    boolean czy_zarejestrowany() {
        if (sprawdz_kod() == 0)
            return true;
        return false;
    }

    /**
     * jak dlugo uzywa sie programu
     * @return wartosc dni ktore juz zuzyto
     */
    int ileDniJuzDziala() {
        long dataDzisiejsza = System.currentTimeMillis();
        long dataIns = this.data_instalacji;
        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int; the long difference is divided
        // by it and truncated, so an install made 36 hours ago counts as 1 day.
        long ileDniDziala = (dataDzisiejsza - dataIns) / (1000 * 60 * 60 * 24);

        return (int) ileDniDziala;
    }

    /* Pokazuje informacje uzytkownikowi o tym, ze uplynal juz na uzywaniu tego
       oprogramowania dopuszczalny czas. Jednak pozostawie im mozliwosc
       zamkniecia okna i nadal uzywania */

    private void pokazInfomacjeZeJuzWyekspirowalo() {
        // The day count modulo 3 picks which of three identical-looking buttons continues; on day
        // 31, r is 1, so only the middle button returns without opening the purchase path.
        int r = ileDniJuzDziala() % 3;
        Object[] options = { "Register now" , "Register now", "Register now"};
        options[r] = "Continue OSList ";
        int corobic = JOptionPane.showOptionDialog(null,
            "You are using OSlist for "+ ileDniJuzDziala() + " days. Trial licence allow use it for " +
            this.dniBezAktywacji + " days \n Do you want to register program now?\n"  ,
            "OSList", JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE, null, options,
            options[0]);
        // Any other result, including -1 from closing the dialog, falls through to otworz_buy.
        if( corobic == r  )
            return ; // nie rejestrowal
        otworz_buy();
    }

    private boolean pokazOknoZ3Przyciskami(String s) {
        // The array index needs a non-negative day count, since a negative remainder would fall
        // outside the three options.
        int r = ileDniJuzDziala() % 3;

        Object[] options = {  "Register OSList" , "Register OSList", "Register OSList"};
        // Repeats until the user presses the button at index r; every other choice, closing the
        // dialog included, calls otworz_buy and shows the dialog again, so the method only ever
        // returns false.
        while (true) {
            options[r] = "Start program ";
            int corobic = JOptionPane.showOptionDialog(null,
                "You are using OSlist "+ ileDniJuzDziala() + " days." +
                " Trial licence allow use it for "+this.dniBezAktywacji+ " days \n\n Do you want to register program now?\n" ,
                "OSList", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            if( corobic == r  )
                return false; // nie rejestrowal
            otworz_buy();
        }
    }

    /**
     * Informuje o niezarejestrowanym programie
     *
     * @return boolean
     */
    private boolean rejestracja() {
        if (this.czy_zarejestrowany()) // jesli program zarejestrowany
            return true;

        boolean nie_zautoryzowany = false;
        int i = 0;
        System.currentTimeMillis();
        // Computed once before the loop, so every round shows the same remaining-day figure; the
        // value goes negative once the trial has run past its limit.
        int ileDniZostalo = this.dniBezAktywacji - ileDniJuzDziala();
        // Runs at most five rounds, and only a wrong code sets nie_zautoryzowany and earns another
        // round; choosing buy or closing the dialog ends the loop and the method returns false.
        do {
            nie_zautoryzowany = false;
            String koda = "";
            int corobic = 0;
            // oznacza, ze nie zarejestrowane
            if (sprawdz_kod() != 0) {
                Object[] options = {
                    ResourceBundle.getBundle("slmaker").getString(
                        "Enter_Activation_Code"),
                    ResourceBundle.getBundle("slmaker").getString(
                        "Buy_now_full_version"),
                    ResourceBundle.getBundle("slmaker").getString(
                        "Remind_me_later")
                };
                corobic = JOptionPane.showOptionDialog(null,
                    ResourceBundle.getBundle("slmaker").getString(
                        "You_can_use_this_program_for") +
                    ileDniZostalo + ResourceBundle.getBundle("slmaker").getString("days.") +
                    ResourceBundle.getBundle("slmaker").getString(
                        "Do_you_want_to_register_program_now"),
                    "Warning", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                // Opening the purchase path registers nothing; nie_zautoryzowany stays false, so
                // the loop exits and the caller gets false.
                if (corobic == 1) // zarejestruj teraz
                    otworz_buy();
                // Remind later always returns true and marks the title; when the trial has run
                // out, it first keeps the user in the three-button dialog until they choose to
                // start the program.
                if (corobic == 2) { // poprosz o przypomnienie
                    if (!this.czy_wyekspirowal()) {
                        frame.setTitle(frame.getTitle() + " UNREGISTERED");
                        return true;
                    } else {
                        frame.setTitle(frame.getTitle() + " UNREGISTERED");
                        nie_zautoryzowany = true;
                        pokazOknoZ3Przyciskami(" ");
                        return true;
                    }
                }
                if (corobic == 0) { // uzytkownik wybral zarejestruj
                    koda =
                    JOptionPane.showInputDialog(ResourceBundle.getBundle("slmaker").
                                                getString(
                                                    "Enter_activation_code"), "");
                    // Cancelling the input dialog yields null and keeps the previous code, which
                    // then fails the check below just as a wrong code would.
                    if (koda != null) {
                        kod_aktywacji = koda;
                    }
                    System.out.println("WYEKSPIROWAL");
                    // jesli uzytkownik wszedl jakis kod i
                    // jesli sie wszystko zgadzalo
                    if (sprawdz_kod() == 0) {
                        JOptionPane.showMessageDialog(null,
                            "Thank You for register our product\n Program is now registered. ",
                            "Registration code is correct",
                            JOptionPane.INFORMATION_MESSAGE);
                        // Only a code that passes is stored, under the kodakt key via
                        // zapamietaj_domyslne_ustawienia.
                        this.zapamietaj_domyslne_ustawienia("kodakt",
                            kod_aktywacji);
                        return true;
                    } else {
                        // Example: five wrong codes in a row take i from 0 to 4, after which the
                        // loop condition fails and false is returned.
                        nie_zautoryzowany = true;
                        JOptionPane.showMessageDialog(null,
                            "Sorry your code is incorrect",
                            "Sorry your registration code is incorrect",
                            JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            i++;
        } while (nie_zautoryzowany && (i < 5));
        return false;
    }

    /**
     * Ustawia wlasciwy wyglad okien
     */
    void przygotuj_wyglad() {
        // LOAD FIRST MACHINE LOOK AND FEEL
        try {
            // The system look and feel is applied first as the default on every platform.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            String jaki_system = System.getProperty("os.name");
            // matches needs the whole lowercased name to equal linux, so an os.name of Linux
            // switches to the cross-platform look and feel, while any other name keeps the system
            // one.
            if (jaki_system.toLowerCase().matches("linux"))
                UIManager.setLookAndFeel(UIManager.
                                         getCrossPlatformLookAndFeelClassName());

        } catch (Exception e) {
            // A failure while setting the look and feel is only printed to standard output
            // together with wyglad_aplikacji.
            System.out.println(ResourceBundle.getBundle("slmaker").getString(
                "Nie_ma:") + wyglad_aplikacji);
        }
    }

    private void initSklepy() {
        // Runs before katalog_programu is copied into user.dir and before the registration check,
        // which reads kod_aktywacji and data_instalacji.
        wczytaj_domyslne_ustawienia();
        System.setProperty("user.dir", katalog_programu);

        this.lista = new Lista();
        this.lista.pokaz_branze();
        // A false result ends the JVM with status 0, so none of the models below get built when
        // registration is refused.
        if (!rejestracja())
            System.exit(0);
        this.modelDrzewka = new DrzewkoZakupModel(lista);

        this.zakupy = new Sklep();
        this.zakupy.ustaw_nazwe_zakupow(this.nazwa_listy_zakupow);
        // The table model shares lista with the tree model and also receives zakupy and the
        // cena_zakupow field.
        modelTablicy = new TablicaZakupModel(lista, zakupy, cena_zakupow);
        // Details are switched off only when pokaz_szczegoly is false; otherwise the model keeps
        // its own setting.
        if (!this.pokaz_szczegoly)
            modelTablicy.ustaw_szczeguly(false);
        wczytaj_dane();
        // The look and feel is applied after the registration dialogs and the models, so those
        // dialogs use whatever look was active before.
        przygotuj_wyglad(); // zmien wyglad
    }

    /**
     * Each header button gets a preferred size of width 0 and height 20, which fixes the height
     * and leaves the width to the layout.
     */
    public void przygotuj_przyciski_tablicy() {
        System.err.println("   " + System.getProperty("user.dir") +
                           "  ikonki:          " + this.katalog_programu);
        new ImageIcon(getClass().getResource("/icons/sort_desc.gif"));
        new ImageIcon(getClass().getResource("/icons/sort_asc.gif"));
        new ImageIcon(getClass().getResource("/icons/sort_null.gif"));
        this.nazwa_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString("Name"));
        this.nazwa_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.numer_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString("Nr"));
        this.numer_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        // This button and ilosc_tablicaZakupModel both take the same Quantity label from the
        // bundle.
        this.ile_kupic_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString(
                "Quantity"));
        this.ile_kupic_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.ilosc_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString(
                "Quantity"));
        this.ilosc_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.jednostki_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString("Units"));
        this.jednostki_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.cena_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString("Price"));
        this.cena_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.sklep_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString("Shop"));
        this.sklep_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        this.cena_za_szt_tablicaZakupModel =
            new JButton(ResourceBundle.getBundle("slmaker").getString(
                "1pcs_price"));
        this.cena_za_szt_tablicaZakupModel.setPreferredSize(new Dimension(0, 20));
        // The new-shop button takes its text and behaviour from the aDodajSklep action, so
        // aDodajSklep needs to exist before this method runs.
        bnowy_sklep = new JButton(aDodajSklep);
    }
}
