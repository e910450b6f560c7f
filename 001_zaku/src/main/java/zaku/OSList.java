/*
 * Holds the state and event wiring of an applet for building shopping lists: configuration fields,
 * tree and table models, action objects, menus and file filters. Mouse presses on the tree select
 * the node under the pointer, refresh the two table models, and open a popup or add to the list
 * depending on the node type and click count. Opening a shopping list builds a new Sklep, wraps it
 * in a TablicaZakupModel, installs that in jTable1, and repoints tablicaSklepyModel at both. One
 * shared chooser, wybor_katalogu, serves every load and save dialog, so each method sets its
 * selection mode, start directory and filter before showing it.
 */
package zaku;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * OSList GUI do tworzenia list zakupów..., :P
 *
 * Klasa zawierająca GUI do tworzenia list zakupów..., :P
 * GUI oparte na klasach Swing, a przechowywanie konfiguracji w
 * java.util.prefs.Preferences
 *
 * OSList jest Applet'em do tworzenia list zakupow.
 *
 * Applet with shopping lists
 **/
public class OSList extends JApplet {

/**
 * Its text is replaced by the "Shopping_list:_" resource text plus the list name every time a
 * shopping list is loaded.
 *
 * Label dla nazwa_zakupow - nazwa zakupow podana przez uzytkownika.
 *
 * Startup text only: initComponents replaces it with the "Shopping_list:_" string plus the
 * list name.
 */
JLabel nazwa_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));
  /**
  * Starts at "0.0" and is passed to each new TablicaZakupModel together with lista and zakupy.
  *
  * Its text is appended to the end of the mail body after the "Price" label.
  *
  * Pole z cena zakupow.
  *
  * Handed to TablicaZakupModel in initSklepy and starts out showing 0.0.
  *
  * Pressing Enter passes this text unparsed to zakupy.ustaw_cene_razem, so zakupy handles any
  * non-numeric input.
  *
  * The price field starts at "0.0".
  */
 JTextField cena_zakupow = new JTextField("0.0"); 
  /**
  * Model of jTable3, built in initComponents from the tree, lista, modelTablicy and zakupy, so
  * it shares their state with the shopping table.
  */
 TablicaSklepyModel tablicaSklepyModel;
  /**
  * Shared window whose title gets an UNREGISTERED suffix when the user postpones registration,
  * so it must be set before rejestracja can reach that branch.
  *
  * Static, so it is shared by every instance; the About dialog is built with it as its first
  * argument.
  *
  * Frame container
  *
  * Assigned only in main, so it stays null when the class runs as an applet without main.
  */
 static JFrame frame;
/**
 * Put before and after the card markup by przygotuj_strone_wap, which reads these fields
 * directly.
 */
String NAGLOWEK_WAP = "<TEXT_ZASTEPCZY>";
String KONIEC_WAP = "<TEXT_ZASTEPCZY>";
/**
 * Target sizes in pixels: 15 for tree icons, 50 for product pictures, 160 for the larger photo
 * shown in zdjecieProduktu.
 */
int DOMYSLNY_ROZMIAR_IKONY_DRZEWKA = 15;
int DOMYSLNY_ROZMIAR_OBRAZKA = 50;
int DOMYSLNY_ROZMIAR_ZDJECIA = 160;
static final String nazwa_programu = "OSList"; 
static final String wersja_programu = "-1.9.4";
/**
 * Holds "_" until main replaces it with the platform's file separator.
 */
static String SS = "_";
/**
 * Empty unless main received an argument, in which case it holds only the first one.
 */
static String parametr = "";
String PLIK_Z_BRANZAMI = "oslistcategories.xml";
 Locale krajijezyk;
/**
 * Suffix of product files, matched case-sensitively by both shop filters and split off a file name
 * to get the store name, for example "fruit.shop" gives "fruit".
 *
 * Suffix used both by filter_fileSklepy to pick shop files and to build each shop's file name
 * from its name.
 *
 * Appended to a shop name to build that shop's file path; for example, with Katalog_Sklepow "."
 * and shop "Foo", usunWskazanySklep deletes "./Foo.shop" on a system whose separator is "/".
 */
String ROZSZERZENIE = ".shop"; 
/**
 * Suffix of shopping-list files; a chosen "weekly.list" yields the list name "weekly".
 *
 * Rozszerzenie nazwy pliku dla plikow list zakupow.
 *
 * Extension of the shopping lists file: fileName.list
 */
String ROZ_ZAKUPOW = ".list"; 
/**
 * Reset on every load from the stored program directory, then trimmed. It is the prefix for
 * the sm.exe path and for Katalog_Zakupow.
 *
 * Katalog programu.
 *
 * Base directory placed in front of the stylesheet names, the bt.txt output path and the
 * obsendfile command.
 *
 * Base folder for the fallback picture path; with "." the tree handler asks for
 * "./icons/default.png".
 *
 * Application catalog
 */
String katalog_programu = "."; 
String katalog_ikon = "icons"; 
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
 *
 * Adres e-mail, na ktory wysylana jest lista zakupow.
 */
String adres_email = "."; 
String nadawca_maili = "oslist@user.undefined"; 
/**
 * Replaced as given by ustawRozmiarWydruku, with no check on the value.
 *
 * Spliced into the print stylesheet name: "medium" gives /xsl/print_medium_long.xsl or
 * /xsl/print_medium_simple.xsl.
 */
String printFontSize = "medium"; 

/**
 * These display and print flags are read from preferences only on runs after the first; on
 * the first run the field defaults stay.
 *
 * Read by przygotuj_toolbar only as the buttons are laid out, so changing these flags later
 * does not alter buttons already placed.
 */
boolean pokaz_ikony = true; 
boolean pokaz_napisy = false; 
/**
 * When false, each TablicaZakupModel built on load gets ustaw_szczeguly(false).
 *
 * Mirrors the table model's detail state; the szczegoly button flips both together.
 *
 * Show product details
 */
boolean pokaz_szczegoly = false; 
/**
 * When true, pokazPodgladDrukowania creates DrukujListe with a false flag instead of opening
 * the preview dialog.
 */
boolean drukujBezPodgladu = false; 
/**
 * When true, przygotuj_wydruk uses the short stylesheet even if the table shows details.
 */
boolean alwaysPrintShortList = false; 
/**
 * Read from preferences only after the first run.
 */
String wap_id = "wapid"; 
String wap_passwd = "passsword"; 
boolean wap_szczegoly = false; 
boolean wap_czekboksy = false; 
boolean strona_z_textarea = false; 
/**
 * In both page builders this flag outranks the other view flags and switches the output
 * extension from .html to .txt.
 */
boolean strona_z_cleartext =  false; 
boolean wap_html =  false; 
/**
 * Zmienna okresla czy mail ma byc wysylany z zalacznikiem w formacie html
 * czy tekst zakupow ma byc wstawiony w ciele wiadomosci.
 */
boolean mail_w_html =  false; 
/**
 * Set to true after a store file is added through wczytaj_sklep_z_wybranego.
 *
 * Set when a product icon changes, and cleared only when zapisz_wszystkie_sklepy gets a result
 * of 0 or less from lista.
 *
 * Set to true by the editing actions below; nothing in this class sets it back to false.
 *
 * Set when the data changes; read on window closing to decide whether to ask about saving.
 *
 * When true, wyjscieZProgramu asks about saving before it exits.
 */
boolean zmiany = false; 
/**
 * Set only in the later-run branch, so it stays null for the whole first session.
 */
String wyglad_aplikacji; 
/**
 * Not assigned in its declaration, but every icon-change method calls nextInt on it, so it
 * must be set before those run.
 */
Random ran; 
/**
 * Checked by sprawdz_kod after trimming and upper-casing; it must be non-null whenever it is
 * checked, because trim is called on it directly.
 */
String kod_aktywacji; 
/**
 * Milliseconds since the epoch, stored once on the first run and read back each time.
 *
 * Install time in milliseconds since the epoch, the same scale as System.currentTimeMillis,
 * from which ileDniJuzDziala counts whole days.
 */
long data_instalacji; 
long czas_bez_aktywacji =1339200000;
/**
 * Trial length in days; usage counts as expired only when the day count is strictly greater,
 * so day 30 still passes and day 31 does not.
 */
int dniBezAktywacji = 30; 
/**
 * Lista sklepow i branz pokazywana w drzewku.
 */
Lista lista; 
/**
 * Drzewko Zakup Model do obslugi drzewka z lista sklepow i kategorii produktow
 */
DrzewkoZakupModel modelDrzewka;
Dodaj_towar dodaj_towar; 
/**
 * Its nazwa_zakupow() supplies the subject of every mail, so it must be non-null before the
 * mail methods run.
 *
 * Obiekt typu Sklep, w którym przechowywana jest lista zakupów produktów z sklepow.
 *
 * internal
 */
Sklep zakupy; 
/**
 * The mail and WAP builders read columns 0 to 6 and cast each cell to String. Every cell they
 * touch must be a non-null String, or the cast or length() call throws.
 *
 * Model Tablicy dla obslugi glownego okna przechowujacego liste.
 */
TablicaZakupModel modelTablicy; 
TablicaWlasciwosciProduktuModel modelTablicy2; 
/**
 * Built with File.separator, so these paths take the platform's form.
 *
 * Ciąg reprezentujący katalog gdzie zapisane sa sklepy. Ustawiany przy dialogu zapisu (JFileChooser)
 *
 * Also overwritten by save-as when the user picks a directory.
 */
String Katalog_Sklepow="."; 
/**
 * Start directory of the chooser in wczytaj_liste_zak_z_wybranego.
 *
 * Ciąg reprezentujący katalog gdzie zapisane sa listy. Uzywany przy dialogu zapisu (JFileChooser)
 *
 * Relative path of the lists folder, used as the save chooser's starting directory.
 */
String Katalog_Zakupow ="lists"+File.separator; 
/**
 * Overwritten with the file name, minus ROZ_ZAKUPOW, on every list load.
 *
 * Nazwa akualnie otwartej listy zakupow. Bez rozszerzenia.
 *
 * Shown after the label prefix when the panel is built.
 */
String nazwa_listy_zakupow = "jakas_nazwa"; 
String katalog_list_zakupow = "."; 
/**
 * Recent shopping-list paths filled by przygotuj_menu; the menu listeners read these fields at
 * click time rather than copying them, so a later assignment changes what a click loads.
 */
String lzakupow1 = ""; 
String lzakupow2 = ""; 
String lzakupow3 = ""; 
String lzakupow4 = ""; 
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
int ilosc_stron_wydruku= 1; 
/**
 * Passed to DisplayHelpFromSource when the Contents item is built; it must already be set by
 * then for that item to work.
 */
HelpBroker hb; 
HelpSet hs; 
/**
 * These buttons are the header components of jTable1: each header renderer in
 * nazwy_kolumn_tablicy returns one of them, so a header is drawn as that button.
 */
JButton nazwa_tablicaZakupModel; 
JButton numer_tablicaZakupModel; 
JButton ile_kupic_tablicaZakupModel; 
JButton ilosc_tablicaZakupModel; 
JButton jednostki_tablicaZakupModel; 
JButton cena_tablicaZakupModel; 
JButton sklep_tablicaZakupModel; 
JButton cena_za_szt_tablicaZakupModel; 
JButton zdjecieProduktu; 
/**
 * Okno dialogowe wyboru pliku lub katalogu.
 *
 * Must be created before save-as runs, which sets its mode and directory on each call.
 */
JFileChooser wybor_katalogu; 
Box zboxHor2;
Box zboxHor3;
/**
 * panel box
 */
Box zboxVer2;
/**
 * Action objects shared by menu items, and possibly by other controls, so enabling or renaming
 * one action affects every control built from it.
 *
 * Every action below is built with this applet in initActions, so each one reads and changes
 * this applet's fields.
 */
AdodajDoZakupow aDodajDoZakupow;
AwczytajFolderSklepow aWczytajFolderSklepow;
AotworzListeZakupow aOtworzListeZakupow;
AzapiszListeZakupow aZapiszListeZakupow;
AzapiszListeZakupowJako aZapiszListeZakupowJako;
AustawNazweListyZakupow aUstawNazweListyZakupow;
AzapiszListyProduktow aZapiszListyProduktow;
AzapiszListyProduktowW aZapiszListyProduktowW;
Awyjscie aWyjscie;
AnowaListaZakupow aNowaListaZakupow; 
ApokazBranze aPokazBranze;
AusunZZakupow aUsunZZakupow;
AusunProdukt aUsunProdukt; 
AnowyProdukt aNowyProdukt; 
AzmienProdukt aZmienProdukt; 
AdrukujListeZakupow aDrukujListeZakupow;
AwyslijListeMailem aWyslijListeMailem;
AwyslijListeBT aWyslijListeBT;
AwyslijListeIrda aWyslijListeIrda;
AprzygotojStroneHTML aPrzygotojStroneHTML;
ApokazOpcje aPokazOpcje;
AdodajSklep aDodajSklep;
AdodajKlase aDodajKlase;
/**
 * Akcja zmiany nazwy sklepu.
 */
AzmienNazweSklepu aZmienNazweSklepu; 
/**
 * Akcja zmiany nazwy branzy.
 */
AzmienNazweBranzy aZmienNazweBranzy; 
AwczytajWskazanySklep aWczytajWskazanySklep; 
AzmienIkoneZaznaczonegoObiektu aZmienIkoneZaznaczonegoObiektu; 
AusunIkoneZaznaczonegoObiektu aUsunIkoneZaznaczonegoObiektu; 
  /**
  * These popup menus are created in przygotuj_popup, each holding this applet.
  */
 PopupTreeTowary popupTreeTowary; 
PopupTreeMain popupTreeMain; 
PopupListaZakupow popupListaZakupow; 
 JPopupMenu popupMenu = new JPopupMenu(); 
JMenuItem jmpdodaj_do_zakupow; 
JMenuItem jmpzmienNazwe; 
/**
 * Accepts only names ending in ROZSZERZENIE and rejects directories; the suffix field is read on
 * each call, so changing ROZSZERZENIE changes what passes.
 *
 * Accepts any path whose name ends with ROZSZERZENIE, whatever its case or whether it is a
 * directory; wczytaj_dane checks isFile separately.
 */
FileFilter filter_fileSklepy = new java.io.FileFilter() { 
        public boolean accept(File pathname) { 
    if(pathname.getName().endsWith(ROZSZERZENIE)){return true;} 
    return false; 
	} 
}; 

/**
 * Unlike filter_fileSklepy it also accepts directories, so the user can still browse into folders
 * in the chooser.
 */
javax.swing.filechooser.FileFilter filter_tylkoSklepy = new javax.swing.filechooser.FileFilter() { 
     
	public boolean accept(File pathname) { 
    if(pathname.getName().endsWith(ROZSZERZENIE)){return true;} 
        if(pathname.isDirectory()){return true;} 
    return false; 
	} 
	public String getDescription() { 
	return ResourceBundle.getBundle("slmaker").getString("Product_files");	 
	}	 
}; 

 
/**
 * Same shape as filter_tylkoSklepy, but keyed on ROZ_ZAKUPOW for shopping-list files.
 */
javax.swing.filechooser.FileFilter filter_tylkoListy = new javax.swing.filechooser.FileFilter() { 
     
	public boolean accept(File pathname) { 
    if(pathname.getName().endsWith(ROZ_ZAKUPOW)){return true;} 
        if(pathname.isDirectory()){return true;} 
    return false; 
	} 
	public String getDescription() { 
	return ResourceBundle.getBundle("slmaker").getString("Shopping_list_files");	 
	}	 
}; 
/**
 * Matches the last letters of the name without a leading dot and case-sensitively: "a.png" passes,
 * "a.PNG" does not.
 */
javax.swing.filechooser.FileFilter filter_graficzne = new javax.swing.filechooser.FileFilter() { 
     
	public boolean accept(File pathname) { 
        if(pathname.getName().endsWith("png")){return true;} 
        if(pathname.getName().endsWith("gif")){return true;} 
        if(pathname.getName().endsWith("jpg")){return true;} 
        if(pathname.getName().endsWith("bmp")){return true;} 
        if(pathname.isDirectory()){return true;} 
        return false; 
	} 
	public String getDescription() { 
        return "Supported graphic files";	 
	}	 
}; 
/**
 * The path under the pointer is selected before anything else, so popup and double-click actions
 * work on that node; outside any row selRow is -1 and nothing more runs.
 */
MouseListener ml1 = new MouseAdapter() {            
        public void mousePressed(MouseEvent e) {                
                int selRow = jTree1.getRowForLocation(e.getX(), e.getY());                
                TreePath selPath = jTree1.getPathForLocation(e.getX(), e.getY());                
                jTree1.setSelectionPath(selPath);                
                if(selRow != -1) {                    
                        if(e.getClickCount() == 1) {                        
                                treeJednoKlikniecie(selRow, selPath);                   
                    }                    
                        // BUTTON3 is the right button; because the previous
                        // if has no else, a right single click first runs treeJednoKlikniecie and
                        // then shows the popup.
                        if ((e.getClickCount() == 1) && (e.getButton() == MouseEvent.BUTTON3)) {                        
                                treePokazPopup(selRow, selPath,e);                    
                        }
                        else if(e.getClickCount() == 2) {                        
                                treeDwaKlikniecia(selRow, selPath);                    
                        }                
            }        
	} 
}; 
/**
 * Klasa nodes get popupTreeTowary; every other node gets popupTreeMain, shown at the click
 * position in the clicked component.
 */
private void treePokazPopup(int selRow, TreePath selPath,MouseEvent e) {                                
        System.out.println("Pokaz popupa");                                
        if( selPath.getLastPathComponent() instanceof Klasa)  {
            popupTreeTowary.show(e.getComponent(), e.getX(), e.getY());
        }
        else { 
            popupTreeMain.show(e.getComponent(), e.getX(), e.getY());
        } 
}                 

private void treeJednoKlikniecie(int selRow, TreePath selPath) {                                
        System.out.println("Tree jedno klikniecie");                                
        // Fires data-changed on both models so their tables query them again after the tree
        // selection changes.
        modelTablicy2.fireTableDataChanged();                  
        tablicaSklepyModel.fireTableDataChanged(); 
}                        
          

/**
 * Only Klasa nodes react; a double click on any other node does nothing.
 */
private void treeDwaKlikniecia(int selRow, TreePath selPath) {                                
        if( selPath.getLastPathComponent() instanceof Klasa)  {
            wybrano_dodaj_do_zakupow();
        }
}                        


 
  /**
  * Reacts only to a single right-button press and opens popupListaZakupow wherever the table was
  * clicked, without checking a row.
  *
  * Opens the table's popup only on a single press of the right button (BUTTON3); it reacts on
  * press, not on release or click, and ignores double presses.
  */
 MouseListener ml2 = new MouseAdapter() {            
          public void mousePressed(MouseEvent e) {
              
              if ((e.getClickCount() == 1) && (e.getButton() == MouseEvent.BUTTON3)) {                        
                      tabPokazPopup(e);
              }
        } 
 }; 
private void tabPokazPopup(MouseEvent e) {                                
        System.out.println("Pokaz popupa listy ");                                
        
            popupListaZakupow.show(e.getComponent(), e.getX(), e.getY());
            
}                 
          

/**
 * Fires a data-changed event on tablicaSklepyModel so its table queries the model again.
 */
private void tabJednoKlikniecie(int selRow) {                                
       tablicaSklepyModel.fireTableDataChanged();
}                               

/**
 * Passes the clicked row index straight to usun_z_zakupow.
 */
private void tabDwaKlikniecia(int selRow) {                                
       usun_z_zakupow(selRow);
}


/*Wczytuje sklepy z wybranego katalogu*/
public void wczytaj_z_wybranego() {
// The mode and start directory must be reset here because the shared chooser keeps whatever an
// earlier dialog left.
wybor_katalogu.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
wybor_katalogu.setCurrentDirectory(new File(Katalog_Sklepow));
int czy_wybrany = wybor_katalogu.showOpenDialog(null);
if(czy_wybrany==JFileChooser.APPROVE_OPTION) {
 // The path is rebuilt from the current directory and the selected name, for example "/home/u" and
 // "shops" give "/home/u/shops", before wczytaj_dane runs.
 Katalog_Sklepow =wybor_katalogu.getCurrentDirectory()+File.separator+wybor_katalogu.getSelectedFile().getName();
 wczytaj_dane();
}
}
public void wczytaj_sklep_z_wybranego() {
wybor_katalogu.setFileSelectionMode(JFileChooser.FILES_ONLY);
wybor_katalogu.setCurrentDirectory(new File(Katalog_Sklepow));
wybor_katalogu.setFileFilter(filter_tylkoSklepy); 
int czy_wybrany = wybor_katalogu.showOpenDialog(null);
if(czy_wybrany==JFileChooser.APPROVE_OPTION) {
String[] n;
 // Pattern.quote is needed because split takes a regex and "." would match any character;
 // "fruit.shop" splits to ["fruit"], and a name without the suffix comes back whole.
 n= wybor_katalogu.getSelectedFile().getName().split(Pattern.quote(ROZSZERZENIE));
  String tmp_nazwa_sklepu=n[0];
  String plik_sklepu =wybor_katalogu.getCurrentDirectory()+File.separator+wybor_katalogu.getSelectedFile().getName();
 
 // The full file path and the derived store name go to lista.dodaj_sklep.
 lista.dodaj_sklep(plik_sklepu,tmp_nazwa_sklepu);
      
}
// These refresh steps sit outside the if, so they also run when the dialog is cancelled.
pokazBranze();
pokazBranze();
// Signals a structure change rooted at lista so the tree rebuilds, then dodaj_towar refreshes its
// combo lists.
modelDrzewka.fireTreeStructureChanged(lista);
dodaj_towar.uaktualnijListyCombo();
zmiany=true;
}
//Wczytuje liste zakupow z pliku
public void wczytaj_liste_zak(String pl) {
 
        File f = new File(pl);
         String k=f.getName();
        // Splitting on the quoted suffix keeps the text before it, so "/x/weekly.list" gives the
        // list name "weekly", and ".list" the empty name.
        String[] n = k.split(Pattern.quote(ROZ_ZAKUPOW), -1);
        nazwa_listy_zakupow=n[0];
zakupy = new Sklep();
 zakupy.ustaw_nazwe_zakupow(n[0]);
zakupy.wczytaj_z_pliku(pl);
// A fresh model is built for each load, so the old table model is dropped along with the old
// Sklep.
modelTablicy = new TablicaZakupModel(lista,zakupy,cena_zakupow);
 if(pokaz_szczegoly==false) {modelTablicy.ustaw_szczeguly(false);}
jTable1.setModel(modelTablicy);
// Fired after setModel so jTable1 rebuilds its columns for the new model.
modelTablicy.fireTableStructureChanged();
// Preferred height is rows times row height plus 400, for example 10 rows at 16 px give 560.
jTable1.setPreferredSize(new Dimension(jTable1.getWidth(),jTable1.getRowCount()*jTable1.getRowHeight()+400));
// tablicaSklepyModel must be repointed at the new Sklep and model, or it keeps reading the
// previous list.
tablicaSklepyModel.ustaw_sklep(zakupy);
tablicaSklepyModel.ustaw_tablice_zakupow(modelTablicy);
// The column headers are set after the new model is installed, since fireTableStructureChanged
// rebuilds the columns.
nazwy_kolumn_tablicy();
 nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_") +nazwa_listy_zakupow);
// Records the loaded path in the menu through dodaj_liste_zak_do_menu.
dodaj_liste_zak_do_menu(pl);
}
/**
 * Chooser-driven form of wczytaj_liste_zak: it limits the dialog to list files and then runs the
 * same load sequence on the chosen path.
 */
public void wczytaj_liste_zak_z_wybranego() {
wybor_katalogu.setFileSelectionMode(JFileChooser.FILES_ONLY);
wybor_katalogu.setCurrentDirectory(new File(Katalog_Zakupow));
wybor_katalogu.setFileFilter(filter_tylkoListy); 
 int czy_wybrany = wybor_katalogu.showOpenDialog(null);
 if(czy_wybrany==JFileChooser.APPROVE_OPTION) {
  
     String[]  n= wybor_katalogu.getSelectedFile().getName().split(Pattern.quote(ROZ_ZAKUPOW), -1);
     nazwa_listy_zakupow=n[0];
     String plik_listyz =wybor_katalogu.getCurrentDirectory()+File.separator+wybor_katalogu.getSelectedFile().getName();
     zakupy = new Sklep();
     zakupy.ustaw_nazwe_zakupow(nazwa_listy_zakupow);
     zakupy.wczytaj_z_pliku(plik_listyz);
     modelTablicy = new TablicaZakupModel(lista,zakupy,cena_zakupow);
     jTable1.setModel(modelTablicy);
     // Unlike wczytaj_liste_zak, the details flag is applied here after setModel, and the
     // structure-changed event still follows it.
     if(pokaz_szczegoly==false) {modelTablicy.ustaw_szczeguly(false);}
     modelTablicy.fireTableStructureChanged();
     tablicaSklepyModel.ustaw_sklep(zakupy);
     tablicaSklepyModel.ustaw_tablice_zakupow(modelTablicy);
     nazwy_kolumn_tablicy();
     nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_") +nazwa_listy_zakupow);
     dodaj_liste_zak_do_menu(plik_listyz);
    // Same height rule as in wczytaj_liste_zak, applied last here.
    jTable1.setPreferredSize(new Dimension(jTable1.getWidth(),jTable1.getRowCount()*jTable1.getRowHeight()+400));
 }
}
 //Zapisuje sklepy do wybranego katalogu
public void zapisz_do_wybranego() {
String Przechowalnia_Katalog_Sklepow =Katalog_Sklepow;
wybor_katalogu.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
wybor_katalogu.setCurrentDirectory(new File(Katalog_Sklepow));
// Clears any filter left on the shared chooser by an earlier load dialog.
wybor_katalogu.setFileFilter(null);
int czy_wybrany = wybor_katalogu.showSaveDialog(null);
if(czy_wybrany==JFileChooser.APPROVE_OPTION) {
 Katalog_Sklepow =wybor_katalogu.getCurrentDirectory()+File.separator+wybor_katalogu.getSelectedFile().getName();
 zapisz_wszystkie_sklepy();
}
// Runs on cancel as well, restoring the value saved before the dialog.
Katalog_Sklepow =Przechowalnia_Katalog_Sklepow;
}
 /*PROGRAMOWE KOMUNIKATY BLEDOW*/

void nie_udalo_sie_zapisac_do_pliku(String s) {
        JOptionPane problemy_z_plikiem= new JOptionPane(); 
JOptionPane.showMessageDialog(problemy_z_plikiem,ResourceBundle.getBundle("slmaker").getString("Unable_to_save_data_to_file:\n")+ s +"",ResourceBundle.getBundle("slmaker").getString("Unable_to_save_data_to_file"),JOptionPane.WARNING_MESSAGE);
	     }
	/**
	 * Same dialog pattern as above, with the send-failure texts from the "slmaker" bundle.
	 */
	void nie_udalo_sie_wyslac_pliku(String s) { 
 JOptionPane problemy_z_plikiem= new JOptionPane(); 
JOptionPane.showMessageDialog(problemy_z_plikiem,ResourceBundle.getBundle("slmaker").getString("Cannot_send_file:_\n")+s,ResourceBundle.getBundle("slmaker").getString("Cannot_send_file"),JOptionPane.WARNING_MESSAGE);
	}



 
 /**
  * Sends the work to the branch, store or product variant by node type: a Sklep with czy_to_branza
  * set, any other Sklep, and anything else, including no selection. All store data is saved
  * afterwards.
  */
 public void zmienIkoneZaznaczonegoObiektu() {
	if (jTree1.getLastSelectedPathComponent() instanceof Sklep) {
		Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
                if (skl.czy_to_branza) {
                    zmienIkoneZaznaczonejBranzy();
                } else {
                    zmienIkoneZaznaczonegoSklepu();
                }
	} else {
            zmienIkoneZaznaczonegoTowaru();           
	}
        zapisz_wszystkie_sklepy();
         
    }
   
    
    

    /**
     * Same three-way dispatch as zmienIkoneZaznaczonegoObiektu, but nothing is saved afterwards.
     */
    public void resetujIkoneZaznaczonegoObiektu() {
	if (jTree1.getLastSelectedPathComponent() instanceof Sklep) {
		Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
                if (skl.czy_to_branza) {
                    resetujIkoneZaznaczonejBranzy();
                } else {
                    resetujIkoneZaznaczonegoSklepu();
                }
	} else {
            resetujIkoneZaznaczonegoTowaru();           
	}
    }    
    private JMenuItem aboutMenuItem;
    private JMenuItem contentsMenuItem;
    private JMenuItem faqMenuItem;
    private JMenuItem copyMenuItem;
    private JMenuItem cutMenuItem;    
    private JMenuItem deleteMenuItem;
    private JMenu editMenu;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JButton jBustawNazwaListyZakupow;
    private JButton jBusunProdukt;
    private JButton bnowy_towar;
    private JButton bedytuj_towar;
    private JButton bnowy_sklep;
    private JButton bnowa_klasa;
    private JMenuItem nowySklepMenuItem;
    private JMenuItem nowaKlasaMenuItem;
    private JButton bdrukuj;
    private JButton bwyslij_emailem;                    
    private JButton jBotworzStroneHTML;
    private JComboBox jCPokazBranze;
    private JMenu jMenu1;
    private JMenuItem jMwczytajZWybranego;
    private JMenuItem jMopenShoppingList;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JTable jTable1;
    private JTable jTable2;
    private JToolBar jToolBar1;
    /**
     * Read by the mouse listener and the icon methods to find the node under the pointer or the
     * current selection.
     */
    protected JTree jTree1;
    private JMenuBar menuBar;
    private JMenuItem jMwczytajWskazanySklep;
    private JMenuItem pasteMenuItem;                     
    private JMenuItem saveAsMenuItem;                                
    private JMenuItem jMzapiszListyProduktow;
                  
  
        
    Box zboxVer1;
    
    Box zboxHor1;   
    JMenuItem jMzapiszListeZakupow;
    JMenuItem zapiszListeJakoMenuItem;
    JMenuItem nowa_listaMenuItem;
    JMenuItem ustawieniaMenuItem; 
    JMenuItem jmpokaz_sklepy;
    JMenuItem jmdodaj_do_zakupow;
    JMenuItem jmusun_z_zakupow;
    JMenuItem jMusunProdukt;
    JMenuItem jmnowy_towar;
    JMenuItem jmedytuj_towar;
    JMenuItem jmdrukuj;
    JMenuItem jmwyslij_mailem;
    JMenuItem jmwyslij_na_wap;
    JMenuItem chceckupdMenuItem;
    JMenuItem oslisthomeMenuItem;
    JMenuItem reportproblemMenuItem;
    
    JMenu wygladJMenu;
    JRadioButtonMenuItem standardowyMenuItem;
    JRadioButtonMenuItem windowsMenuItem;
    JRadioButtonMenuItem gtkMenuItem;
    JRadioButtonMenuItem motifMenuItem;
    ButtonGroup wygladGroup;
        /**
     * The four radio buttons share opcje_listy_zakupow, so selecting one clears the others.
     */
    JRadioButton tylko_wybrane_sklepy;
    JRadioButton wybierz_najtansze_towary;
    JRadioButton wyszukaj_w_wybranych;
        /**
     * Selected each time rows are added to or removed from the list, together with ustaw_filtr(0)
     * and zakoncz_filtr_najtansze.
     */
    JRadioButton bez_zmian;
    ButtonGroup opcje_listy_zakupow;
        /**
     * Table of shops for the filter options, backed by tablicaSklepyModel.
     */
    JTable jTable3;
    JScrollPane sklepySP1;
    JPanel pzaawansowane;


/*
 * Keeps a tree of Sklep and Klasa entries in sync with `.shop` files on disk, and builds a
 * shopping-list table on top of them. The rename, icon-change and icon-reset methods act on
 * whatever node is selected in jTree1. Each one edits that node, writes the change back through
 * lista (zapisz_wszystkie_sklepy or Sklep.zapisz_do_pliku), then clears and re-selects the tree
 * path so selection events fire again. New icons are scaled, lightly blurred and written as JPEG
 * files under katalog_programu/images. wczytaj_dane loads every shop file from Katalog_Sklepow
 * plus the category XML, and nowaLista resets the table models around a fresh Sklep.
 */


    public void resetujIkoneZaznaczonegoSklepu()
    {
        // The cast assumes the selection is a Sklep; a Klasa or an empty selection makes this
        // throw.
        Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(skl.podajIkoneSklepuString()).delete();
        // The photo file is deleted only if the icon file was deleted first, so a missing icon
        // leaves the photo on disk.
        if (skasowane)
        {
            skasowane = new File(skl.podajZdjecieSklepu()).delete();
        }
        skl.ustawIkoneSklepuString("");
        skl.ustawZdjecieSklepu("");
        this.zapisz_wszystkie_sklepy();
        // Clearing and re-setting the same path fires selection events twice, so code reacting to
        // selection redraws with the emptied icon.
        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
    }

    public void resetujIkoneZaznaczonejBranzy()
    {
        Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(skl.podajIkoneBranzyString()).delete();
        if (skasowane)
        {
            skasowane = new File(skl.podajZdjecieBranzy()).delete();
        }
        skl.ustawIkoneBranzyString("");
        skl.ustawZdjecieBranzy("");
        // Empties the stored settings under the "###" and "####" keys for this category name as
        // well as the fields on the node.
        this.zapamietaj_domyslne_ustawienia("###" + skl.podajBranzeSklepu(), "");
        this.zapamietaj_domyslne_ustawienia("####" + skl.podajBranzeSklepu(), "");

        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
    }

    public void resetujIkoneZaznaczonegoTowaru()
    {
        Klasa kl = (Klasa) jTree1.getLastSelectedPathComponent();
        boolean skasowane = new File(kl.podajIkoneTowaruString()).delete();
        if (skasowane)
        {
            skasowane = new File(kl.podajZdjecieTowaruString()).delete();
        }
        kl.ustawZdjecieTowaru("");
        // Products fall back to the images/empty.png placeholder instead of an empty string,
        // unlike shops and categories.
        kl.ustawIkoneTowaru(this.katalog_programu + "/images/empty.png");
        TreePath tp = this.jTree1.getSelectionPath();
        this.jTree1.clearSelection();
        this.jTree1.setSelectionPath(tp);
        this.zapisz_wszystkie_sklepy();
    }

    public void zmienNazweZaznaczonegoSklepu()
    {
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();
            String nowa_nazwa = javax.swing.JOptionPane.showInputDialog(
                    ResourceBundle.getBundle("slmaker").getString("Enter_new_shop_name"), skl.podajNazweSklepu());
            // A cancelled dialog returns null and leaves the shop and its file untouched.
            if (nowa_nazwa != null)
            {
                new File(".");
                // The old file path must be built before the rename, because the file name is
                // derived from the current shop name.
                String s = Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE;
                skl.ustaw_nazwe_sklepu(nowa_nazwa);
                // The old file is removed and the shop rewritten under the new name; wczytaj_dane
                // then reloads all shops so the tree reflects the rename.
                lista.usun_plik(s);
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                wczytaj_dane();
                TreePath tp = this.jTree1.getSelectionPath();
                this.jTree1.clearSelection();
                this.jTree1.setSelectionPath(tp);
            }
        }
    }
/* Wybierz ikone dla zaznaczonego drzewka */

    public void zmienIkoneZaznaczonegoSklepu()
    {
        String sciezkaPliku = "";
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep skl = (Sklep) jTree1.getLastSelectedPathComponent();

            JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
            fc.setFileFilter(this.filter_graficzne);
            fc.setDialogTitle("Select new icon for shop");

            int returnVal = fc.showOpenDialog(fc);
            if (returnVal == JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                boolean skasowane = new File(skl.podajIkoneSklepuString()).delete();
                if (skasowane)
                {
                    skasowane = new File(skl.podajZdjecieSklepu()).delete();
                }

                // A single random suffix from 0 to 9999 is shared by the icon and the photo, so
                // both files of one change carry the same number.
                int wartoscLosowa = ran.nextInt(10000);

                sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "shop000_" + wartoscLosowa, skl, DOMYSLNY_ROZMIAR_IKONY_DRZEWKA);
                skl.ustawIkoneSklepuString(sciezkaPliku);
                // The shop file is written after each image so the saved record holds the icon
                // path and then the photo path.
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "shop100_" + wartoscLosowa, skl, DOMYSLNY_ROZMIAR_ZDJECIA);
                skl.ustawZdjecieSklepu(sciezkaPliku);
                skl.zapisz_do_pliku(Katalog_Sklepow + File.separator + skl.podajNazweSklepu() + ROZSZERZENIE);
                // Each child of the shop gets the new small icon path, so entries under it show
                // the same shop icon.
                for (int i = 0; i < skl.podaj_licznik(); i++)
                {
                    skl.podaj_klase_numer(i).ustawIkoneSklepuString(skl.podajIkoneSklepuString());
                }
                TreePath tp = this.jTree1.getSelectionPath();
                this.jTree1.clearSelection();
                this.jTree1.setSelectionPath(tp);
            }
        }
    }

    public void zmienNazweZaznaczonejBranzy()
    {
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep bra = (Sklep) jTree1.getLastSelectedPathComponent();
            if (bra.czy_branza())
            {
                String nowa_nazwa = javax.swing.JOptionPane.showInputDialog("Type new category", bra.podajBranzeSklepu());
                if (nowa_nazwa != null)
                {
                    bra.ustaw_nazwe_branzy(nowa_nazwa);
                    // Every entry under the category gets the new name by index, before saving,
                    // rebuilding categories and refreshing the whole tree structure.
                    for (int i = 0; i < bra.podaj_licznik(); i++)
                    {
                        bra.ustaw_branze(nowa_nazwa, i);
                    }
                    this.zapisz_wszystkie_sklepy();
                    lista.zbuduj_branze();
                    modelDrzewka.fireTreeStructureChanged(lista);
                }
            }
        }
    }

    public void zmienIkoneZaznaczonejBranzy()
    {
        String sciezkaPliku = "";
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep)
        {
            jTree1.getSelectionPath().getParentPath();
            Sklep bra = (Sklep) jTree1.getLastSelectedPathComponent();
            if (bra.czy_branza())
            {
                JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
                fc.setFileFilter(this.filter_graficzne);
                fc.setDialogTitle("Select new icon for category");

                int returnVal = fc.showOpenDialog(fc);
                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    File file = fc.getSelectedFile();
                    boolean skasowane = new File(bra.podajIkoneBranzyString()).delete();
                    if (skasowane)
                    {
                        skasowane = new File(bra.podajZdjecieBranzy()).delete();
                    }

                    int wartoscLosowa = ran.nextInt(10000);

                    sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "class000_" + wartoscLosowa, bra, DOMYSLNY_ROZMIAR_IKONY_DRZEWKA);
                    ImageIcon ikona = new ImageIcon(sciezkaPliku);
                    if (ikona == null)
                    {
                        return;
                    }
                    bra.ustawIkoneBranzyString(sciezkaPliku);
                    // From here sciezkaPliku holds the 160-pixel photo path; the entries get the
                    // small tree icon through ustawIkoneBranzy.
                    sciezkaPliku = przygotujIkoneDlaDrzewka(file.getAbsolutePath(), "class100_" + wartoscLosowa, bra, DOMYSLNY_ROZMIAR_ZDJECIA);
                    bra.ustawZdjecieBranzy(sciezkaPliku);
                    for (int i = 0; i < bra.podaj_licznik(); i++)
                    {
                        bra.podaj_klase_numer(i).ustawIkoneBranzy(bra.podajIkoneBranzyString());
                    }
                    this.zapisz_wszystkie_sklepy();
                    TreePath tp = this.jTree1.getSelectionPath();
                    this.jTree1.clearSelection();
                    this.jTree1.setSelectionPath(tp);
                }
            }
        }
    }

    public void zmienIkoneZaznaczonegoTowaru()
    {
        if (this.jTree1.getLastSelectedPathComponent() instanceof Klasa)
        {
            jTree1.getSelectionPath().getParentPath();
            Klasa kl = (Klasa) this.jTree1.getLastSelectedPathComponent();
            this.zmienIkoneTowaru(kl);
            this.ustawObrazekTowaru(kl.podajZdjecieTowaruString());
            // Marks unsaved changes before saving; a save with a result of 0 or less clears the
            // flag again.
            this.zmiany = true;
            this.zapisz_wszystkie_sklepy();
        }
    }

    public void zmienIkoneTowaru(Klasa kl)
    {

        String sciezkaPliku = "";
        JFileChooser fc = new JFileChooser(this.katalog_programu + "/images/");
        fc.setFileFilter(this.filter_graficzne);
        fc.setDialogTitle("Select new icon for product");

        // The chooser is passed as its own parent, so the dialog has no owning applet window.
        int returnVal = fc.showOpenDialog(fc);
        // Sets user.dir back to katalog_programu whether the dialog was approved or cancelled.
        System.setProperty("user.dir", this.katalog_programu);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            boolean skasowane = new File(kl.podajIkoneTowaruString()).delete();
            if (skasowane)
            {
                skasowane = new File(kl.podajZdjecieTowaruString()).delete();
            }
            int wartoscLosowa = ran.nextInt(10000);
            // Produces the 50-pixel picture first and then the 160-pixel photo from the same
            // source file, both with the same random suffix.
            sciezkaPliku = przygotujIkoneDlaTowaru(file.getAbsolutePath(), DOMYSLNY_ROZMIAR_OBRAZKA, "prod000_" + wartoscLosowa, kl);
            ImageIcon ikona = new ImageIcon(sciezkaPliku);
            if (ikona == null)
            {
                return;
            }
            kl.ustawIkoneTowaru(sciezkaPliku);
            sciezkaPliku = przygotujIkoneDlaTowaru(file.getAbsolutePath(), DOMYSLNY_ROZMIAR_ZDJECIA, "prod100_" + wartoscLosowa, kl);
            kl.ustawZdjecieTowaru(sciezkaPliku);
        }
    }

    public void ustawObrazekSklepu(String n)
    {
        zdjecieProduktu.setIcon(new ImageIcon(n));
    }

    public void ustawObrazekTowaru(String n)
    {
        zdjecieProduktu.setIcon(new ImageIcon(n));
    }

    String tylkoAlfanumeric(String s)
    {
        // Drops every character outside ASCII letters and digits, e.g. "Bread & Milk" becomes
        // "BreadMilk", so names can go into file names.
        return s.replaceAll("[^a-zA-Z0-9]", "");
    }

    public String przygotujIkoneDlaTowaru(String n, int rozmiar, String przedrostek, Klasa kl)
    {
        int newWidth = rozmiar;
        // Keeps the source extension including its dot; a path with no dot makes substring throw.
        // The bytes written are JPEG whatever this extension is.
        String rozszerzenie = n.substring(n.lastIndexOf('.'));
        // Example: prefix "prod000_42", shop "Big Shop", product "Tea" and source "a.png" give
        // katalog_programu/images/prod000_42BigShop_Tea.png.
        String docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + this.tylkoAlfanumeric(kl.podaj_sklep()) + "_" + this.tylkoAlfanumeric(kl.podaj_nazwe()) + rozszerzenie;
        ImageIcon ii = new ImageIcon(n);
        Image i = ii.getImage();
        Image resizedImage = null;

        new File(n);
        int iWidth = i.getWidth(null);
        int iHeight = i.getHeight(null);
        // The longer side is scaled to rozmiar and the other kept in proportion with integer
        // division. With rozmiar 50, a 400x300 image gives 50x37 (50*300/400), and a 300x400 image
        // gives 37x50.
        if (iWidth > iHeight)
        {
            resizedImage = i.getScaledInstance(newWidth, (newWidth * iHeight) / iWidth, Image.SCALE_SMOOTH);
        } else
        {
            resizedImage = i.getScaledInstance((newWidth * iWidth) / iHeight, newWidth, Image.SCALE_SMOOTH);
        }
        // Wrapping the scaled image in an ImageIcon waits for it to load, so the width and height
        // read next are real and not -1.
        Image temp = new ImageIcon(resizedImage).getImage();
        BufferedImage bufferedImage = new BufferedImage(temp.getWidth(null), temp.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = bufferedImage.createGraphics();
        // The white fill sits under the drawn image, so transparent areas become white in the RGB
        // result.
        g.setColor(Color.white);
        g.fillRect(0, 0, temp.getWidth(null), temp.getHeight(null));
        g.drawImage(temp, 0, 0, null);
        g.dispose();
        float softenFactor = 0.05f;
        // The centre weight is 0.8 and each of the four neighbours 0.05, so the weights sum to 1
        // and overall brightness is unchanged while edges soften slightly.
        float[] softenArray = {0, softenFactor, 0, softenFactor, 1 - (softenFactor * 4), softenFactor, 0, softenFactor, 0};
        Kernel kernel = new Kernel(3, 3, softenArray);
        // EDGE_NO_OP copies the one-pixel border unfiltered, since the 3x3 kernel cannot be
        // centred there.
        ConvolveOp cOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
        bufferedImage = cOp.filter(bufferedImage, null);
        try
        {
            FileOutputStream out = new FileOutputStream(docelowaNazwa);
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImage);
            // Quality 1.0 is the highest the JPEG encoder allows.
            param.setQuality(1.0f, true);
            encoder.setJPEGEncodeParam(param);
            encoder.encode(bufferedImage);
            out.close();
        } catch (FileNotFoundException e)
        {
            System.out.println("FileNotFoundException: " + e.getMessage());
        } catch (IOException e)
        {
            System.out.println("IOException: " + e.getMessage());
        }
        System.out.println("Obrazek zapisany w: " + docelowaNazwa);
        return docelowaNazwa;
    }

    public String przygotujIkoneDlaDrzewka(String n, String przedrostek, Sklep s, int rozmiar)
    {
        int newWidth = rozmiar;
        String rozszerzenie = n.substring(n.lastIndexOf('.'));
        String docelowaNazwa = "";
        if (s.czy_branza())
        {
            // Categories are named after the category and shops after the shop name, both used
            // unfiltered, so spaces or separators in the name end up in the path.
            docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + s.podajBranzeSklepu() + rozszerzenie;
        } else
        {
            docelowaNazwa = this.katalog_programu + "/images/" + przedrostek + s.podajNazweSklepu() + rozszerzenie;
        }
        ImageIcon ii = new ImageIcon(n);
        Image i = ii.getImage();
        Image resizedImage = null;

        new File(n);
        int iWidth = i.getWidth(null);
        int iHeight = i.getHeight(null);
        // Unlike product images, the width is always set to rozmiar whatever the orientation. With
        // rozmiar 15, a 300x400 image becomes 15x20.
        resizedImage = i.getScaledInstance(newWidth, (newWidth * iHeight) / iWidth, Image.SCALE_SMOOTH);
        Image temp = new ImageIcon(resizedImage).getImage();
        BufferedImage bufferedImage = new BufferedImage(temp.getWidth(null), temp.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = bufferedImage.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, temp.getWidth(null), temp.getHeight(null));
        g.drawImage(temp, 0, 0, null);
        g.dispose();
        float softenFactor = 0.05f;
        float[] softenArray = {0, softenFactor, 0, softenFactor, 1 - (softenFactor * 4), softenFactor, 0, softenFactor, 0};
        Kernel kernel = new Kernel(3, 3, softenArray);
        ConvolveOp cOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
        bufferedImage = cOp.filter(bufferedImage, null);
        try
        {
            FileOutputStream out = new FileOutputStream(docelowaNazwa);
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImage);
            param.setQuality(1.0f, true);
            encoder.setJPEGEncodeParam(param);
            encoder.encode(bufferedImage);
            out.close();
        } catch (FileNotFoundException e)
        {
            System.out.println("FileNotFoundException: " + e.getMessage());
        } catch (IOException e)
        {
            System.out.println("IOException: " + e.getMessage());
        }
        System.out.println("Obrazek zapisany w: " + docelowaNazwa);
        return docelowaNazwa;
    }

    public int zapisz_wszystkie_sklepy()
    {
        new File(".");
        // A positive result from lista is passed back and leaves zmiany set. The category XML is
        // written whether or not the shop save succeeded.
        int wynik = lista.zapiszWszystkieSklepy(Katalog_Sklepow, ROZSZERZENIE);
        lista.zapiszKategorieDoPlikuXML(this.katalog_programu + "/" + this.PLIK_Z_BRANZAMI);
        if (wynik > 0)
        {
            return wynik;
        } else
        {
            this.zmiany = false;
            return 0;
        }
    }

    public void nowaLista()
    {
        // Each new list starts with a fresh Sklep, so items from the previous list are dropped
        // from both table models.
        zakupy = new Sklep();
        zakupy.ustaw_nazwe_zakupow(nazwa_listy_zakupow);
        modelTablicy = new TablicaZakupModel(lista, zakupy, cena_zakupow);
        jTable1.setModel(modelTablicy);
        if (!pokaz_szczegoly)
        {
            modelTablicy.ustaw_szczeguly(false);
        }
        // Firing a structure change rebuilds the columns, so it has to come before
        // nazwy_kolumn_tablicy sets their names.
        modelTablicy.fireTableStructureChanged();

        nazwy_kolumn_tablicy();

        // The shops table gets the same Sklep and table model, so both views work on one shopping
        // list.
        tablicaSklepyModel.ustaw_sklep(zakupy);
        tablicaSklepyModel.ustaw_tablice_zakupow(modelTablicy);


        nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_")
                + nazwa_listy_zakupow);
        // The total field is emptied, not reset to its initial "0.0".
        cena_zakupow.setText("");

    }

    public void wczytaj_dane()
    {

        String s = "";
        File katalog = new File(Katalog_Sklepow);
        // Katalog_Sklepow may name a single shop file or a directory; anything else reports
        // failure and returns before categories are loaded or the path is stored.
        if (katalog.isFile())
        {
            lista.dodaj_sklep(Katalog_Sklepow);
        } else if (katalog.isDirectory())
        {
            File[] lista_plikow = katalog.listFiles(filter_fileSklepy);
            for (int i = 0; i < lista_plikow.length; i++)
            {
                if (lista_plikow[i].isFile())
                {
                    s = lista_plikow[i].getName();
                    // The shop name is the file name without its suffix, e.g. "Corner.shop" gives
                    // "Corner".
                    String naz = s.substring(0, s.lastIndexOf(ROZSZERZENIE));
                    if (naz != null)
                    {
                        lista.dodaj_sklep(katalog + File.separator + lista_plikow[i].getName(), naz);
                    }
                }
            }
        } else
        {
            nie_udalo_sie_otworzyc_pliku();
            return;
        }



        // Categories are read only after all shops are added, and zbuduj_branze then groups the
        // loaded shops before the tree is told its whole structure changed.
        lista.wczytajListeKategorii(this.katalog_programu + "/" + this.PLIK_Z_BRANZAMI);
        lista.zbuduj_branze();
        modelDrzewka.fireTreeStructureChanged(lista);
        // Stores the shop location under the "katalogsklepow" key only after a successful load.
        zapamietaj_domyslne_ustawienia("katalogsklepow", Katalog_Sklepow);
    }

    String wczytaj_domyslne_ustawienia(String co)
    {
        Preferences prefs = Preferences.userNodeForPackage(zaku.OSList.class);
        // Returns "." when the key has never been stored.
        return prefs.get(co, ".");
    }


/*
 * Keeps the settings of a shopping-list applet in the per-user Preferences node of its package,
 * and builds outputs from the rows of modelTablicy. wczytaj_domyslne_ustawienia copies stored
 * values into the fields, or stores first-run values. The WAP, mail and .eml builders then read
 * those fields (katalog_programu, adres_email, program_email) together with zakupy and the table
 * model. A separate set of four preference keys holds recently used list paths, and the remaining
 * helpers show JOptionPane dialogs whose text mostly comes from the "slmaker" resource bundle.
 */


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
               Katalog_Zakupow = katalog_programu + File.separator + "lists" + File.separator;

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
               Katalog_Sklepow = aktKat + File.separator + "shops" + File.separator;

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
               m1 = "<card id=\"HTML\" title=\""
                         + (String) modelTablicy.getValueAt(i, 1)
                         + "\">\n<p>\n"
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

          // Runs sm.exe from the program directory through the shell prefix m, with the file n,
          // the stored address and the list name as the subject.
          otworzmail = "\""
                    + katalog_programu
                    + File.separator + "sm.exe \" -files \""
                    + n
                    + "\" -to \""
                    + adres_email
                    + "\" -subject \""
                    + zakupy.nazwa_zakupow() + "\"";

          System.out.println("Otwieram: " + otworzmail);

          // A launch failure is only printed to standard output; the caller receives no signal.
          try {
               Runtime.getRuntime().exec(m + otworzmail);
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
               m[0] = "command.com";

          // przygotuj_html returns a path, and that file is read line by line below.
          m2 = przygotuj_html();

          BufferedReader in = null;
          Writer out = null;
          try {
               in = new BufferedReader(new FileReader(m2));

               // The URI round trip turns the relative name into an absolute file in the working
               // directory.
               File f = new File(plik);
               URI plikUri = f.toURI();
               f = new File(plikUri);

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
               // As above, the early return leaves m[1] to m[3] null, so no incomplete file is
               // opened.
               System.err.println(ResourceBundle.getBundle("slmaker")
                         .getString("Dosta\u00b3em_IOException!"));
               return m;
          } finally {
               // Both are closed on every path; on success they are closed already.
               try {
                    if (in != null)
                         in.close();
                    if (out != null)
                         out.close();
               } catch (IOException e) {
               }
          }

          m[1] = " /C ";
          m[2] = "START ";
          // Spaces become %20; "mail.eml" has none, so it passes unchanged.
          m[3] = plik.replaceAll(" ", "%20");

          return m;
     }


/*
 * Implements the shopping-list applet: a table of purchases in modelTablicy sits beside a tree in
 * lista/modelDrzewka that shows either shops or product categories. The list can be mailed,
 * printed or saved. The mail body and the printed pages are both built by reading cells row by row
 * from modelTablicy. For mail, every cell goes through koduj and spaces become %20; Prt1 draws the
 * cells page by page using the shared fields ktora_strona, lini_na_strone and ilosc_stron_wydruku.
 * Help, home, purchase and update pages open through a shell START command run by Runtime.exec,
 * and saves go through Sklep.zapisz_do_pliku, where 0 means success.
 */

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
        // cmd.exe is the default; the only branch that sets a different value assigns command.com,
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
            m[0] = "command.com";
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
                // remainder, e.g. 45 rows at 40 per page gives 44 % 40 + 1 = 5, so y = 80 + 45 + 75
                // + 15 = 215; 40 rows give 40.
                g2.drawString(m2, margines_boczny + 20, margines_gorny + wysokosc_naglowka + odstep
                        * ((modelTablicy.getRowCount() - 1) % lini_na_strone + 1) + odstep);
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
        // The options dialog gets this applet, so its theme preview can build the print file, and
        // the settings are read back by wczytaj_domyslne_ustawienia once setVisible returns.
        OpcjeProgramu opt = new OpcjeProgramu(new JFrame(), true, this);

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
            // For example, katalog_programu "." and name "obiad" give "./lists/obiad.list" on a
            // system whose separator is "/".
            pl = katalog_programu + File.separator + "lists" + File.separator + s + ROZ_ZAKUPOW;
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
                    // The list and zakupy get the file name without the extension, e.g.
                    // "obiad.list" gives substring(0, 10 - 5) = "obiad".
                    modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName().substring(0, pl.getName().length() - ROZ_ZAKUPOW.length()));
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
        nazwa_pliku_z_l = katalog_programu + File.separator + "lists" + File.separator + modelTablicy.podaj_aktualna_liste().nazwa_zakupow() + ROZ_ZAKUPOW;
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


/*
 * Drives startup of the shopping-list applet. initSklepy loads saved settings and runs the
 * registration check. It then builds the tree and table models over a shared Lista and Sklep and
 * applies the look and feel. Registration compares kod_aktywacji against a fixed set of accepted
 * codes and measures the trial in whole days from data_instalacji against dniBezAktywacji; its
 * dialogs let the user enter a code, open the purchase path or carry on. Saving a shopping list
 * writes through the Sklep, then reads the list back and adds it to the menu, while the table
 * header buttons get localized labels from the slmaker bundle.
 */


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


/*
 * Runs a Swing applet that links a product tree (jTree1) and a shopping-list table (jTable1) to a
 * catalogue object `lista` and a shopping object `zakupy`. Each action reads the tree or table
 * selection, changes `lista` or `zakupy`, then fires change events on the tree or table models so
 * the views redraw. Editing actions set `zmiany` to record unsaved changes. The send methods write
 * the current list to files and pass the file path to a mailer or to an external command. The
 * actions dereference the fields without null checks, so the fields must be set before any action
 * runs.
 */

  
/**
 * fireTableStructureChanged makes JTable rebuild its columns from the model and drop their old
 * renderers and widths, so the renderers and widths are set only after it. In detailed mode
 * (szczegoly true) seven columns, 0 to 6, are set up; otherwise four. The model must report at
 * least that many columns, or getColumn throws.
 */
public void nazwy_kolumn_tablicy(){
    przygotuj_przyciski_tablicy();
    modelTablicy.fireTableStructureChanged();
    TableColumn tkolumna=null;
    //tabela listy zakupów
    if (modelTablicy.szczegoly()){
        // Column 0 starts 50 pixels wide and can never grow past 100.
        tkolumna=jTable1.getColumnModel().getColumn(0);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return numer_tablicaZakupModel;}});
              tkolumna.setPreferredWidth(50);
      tkolumna.setMaxWidth(100);
      tkolumna=jTable1.getColumnModel().getColumn(1);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return nazwa_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(150);
      
      tkolumna=jTable1.getColumnModel().getColumn(2);//ileztego do... ileztego kupic
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return ile_kupic_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(30);
      
      tkolumna=jTable1.getColumnModel().getColumn(3);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return jednostki_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(30);
      
      tkolumna=jTable1.getColumnModel().getColumn(4);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return cena_tablicaZakupModel;}});     
      tkolumna.setPreferredWidth(40);
      
      tkolumna=jTable1.getColumnModel().getColumn(5);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
          public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return sklep_tablicaZakupModel;}});     
      tkolumna.setPreferredWidth(150);
      
      tkolumna=jTable1.getColumnModel().getColumn(6);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return cena_za_szt_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(40);
      
    }
    else{
       // In short mode, column 2 takes its header from ilosc_tablicaZakupModel instead of
       // ile_kupic_tablicaZakupModel.
       tkolumna=jTable1.getColumnModel().getColumn(0);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return numer_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(50);
      tkolumna.setMaxWidth(100);
      tkolumna=jTable1.getColumnModel().getColumn(1);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return nazwa_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(100);
      
      tkolumna=jTable1.getColumnModel().getColumn(2);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return ilosc_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(30);
      
      tkolumna=jTable1.getColumnModel().getColumn(3);
      tkolumna.setCellRenderer(new ListaZakupowTableCellRenderer());
      tkolumna.setHeaderRenderer(new TableCellRenderer(){
         public Component getTableCellRendererComponent  (JTable t,Object v,boolean is,boolean haf,int row,int col){ return jednostki_tablicaZakupModel;}});
      tkolumna.setPreferredWidth(30);
    }
    //tabelki lista zakupów - koniec

    modelTablicy.addMouseListenerToHeaderInTable(jTable1);
}


/**
 * Writes the current list to a temporary file, then has Lista_wap turn it into a page using the
 * stylesheet chosen by detail mode. The page goes to katalog_programu plus "bt.txt". That path is
 * built before any work, so the same string is returned even when the IOException branch runs.
 */
public String przygotuj_plik_dla_kom(){
    String arkusz_xsl="";

    // With katalog_programu "." this gives "./bt.txt" on a system whose separator is "/".
    String nazwa_pliku_z_html=katalog_programu+File.separator+"bt.txt";
    int wynik=0;

    // The stylesheet file name comes from the "slmaker" resource bundle: the short-text key when
    // szczegoly is false, the long key when it is true.
    if (modelTablicy.szczegoly()==false)
        arkusz_xsl=katalog_programu+ResourceBundle.getBundle("slmaker").getString("xsl_only_text.xsl");
 else arkusz_xsl=katalog_programu+ResourceBundle.getBundle("slmaker").getString("xsl_only_text_long.xsl");
    try{
            Lista_wap lwap= new Lista_wap(zakupy);
            //temp file with list
            File tmpf=File.createTempFile("$zaku$$",null);
            // deleteOnExit removes each temporary file only when the JVM shuts down normally.
            tmpf.deleteOnExit();
            //temp file with wap
            File tmp_wap=File.createTempFile("$zaku$$",".wml");
            tmp_wap.deleteOnExit();
            //temp file with html
            File tmp_html=File.createTempFile("$zaku$$",".html");
            tmp_html.deleteOnExit();


            // The list must be saved first, because przygotuj_strone_html reads it back from
            // tmpf's path.
            modelTablicy.podaj_aktualna_liste().zapisz_do_pliku(tmpf.getPath());
            wynik=lwap.przygotuj_strone_html(tmpf.getPath(),arkusz_xsl,nazwa_pliku_z_html);
            System.out.println(arkusz_xsl);

    }catch (IOException e){
        System.out.println(ResourceBundle.getBundle("slmaker").getString("bwyslij_na_wapActionPerformed:_cannot_create_file:"));
    }

    
    return nazwa_pliku_z_html;
}

/**
 * Builds a file with przygotuj_html and passes its name to wlacz_mailera.
 */
public void wyslij_mailem(){
        /*wysłanie listy przez e-mail*/
        if(czy_wyekspirowal()) pokazInfomacjeZeJuzWyekspirowalo();
                String nazwapl=przygotuj_html();
                 wlacz_mailera(nazwapl);
}

public void wyslij_bt(){
        if (czy_wyekspirowal()) pokazInfomacjeZeJuzWyekspirowalo();
        System.out.println("wysylanie przez bt...");
                String nazwa_pl=przygotuj_wydruk();
                
                // For example, with katalog_programu "." and path /tmp/x.txt the command is
                // ./obsendfile.exe "/tmp/x.txt".
                String kom=katalog_programu+File.separator+"obsendfile.exe "+"\""+nazwa_pl+"\"";
                System.out.println(kom);
                try{

                    // exec starts the process and returns without waiting; failures show up only
                    // as the console message below.
                    Runtime.getRuntime().exec(kom);
                }catch(IOException e){
                    System.out.println("cannot send by BT..: "+kom);
                }
}


public void wyslij_irda(){

                String nazwa_pl=przygotuj_plik_dla_kom();

                // The connection prompt is shown before the command is launched.
                info_gotowe("Make sure that your mobile is connected by irda to this computer");

                String kom="  cmd.exe /c irftp \""+nazwa_pl+"\"";
                System.out.println(kom);
                try{
                    // exec splits the command on whitespace, so the leading spaces in kom add no
                    // empty argument.
                    Runtime.getRuntime().exec(kom);
                }catch(IOException e){
                    System.out.println("cannot send by irda..: "+kom);
                }
}


    
    /**
     * Tells the table model that row selRow was removed, removes the entry at that index from
     * zakupy, then applies the same reset as dodaj_do_zakupow (bez_zmian selected, filter 0,
     * zakoncz_filtr_najtansze) and recomputes the cost.
     */
    public void usun_z_zakupow(int selRow){        
        if (jTable1.getRowCount()>=selRow)
             modelTablicy.fireTableRowsDeleted(selRow,selRow);
         zakupy.usun_klase(selRow);
         bez_zmian.setSelected(true);
        zakupy.ustaw_filtr(0);
        modelTablicy.zakoncz_filtr_najtansze();
        modelTablicy.ustaw_koszt_zakupow();
    }

    
    /**
     * getSelectedRow returns -1 when no row is selected, so nothing is removed then.
     */
    public void usun_z_zakupow(){
         int selRow=jTable1.getSelectedRow();
     if (selRow<0) return;
     usun_z_zakupow(selRow);
     // Reselects the same index, so the row that moved up becomes selected. For example, deleting
     // row 2 of 5 leaves 4 rows and selects row 2; deleting row 4 of 5 leaves 4 rows, 4 > 4 is
     // false, and nothing is selected.
     if (jTable1.getRowCount()>selRow)
       jTable1.setRowSelectionInterval(selRow,selRow);
    
}
    
    
    public void zaloz_nowa_klase(){
        // showInputDialog returns null on Cancel, so only a confirmed entry is added; a blank
        // entry confirmed with OK arrives as an empty string.
        String nsklepu=JOptionPane.showInputDialog("Type new category", "");
        System.out.println("Nowa kategoria:"+nsklepu);
        if (nsklepu!=null) lista.dodaj_branze(nsklepu);
        pokazBranze();
         pokazBranze();
    }
    
    public void zaloz_nowy_sklep(){
        String nsklepu=JOptionPane.showInputDialog("Enter shop name","");
        System.out.println("Nowy Sklep:"+nsklepu);
        if (nsklepu!=null) lista.dodaj_sklep(null,nsklepu);
        pokazBranze();
        pokazBranze();
        // The shop table rebuilds its columns because the shop list changed.
        tablicaSklepyModel.fireTableStructureChanged();
    }
    
    
    public void sprawdzWszystkichSynow(TreeNode n, TreePath p, Klasa kl){
        Enumeration e;
        e=n.children();
        while(e.hasMoreElements()){
            TreeNode c=(TreeNode)e.nextElement();
            if (c.getChildCount()>0){
                sprawdzWszystkichSynow(c,p.pathByAddingChild(c),kl);
            }
            else{
                if (kl==c) {
                    p=p.pathByAddingChild(c);
                    jTree1.scrollPathToVisible(p);
                    jTree1.setSelectionPath(p);
                    return;
                }
                }
            
                
            }
            
        
    }
    
    /**
     * Collapses rows from the bottom up: collapsing a row hides its children and moves the rows
     * below it up, and a bottom-up pass leaves the indices still to visit unchanged.
     */
    public void zwinDrzewko(){
        for(int row=jTree1.getRowCount()-1;row>=0;row--) 
            jTree1.collapseRow(row);
        
    }
    
    /**
     * Expands each row while scanning, so getRowCount grows and nested rows come into reach within
     * the same loop. The match uses identity (==), not equals. When kl is found, the whole tree is
     * collapsed and the saved path is selected; by default JTree expands the parents of a selected
     * path, so only the product's branch stays open. If kl is not found, the tree is left fully
     * expanded.
     */
    public void pokazTowarNaDrzewku(Klasa kl){
        Klasa k=null;
        for(int i=0;i<jTree1.getRowCount();i++){
            jTree1.expandRow(i);
            if (jTree1.getPathForRow(i).getLastPathComponent() instanceof Klasa) {
               k=(Klasa)jTree1.getPathForRow(i).getLastPathComponent();
               if (k==kl) {
                   TreePath tp=jTree1.getPathForRow(i); 
                   
                   zwinDrzewko();
                   jTree1.setSelectionPath(tp);
                   jTree1.scrollRowToVisible(jTree1.getRowForPath(tp));
                   return;
               }
            }
            
        }
    }
    
    /**
     * Returns the index of the chosen option: 0 for Yes, 1 for No, and JOptionPane.CLOSED_OPTION
     * (-1) when the dialog is closed.
     */
    private int czyNaPewnoUsunacOstatniProduktzeSklepu(Klasa kl){
        Object[] options = {ResourceBundle.getBundle("slmaker").getString("Yes"),ResourceBundle.getBundle("slmaker").getString("No")};
        
        int n = JOptionPane.showOptionDialog(null, ResourceBundle.getBundle("slmaker").getString("Are_you_sure_to_delete__")+" "+kl.podaj_nazwe()+ResourceBundle.getBundle("slmaker").getString("_from_shop_")+" "+kl.podaj_sklep()+"? "+ResourceBundle.getBundle("slmaker").getString("_This_will_delete_shop_and_immediate_save_all_changes"), ResourceBundle.getBundle("slmaker").getString("Delete_shop"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        return n;
    }



    
    /**
     * Acts only when the selected node is a Klasa, but sets zmiany in every case. When the
     * product's category counter is 1, the categories are rebuilt after removal before the tree
     * refreshes. Otherwise the tree refreshes, the parent path is expanded again and row w is
     * selected, which is the row that followed the removed product.
     */
    public void usunProdukt(){
        zmiany=true;
         int w=jTree1.getLeadSelectionRow();
                     if (jTree1.getLastSelectedPathComponent() instanceof Klasa){
                      TreePath tp1=jTree1.getSelectionPath().getParentPath();
                      Klasa kl=(Klasa)jTree1.getLastSelectedPathComponent();
                         if (lista.podaj_branze(kl).podaj_licznik()==1){
                             
                             lista.podaj_branze(kl);
                             lista.usun_towar(kl);
                             lista.zbuduj_branze();
                             modelDrzewka.fireTreeStructureChanged(lista);
                             
                         }
                         else{
                             lista.usun_towar(kl);
                             modelDrzewka.fireTreeStructureChanged(lista);
                             jTree1.expandPath(tp1);
                             jTree1.setSelectionRow(w);
                             
                         }
     }
}
    
/**
 * The selected node is cast to Klasa directly, so a different node type throws ClassCastException.
 * The index returned by poszukaj_takiego_towaru is passed on, and its caller treats 0 or more as
 * "already in the list".
 */
public int sprawdz_czy_dodany(){
    int ktory;
   //sprawdza czy produkt nie zostal juz wczesniej dodany
            Klasa k=(Klasa)jTree1.getLastSelectedPathComponent();
            ktory=zakupy.poszukaj_takiego_towaru(k);
        
        return ktory; 
}

/**
 * A product already in the list has its amount increased; otherwise a new row is added.
 */
public void wybrano_dodaj_do_zakupow(){
    int ktory;
    ktory=sprawdz_czy_dodany();
            if (ktory>=0) dodaj_ilosc_do_kupienia(ktory);
            else { 
            dodaj_do_zakupow();
            }
}

  /**
   * Adds podaj_ilosc(kt) to podaj_ile_kupic(kt) and stores the sum as text. Float.toString always
   * writes a decimal point: 1 plus 2 is stored as "3.0". A negative index changes nothing.
   */
  public void dodaj_ilosc_do_kupienia(int kt){
            String ii="";
            Float f1=new Float(0);
            Float f2=new Float(0);
                if (kt<0) return;
                f1= new Float(zakupy.podaj_ilosc(kt));
                f2= new Float(zakupy.podaj_ile_kupic(kt));
                Float fff= new Float(f1.floatValue()+f2.floatValue());
                ii=fff.toString();
                zakupy.ustaw_ile_kupic(ii,kt);
                modelTablicy.ustaw_koszt_zakupow();
                modelTablicy.fireTableDataChanged();
    }
  
  public void nowyProdukt(){
      // The path is checked for null before it is read; when a shop is selected, that shop is
      // passed to the new product dialog.
      if (jTree1.getSelectionPath()!=null && jTree1.getSelectionPath().getLastPathComponent() instanceof Sklep) { Sklep s = (Sklep)jTree1.getSelectionPath().getLastPathComponent();
      EdytujProdukt ep = new EdytujProdukt(this,s); 
      ep.setVisible(true); }
      else { EdytujProdukt ep = new EdytujProdukt(this); ep.setVisible(true); }
  }



public void nowySklep(){         
          zaloz_nowy_sklep();
          zmiany=true;
}


  /**
   * Returns true only for YES; NO or closing the dialog returns false.
   */
  protected boolean czyNaPewnoSkasowacSklep(Sklep skl){
     int coRobic=JOptionPane.showConfirmDialog(null,ResourceBundle.getBundle("slmaker").getString("Are_you_sure_to_delete")+" "+skl.podajNazweSklepu()+"?"

          ,ResourceBundle.getBundle("slmaker").getString("Are_you_sure_to_delete"), JOptionPane.YES_NO_OPTION);

   if (coRobic==JOptionPane.YES_OPTION) return true;
   return false;
  }

   protected boolean czyNaPewnoSkasowacKategorie(Sklep skl){
     // The category name is shown in upper case in the prompt.
     int coRobic=JOptionPane.showConfirmDialog(null,"Are you sure to delete category \n"+"   "+skl.podajBranzeSklepu().toUpperCase()+"?"

          +"\n","Delete category", JOptionPane.YES_NO_OPTION);

   if (coRobic==JOptionPane.YES_OPTION) return true;
   return false;
  }

   /**
    * Acts only on Sklep nodes for which czy_branza is false, that is, shops rather than
    * categories. After confirmation it deletes the shop's file, calls wczytaj_dane, removes the
    * shop from lista and refreshes the tree.
    */
   public void usunWskazanySklep(){
        if (jTree1.getLastSelectedPathComponent() instanceof Sklep){
            Sklep skl=(Sklep)jTree1.getLastSelectedPathComponent();
            if (skl.czy_branza()==false){
                TreePath tp1=jTree1.getSelectionPath().getParentPath();
                if (czyNaPewnoSkasowacSklep(skl)){
                        String s=Katalog_Sklepow+File.separator+skl.podajNazweSklepu()+ROZSZERZENIE;
                        lista.usun_plik(s);
                        wczytaj_dane();
                        lista.usun_sklep(skl);
                        modelDrzewka.fireTreeStructureChanged(lista);
                }    
            }
            
        }
            
    }
   /**
    * Acts only on Sklep nodes for which czy_branza is true. zmiany is set even when nothing was
    * deleted.
    */
   public void usunWskazanaKategorie(){

       if (jTree1.getLastSelectedPathComponent() instanceof Sklep){
            Sklep skl=(Sklep)jTree1.getLastSelectedPathComponent();
            if (skl.czy_branza()){
                TreePath tp1=jTree1.getSelectionPath().getParentPath();
                if (czyNaPewnoSkasowacKategorie(skl)){
                    lista.usunPelnaKategorie(skl);
                   
                    modelDrzewka.fireTreeStructureChanged(lista);
                }    
            }

        }
      zmiany=true;
    }

    /**
     * After the category is added, categories are rebuilt, shown and their icons updated, the
     * product-entry combo lists are refreshed, and then every shop is saved.
     */
    public void nowaKlasa(){
        zaloz_nowa_klase();
        lista.zbuduj_branze();
        lista.pokaz_branze();
        lista.uaktualnijIkonyBranz();
        dodaj_towar.uaktualnijListyCombo();
        zmiany=true;
        zapisz_wszystkie_sklepy();

    }
  
   public void modyfikujProdukt(){
    if (jTree1.getLastSelectedPathComponent() instanceof Klasa){
            Klasa kl=(Klasa)jTree1.getLastSelectedPathComponent();
            EdytujProdukt ep = new EdytujProdukt(this,kl);
            ep.setVisible(true);
            zmiany=true;
    }
  
  }


    /**
     * Adds the selected product and gets back the Klasa that was stored. The row is selected only
     * after fireTableDataChanged, because setRowSelectionInterval throws for an index past the
     * table's known row count. The preferred height grows by one row so that the area holding the
     * table can show the new row.
     */
    public void dodaj_do_zakupow(){
        int n;
        Klasa pp;
                    
             pp= zakupy.dodajDoZakupow((Klasa)jTree1.getLastSelectedPathComponent());
            
          bez_zmian.setSelected(true);
         zakupy.ustaw_filtr(0);
          modelTablicy.zakoncz_filtr_najtansze();
            modelTablicy.fireTableDataChanged();
            modelTablicy2.fireTableDataChanged();
          n=zakupy.podaj_numer(pp);
          jTable1.setRowSelectionInterval(n,n);
          jTable1.scrollRectToVisible(jTable1.getCellRect(n,0,true)); 
          jTable1.setPreferredSize(new Dimension(jTable1.getWidth(),jTable1.getHeight()+jTable1.getRowHeight()));
    }
    
    /**
     * Copies the given Klasa into zakupy and applies the usual filter reset; of the two table
     * models, only modelTablicy2 is notified here.
     */
    public void dodaj_do_zakupow(Klasa klasa){
        zakupy.skopiuj_klase(klasa);
          bez_zmian.setSelected(true);
     zakupy.ustaw_filtr(0);
          modelTablicy.zakoncz_filtr_najtansze();
        modelTablicy2.fireTableDataChanged();
    }
    
    
    /**
     * Offers the current rebate as the default, appends "%" to the entry (typing 10 sends "10%")
     * and passes it to ustaw_rabat. A result of 0 shows the discounted price in the default
     * locale's currency format with at least two decimals; any other result shows an error.
     */
    public void dolicz_rabat(){
        String r=JOptionPane.showInputDialog(
        ResourceBundle.getBundle("slmaker").getString("Enter_rebate_percent:_"),zakupy.podaj_rabat().toString());

        // Used only as the parent component of the two message dialogs below.
        JOptionPane jo_rabat=new JOptionPane();
        if (r==null) return;
        r=r+"%";
        if (zakupy.ustaw_rabat(r)==0) {
                 NumberFormat nf1= NumberFormat.getCurrencyInstance();
                 nf1.setMinimumFractionDigits(2);
            JOptionPane.showMessageDialog(jo_rabat,
            ResourceBundle.getBundle("slmaker").getString("Price_after_rebate_")+zakupy.podaj_rabat()+"% : "+nf1.format(zakupy.policz_cene_z_rabatem()),
            ResourceBundle.getBundle("slmaker").getString("Price_after_rebate_"),
            JOptionPane.INFORMATION_MESSAGE);}
        else
            JOptionPane.showMessageDialog(jo_rabat,
            ResourceBundle.getBundle("slmaker").getString("Rebate_should_be_number_betveen_0_and_100"),
            ResourceBundle.getBundle("slmaker").getString("Error_in_rebate_value"),
            JOptionPane.INFORMATION_MESSAGE);
    }


/*
 * Builds the Swing interface of a shopping-list applet: a tree of Sklep and Klasa nodes, a table
 * of the current list, a toolbar and a menu bar. initGUICustom wires tree and table selection so
 * the picked node or row shows its picture, installs the tree renderer and, when parametr holds a
 * path, loads that list last. przygotujDoDND gives the table and tree one shared transfer handler.
 * przygotuj_toolbar lays out the buttons according to pokaz_napisy and pokaz_ikony and installs
 * the menuBar held at that moment, while przygotuj_menu builds a fresh menuBar from the action
 * fields plus up to four recent lists read from saved settings, so przygotuj_menu has to run first
 * for its bar to be the one shown.
 */

    JButton bdodaj_do_zakupow;
    JButton jBusunZZakupow;
    JButton jbirda;
    JButton jbbluet;

    /**
     * Relies on jTree1, jTable1, jTable2, lista and modelDrzewka already existing; it only wires
     * listeners, renderer and the optional startup load.
     */
    private void initGUICustom() {
        wybor_katalogu = new JFileChooser();
       // Dodaj_towar receives the lista and modelDrzewka references held now; assigning new
       // objects to these fields later does not reach it.
       dodaj_towar=new Dodaj_towar(lista,modelDrzewka);
       nazwy_kolumn_tablicy();
       jTree1.addMouseListener(ml1);
       // With single selection, getLastSelectedPathComponent below is the one selected node, which
       // the picture logic depends on.
       jTree1.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
       javax.swing.ToolTipManager.sharedInstance().registerComponent(jTree1);
       //obsluga zdarzenia wyboru elementu w drzewku
       jTree1.addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e){
                // A Klasa node shows its product picture, a Sklep node shows its category picture
                // when czy_branza is true and its shop picture otherwise, and any other node, or
                // no selection (null fails every instanceof), falls back to the default icon.
                if(jTree1.getLastSelectedPathComponent() instanceof Klasa){
                    Klasa kl=(Klasa)jTree1.getLastSelectedPathComponent();
                    ustawObrazekTowaru(kl.podajZdjecieTowaruString());
                }
                else if(jTree1.getLastSelectedPathComponent() instanceof Sklep){ //jesli wybrany sklep
                    Sklep skl=(Sklep)jTree1.getLastSelectedPathComponent();
                    if(skl.czy_branza()==true){ //jesli to branza
                        ustawObrazekSklepu(skl.podajZdjecieBranzy());
                    }
                    else {ustawObrazekSklepu(skl.podajZdjecieSklepu());}
                }
                else {ustawObrazekTowaru(katalog_programu+"/icons/default.png");}
            }
       });


       //obsluga myszy w tabelce
       jTable1.addMouseListener(ml2);
       jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);//tryb pojedynczego zaznaczania komorki w tabeli      
      javax.swing.ToolTipManager.sharedInstance().registerComponent(jTable1);//aby podpowiedzi byly

      //obsluga zdarzenia wyboru elementu w tabelce
      ListSelectionModel rowSM = jTable1.getSelectionModel();
    // The event's first and last indexes bound the rows that changed, not the new selection. If
    // the cell in column 0 of the first index is selected, that row is used, otherwise the last:
    // moving from row 2 to row 5 gives first 2 and last 5, row 2 is no longer selected, so row 5
    // is used; moving from 5 to 2 gives first 2, which is selected.
    rowSM.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            int wybranyWiersz=0;
            if(jTable1.getSelectedRow()<0) return; // a filter or removal cleared the selection

            if(jTable1.isCellSelected(e.getFirstIndex(),0)) wybranyWiersz=e.getFirstIndex(); //wybrano komorke
            else{wybranyWiersz=e.getLastIndex();} //wybrano wiersz (wszystkie komorki)
                //po wybraniu rzedu ustaw obrazek dla zaznaczonego towaru
                Klasa kl=(Klasa)jTable1.getModel().getValueAt(wybranyWiersz,0);
                // Writes to standard output on every selection change.
                System.out.println("Zaznaczony wiersz: "+wybranyWiersz+" "+kl.podaj_nazwe());
                ustawObrazekTowaru(kl.podajZdjecieTowaruString());
        }
    });

       // Lets a keystroke in a cell hand focus to the cell editor, so typing goes straight into
       // the edited value.
       jTable2.setSurrendersFocusOnKeystroke(true);//by znaki moc wpisywac

            // The leaf icon is loaded from the class path, not from katalog_programu, and is given
            // to the renderer together with this applet.
            ImageIcon ikonaliscia = new ImageIcon(getClass().getResource("/icons/to3.gif"));
            if (ikonaliscia != null) {
            ZakuTreeCellRenderer renderer=new ZakuTreeCellRenderer(ikonaliscia,this);
            jTree1.setCellRenderer(renderer);
        } //if
       // Runs after all listeners and the renderer are installed, so the list loaded at startup is
       // handled like one opened later.
       if(parametr.length()>0){
           wczytaj_liste_zak(parametr);
       }
    }
    //=======================================================================
private void przygotujDoDND(){
//Metoda przygotowuje tabelke i drzewko do obslugi Drag'n'Drop
        Tablica1TransferHandler tablica1TransferHandler=new Tablica1TransferHandler(this);//to jest do D'n'D

        // One handler instance serves both components, so a drag started in either one goes
        // through the same object, which also holds this applet.
        jTable1.setDragEnabled(true);
        jTable1.setTransferHandler(tablica1TransferHandler);
        jTree1.setDragEnabled(true);
        jTree1.setTransferHandler(tablica1TransferHandler);
}
//======================================================================
    private void przygotuj_toolbar(){
    // The category combo box is added first, so it sits at the left edge before every button.
    jToolBar1.add(jCPokazBranze);

        //czy napisy:
        if(pokaz_napisy==false){jBusunProdukt.setText("");}//wersja ikonkowa
            // Each button follows the same pattern: pokaz_napisy false clears its text,
            // pokaz_ikony false drops its icon (both false leaves a blank button), and any
            // remaining text sits centred below the icon.
            if(pokaz_ikony==false){jBusunProdukt.setIcon(null);}
                jBusunProdukt.setVerticalTextPosition(SwingConstants.BOTTOM);
                jBusunProdukt.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(jBusunProdukt);
                // Separators split the buttons into groups: jBusunProdukt; the two list buttons;
                // the four editing buttons; naming, printing, mail and HTML; and the last two.
                jToolBar1.addSeparator();
        if(pokaz_ikony==false){bdodaj_do_zakupow.setIcon(null);}
        if(pokaz_napisy==false){bdodaj_do_zakupow.setText("");}//wersja ikonkowa
                bdodaj_do_zakupow.setVerticalTextPosition(SwingConstants.BOTTOM);
                bdodaj_do_zakupow.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bdodaj_do_zakupow);
        if(pokaz_napisy==false){jBusunZZakupow.setText("");}//wersja ikonkowa
        if(pokaz_ikony==false){jBusunZZakupow.setIcon(null);}
                jBusunZZakupow.setVerticalTextPosition(SwingConstants.BOTTOM);
                jBusunZZakupow.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(jBusunZZakupow);

                jToolBar1.addSeparator();
        if(pokaz_napisy==false){bnowy_towar.setText("");}
        if(pokaz_ikony==false){bnowy_towar.setIcon(null);}
                bnowy_towar.setVerticalTextPosition(SwingConstants.BOTTOM);
                bnowy_towar.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bnowy_towar);
        if(pokaz_napisy==false){bedytuj_towar.setText("");}//wersja ikonkowa
        if(pokaz_ikony==false){bedytuj_towar.setIcon(null);}
                bedytuj_towar.setVerticalTextPosition(SwingConstants.BOTTOM);
                bedytuj_towar.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bedytuj_towar);
        if(pokaz_napisy==false){bnowy_sklep.setText("");}
        if(pokaz_ikony==false){bnowy_sklep.setIcon(null);}
                bnowy_sklep.setVerticalTextPosition(SwingConstants.BOTTOM);
                bnowy_sklep.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bnowy_sklep);
        if(pokaz_napisy==false){bnowa_klasa.setText("");}
        if(pokaz_ikony==false){bnowa_klasa.setIcon(null);}
                bnowa_klasa.setVerticalTextPosition(SwingConstants.BOTTOM);
                bnowa_klasa.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bnowa_klasa);
                jToolBar1.addSeparator();
                if(pokaz_napisy==false){jBustawNazwaListyZakupow.setText("");}
        if(pokaz_ikony==false){jBustawNazwaListyZakupow.setIcon(null);}
                jBustawNazwaListyZakupow.setVerticalTextPosition(SwingConstants.BOTTOM);
                jBustawNazwaListyZakupow.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(jBustawNazwaListyZakupow);
                if(pokaz_napisy==false){bdrukuj.setText("");}
                if(pokaz_ikony==false){bdrukuj.setIcon(null);}
                bdrukuj.setVerticalTextPosition(SwingConstants.BOTTOM);
                bdrukuj.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bdrukuj);
        if(pokaz_napisy==false){bwyslij_emailem.setText("");}
        if(pokaz_ikony==false){bwyslij_emailem.setIcon(null);}
                bwyslij_emailem.setVerticalTextPosition(SwingConstants.BOTTOM);
                bwyslij_emailem.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(bwyslij_emailem);
        if(pokaz_napisy==false){jBotworzStroneHTML.setText("");}
        if(pokaz_ikony==false){jBotworzStroneHTML.setIcon(null);}
            jBotworzStroneHTML.setVerticalTextPosition(SwingConstants.BOTTOM);
            jBotworzStroneHTML.setHorizontalTextPosition(SwingConstants.CENTER);
            jToolBar1.add(jBotworzStroneHTML);
                jToolBar1.addSeparator();
                if(pokaz_napisy==false){jbirda.setText("");}
        if(pokaz_ikony==false){jbirda.setIcon(null);}
                jbirda.setVerticalTextPosition(SwingConstants.BOTTOM);
                jbirda.setHorizontalTextPosition(SwingConstants.CENTER);
                jToolBar1.add(jbirda);
                if(pokaz_napisy==false){jbbluet.setText("");}
        if(pokaz_ikony==false){jbbluet.setIcon(null);}
            jbbluet.setVerticalTextPosition(SwingConstants.BOTTOM);
            jbbluet.setHorizontalTextPosition(SwingConstants.CENTER);
            jToolBar1.add(jbbluet);

                // The toolbar goes into the NORTH region of the content pane.
                getContentPane().add(jToolBar1, java.awt.BorderLayout.NORTH);

// Installs whatever menuBar holds now; if przygotuj_menu has not run yet, its later bar is never
// installed by this call.
setJMenuBar(menuBar);
          //Widziec szczegoly:

  szczegoly.setToolTipText(ResourceBundle.getBundle("slmaker").getString("short_long_listing"));
   // szczegoly always gets both its icon and its text, whatever pokaz_ikony and pokaz_napisy say.
   javax.swing.ImageIcon ikonaszczegoly=new javax.swing.ImageIcon(getClass().getResource("/icons/szczegoly.png"));
   szczegoly.setIcon(ikonaszczegoly);
   szczegoly.setText(ResourceBundle.getBundle("slmaker").getString("Details"));
   // The toggle reads the model's current state, not pokaz_szczegoly, flips both, then fires a
   // structure change so the table rebuilds its columns for the new mode.
   szczegoly.addActionListener(new java.awt.event.ActionListener(){
       public void actionPerformed(java.awt.event.ActionEvent evt){
       if(modelTablicy.szczegoly()==true){
           pokaz_szczegoly=false;
           modelTablicy.ustaw_szczeguly(false);
           modelTablicy.fireTableStructureChanged();
           // Must follow fireTableStructureChanged: rebuilding the columns drops header settings
           // made earlier, so the names are applied again.
           nazwy_kolumn_tablicy();
       }

       else{pokaz_szczegoly=true;
       modelTablicy.ustaw_szczeguly(true);
           modelTablicy.fireTableStructureChanged();
           nazwy_kolumn_tablicy();
       }
       }});


    }//przygotuj_toolbar
    //==============================================================================
        private void przygotuj_menu(){
        // A new bar and new items are created on every call; items built from actions take their
        // text, icon and enabled state from those actions.
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        jMwczytajWskazanySklep = new JMenuItem(aWczytajWskazanySklep);
        jMwczytajZWybranego = new JMenuItem(aWczytajFolderSklepow);
        jMopenShoppingList = new JMenuItem(aOtworzListeZakupow);
        jMzapiszListyProduktow = new JMenuItem(aZapiszListyProduktow);
        saveAsMenuItem = new JMenuItem(aZapiszListyProduktowW);
        exitMenuItem = new JMenuItem(aWyjscie);
        jMenu1 = new JMenu();
            helpMenu = new JMenu();
            contentsMenuItem = new JMenuItem();
            faqMenuItem = new JMenuItem();
            chceckupdMenuItem=new  JMenuItem();
            aboutMenuItem = new JMenuItem();
            oslisthomeMenuItem = new JMenuItem();
            reportproblemMenuItem=new JMenuItem();
                jmdodaj_do_zakupow = new JMenuItem(aDodajDoZakupow);
                jmusun_z_zakupow = new JMenuItem(aUsunZZakupow);
                jMusunProdukt=new JMenuItem(aUsunProdukt);
                jmnowy_towar = new JMenuItem(aNowyProdukt);
                jmedytuj_towar = new JMenuItem(aZmienProdukt);
                jmdrukuj = new JMenuItem(aDrukujListeZakupow);
                jmwyslij_mailem=new JMenuItem(aWyslijListeMailem);
                jmwyslij_na_wap = new JMenuItem(aPrzygotojStroneHTML);
                nowa_listaMenuItem=new JMenuItem(aNowaListaZakupow);
                ustawieniaMenuItem= new JMenuItem(aPokazOpcje);
                jMzapiszListeZakupow = new JMenuItem(aZapiszListeZakupow);
                zapiszListeJakoMenuItem = new JMenuItem(aZapiszListeZakupowJako);

        // Every visible label comes from the "slmaker" resource bundle, so each key used here must
        // exist in it or getString throws.
        fileMenu.setText(ResourceBundle.getBundle("slmaker").getString("File"));
        fileMenu.add(jMopenShoppingList);
        fileMenu.add(jMwczytajWskazanySklep);
        fileMenu.add(jMwczytajZWybranego);
        fileMenu.addSeparator();
        fileMenu.add(jMzapiszListeZakupow);
        fileMenu.add(zapiszListeJakoMenuItem);
        fileMenu.add(jMzapiszListyProduktow);
        fileMenu.add(saveAsMenuItem);
        fileMenu.addSeparator();
                //dodawanie ostatnio uzywanych list zakupow:
            lzakupow1=wczytaj_domyslne_ustawienia("lzakupow1");
            // matches(".") is true only for a value of exactly one character, so "x" is skipped
            // while "x.lst" becomes a menu item labelled with that path.
            if(!lzakupow1.matches(".")){//wpis jednoznakowy jest pomijany
                JMenuItem mlzakupow1=new JMenuItem(lzakupow1);
                fileMenu.add(mlzakupow1);
                mlzakupow1.addActionListener(new java.awt.event.ActionListener(){
                    public void actionPerformed(java.awt.event.ActionEvent evt){
                        // Reads lzakupow1 when clicked, so it loads whatever the field holds then.
                        wczytaj_liste_zak(lzakupow1);
                    }});
            }//jesli jest
                // Slots 2 to 4 repeat the same check, so recent entries keep their saved order
                // under the save items.
                lzakupow2=wczytaj_domyslne_ustawienia("lzakupow2");
                if(!lzakupow2.matches(".")){
                    JMenuItem mlzakupow2=new JMenuItem(lzakupow2);
                    fileMenu.add(mlzakupow2);
                    mlzakupow2.addActionListener(new java.awt.event.ActionListener(){
                        public void actionPerformed(java.awt.event.ActionEvent evt){
                            wczytaj_liste_zak(lzakupow2);
                        }});
                }
                    lzakupow3=wczytaj_domyslne_ustawienia("lzakupow3");
                    if(!lzakupow3.matches(".")){
                        JMenuItem mlzakupow3=new JMenuItem(lzakupow3);
                        fileMenu.add(mlzakupow3);
                        mlzakupow3.addActionListener(new java.awt.event.ActionListener(){
                            public void actionPerformed(java.awt.event.ActionEvent evt){
                                wczytaj_liste_zak(lzakupow3);
                            }});
                    }
                        lzakupow4=wczytaj_domyslne_ustawienia("lzakupow4");
                        if(!lzakupow4.matches(".")){
                            JMenuItem mlzakupow4=new JMenuItem(lzakupow4);
                            fileMenu.add(mlzakupow4);
                            mlzakupow4.addActionListener(new java.awt.event.ActionListener(){
                                public void actionPerformed(java.awt.event.ActionEvent evt){
                                    wczytaj_liste_zak(lzakupow4);
                                }});
                        }


        fileMenu.addSeparator();
        fileMenu.add(exitMenuItem);
        menuBar.add(fileMenu);
        // Insets are top, left, bottom, right: 10 pixels of margin on the left and at the bottom.
        menuBar.setMargin(new java.awt.Insets(0,10,10,0));

        jMenu1.setText(ResourceBundle.getBundle("slmaker").getString("Options"));
        jMenu1.add(nowa_listaMenuItem);
        jMenu1.add(jmdodaj_do_zakupow);
        jMenu1.add(jmusun_z_zakupow);
        jMenu1.add(jMusunProdukt);
        jMenu1.add(jmnowy_towar);
        jMenu1.add(jmedytuj_towar);
        jMenu1.addSeparator();
        jMenu1.add(jmdrukuj);
        jMenu1.add(jmwyslij_mailem);
        jMenu1.add(jmwyslij_na_wap);
        jMenu1.addSeparator();
        jMenu1.add(ustawieniaMenuItem);
        menuBar.add(jMenu1);

        helpMenu.setText(ResourceBundle.getBundle("slmaker").getString("Help"));

        contentsMenuItem.setText(ResourceBundle.getBundle("slmaker").getString("Contents"));

        // If building the help listener throws, the exception is swallowed and the Contents item
        // is simply not added; the help menu still appears with its other items.
        try{contentsMenuItem.addActionListener(new javax.help.CSH.DisplayHelpFromSource(hb));
        helpMenu.add(contentsMenuItem);
        }catch(Exception ee){}
        // Unlike the items above, the help items have no Action; their text and listeners are set
        // here by hand.
        chceckupdMenuItem.setText(ResourceBundle.getBundle("slmaker").getString("check_updates"));
        chceckupdMenuItem.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt){
                sprawdz_updatey();
            }
        });
        helpMenu.add(chceckupdMenuItem);
    
        reportproblemMenuItem.setText(ResourceBundle.getBundle("slmaker").getString("report_problem"));
        reportproblemMenuItem.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(final java.awt.event.ActionEvent evt){
                zglos_problem();
            }
        });
        helpMenu.add(reportproblemMenuItem);

        oslisthomeMenuItem.setText(ResourceBundle.getBundle("slmaker").getString("product_homepage"));
        oslisthomeMenuItem.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt){
                otworz_home();
            }
        });
        helpMenu.add(oslisthomeMenuItem);

        aboutMenuItem.setText(ResourceBundle.getBundle("slmaker").getString("About"));
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                 // A new Oprogramie is built on every click, with the static frame as its first
                 // argument.
                 final Oprogramie op=new Oprogramie(frame,true);
                 op.setVisible(true);
            }
        });
        helpMenu.addSeparator();
        helpMenu.add(aboutMenuItem);

        // Help is added last, so it is the rightmost menu on the bar.
        menuBar.add(helpMenu);


        }//menu


/*
 * Builds a Swing applet for making shopping lists: a shop/product tree on the left with a property
 * table and product photo below it, and on the right the shopping table, a total-price field, four
 * filter radio buttons and a table of shops. initComponents calls initActions first, because every
 * button and the combo box are built from those action objects. The static frame and the models
 * modelTablicy, lista and zakupy must be assigned before initComponents runs, because it registers
 * on the frame and passes them straight into the tables and models. Each radio button sends a
 * filter code to zakupy and rebuilds the shopping table, and the save-as handler turns a chooser
 * pick into a ".list" path.
 */

		/**
	 * Both labels read the slmaker bundle during construction, so a missing bundle or key throws
	 * MissingResourceException when the applet is created.
	 */
	JLabel nazwa_ceny_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_price:_"));

	JButton rabat; // przycisk przeliczaj¹cy ceny po rabacie
	/**
	 * Created without an action, so it has no text, icon or listener here.
	 */
	JButton jbActivate;

	/**
	 * Each popup receives this applet so its items can reach the shared models and actions.
	 */
	private void przygotuj_popup() {
		popupTreeTowary = new PopupTreeTowary(this); //menu podrêczne
		popupTreeMain = new PopupTreeMain(this); //menu podrêczne
		popupListaZakupow = new PopupListaZakupow(this); //menu podrêczne

	}

	/**
	 * Must run before the buttons are built, because a JButton made from a null action gets no
	 * text, icon or listener.
	 */
	private void initActions() {
		aDodajDoZakupow = new AdodajDoZakupow(this);
		aWczytajFolderSklepow = new AwczytajFolderSklepow(this);
		aWczytajWskazanySklep = new AwczytajWskazanySklep(this);
		aOtworzListeZakupow = new AotworzListeZakupow(this);
		aZapiszListeZakupow = new AzapiszListeZakupow(this);
		aZapiszListeZakupowJako = new AzapiszListeZakupowJako(this);
		aUstawNazweListyZakupow = new AustawNazweListyZakupow(this);
		aZapiszListyProduktow = new AzapiszListyProduktow(this);
		aZapiszListyProduktowW = new AzapiszListyProduktowW(this);
		aWyjscie = new Awyjscie(this);
		aNowaListaZakupow = new AnowaListaZakupow(this);
		aPokazBranze = new ApokazBranze(this);
		aUsunZZakupow = new AusunZZakupow(this);
		aUsunProdukt = new AusunProdukt(this);
		aNowyProdukt = new AnowyProdukt(this);
		aZmienProdukt = new AzmienProdukt(this);
		aDrukujListeZakupow = new AdrukujListeZakupow(this);
		aWyslijListeMailem = new AwyslijListeMailem(this);
		aWyslijListeBT = new AwyslijListeBT(this);
		aWyslijListeIrda = new AwyslijListeIrda(this);
		aPrzygotojStroneHTML = new AprzygotojStroneHTML(this);
		aPokazOpcje = new ApokazOpcje(this);
		aDodajSklep = new AdodajSklep(this);
		aDodajKlase = new AdodajKlase(this);
		aZmienNazweSklepu = new AzmienNazweSklepu(this);
		aZmienNazweBranzy = new AzmienNazweBranzy(this);
		aZmienIkoneZaznaczonegoObiektu = new AzmienIkoneZaznaczonegoObiektu(this);
		aUsunIkoneZaznaczonegoObiektu = new AusunIkoneZaznaczonegoObiektu(this);
	}

	/**
	 * Builds the actions, then the menu, popups and toolbar, then the layout and the listeners.
	 * The order matters where a component uses a model or action created earlier.
	 */
	private void initComponents() {
		initActions();
		
		jSplitPane1 = new JSplitPane();
		jSplitPane2 = new JSplitPane();
		jScrollPane1 = new JScrollPane();
		jTree1 = new JTree();
		jTable2 = new JTable();
		jScrollPane2 = new JScrollPane();
		jTable1 = new JTable(); // tabela zakupów
		jToolBar1 = new JToolBar();

		//ustawiam akcjê dla ComboBoxa
		jCPokazBranze = new JComboBox(new Object[] { "Group tree by category", "Group tree by shop" });
		// The combo runs aPokazBranze when the selection changes, switching the tree between
		// grouping by category and grouping by shop.
		jCPokazBranze.setAction(aPokazBranze);
		// Keeps the combo at 130 by 20 so a box or toolbar layout cannot stretch it.
		jCPokazBranze.setMaximumSize(new Dimension(130, 20));
		
		//teraz przyciski, przyciski...
		jBustawNazwaListyZakupow = new JButton(aUstawNazweListyZakupow);

		jBusunProdukt = new JButton(aUsunProdukt);
		bnowy_towar = new JButton(aNowyProdukt);
		bnowy_sklep = new JButton(aDodajSklep);
		bnowa_klasa = new JButton(aDodajKlase);
		bedytuj_towar = new JButton(aZmienProdukt);
		bdrukuj = new JButton(aDrukujListeZakupow);
		bwyslij_emailem = new JButton(aWyslijListeMailem);
		jBotworzStroneHTML = new JButton(aPrzygotojStroneHTML);
		bdodaj_do_zakupow = new JButton(aDodajDoZakupow);
		jBusunZZakupow = new JButton(aUsunZZakupow);

		jbirda = new JButton(aWyslijListeIrda);//irda
		jbbluet = new JButton(aWyslijListeBT); //blue

		// These three buttons have no action; rabat and szczegoly are configured after this point.
		jbActivate = new JButton();
		rabat = new JButton();
		szczegoly = new JButton();

		// frame is static and must already be set. Otherwise this call throws a
		// NullPointerException.
		frame.addWindowListener(new WindowListener() {

			public void windowClosing(WindowEvent e) { //zamykanie okna
				// The save question runs only when there are unsaved changes. System.exit follows
				// after the question returns, unless saving failed.
				if (zmiany) {
					if (info_czy_zapisac_zmiany() != 0) return; // jesli zmiany to pytanie o zapisanie
				}
				System.exit(0); //zakoñczenie z kodem 0 - normalne zakoñczenie
			}

			public void windowClosed(WindowEvent e) {
			} // po zamkniêciu okna
			public void windowOpened(WindowEvent e) {
			}; // przy otwarciu
			public void windowIconified(WindowEvent e) {
			} //minimalizacja
			public void windowDeiconified(WindowEvent e) {
			}
			public void windowActivated(WindowEvent e) {
			}
			public void windowDeactivated(WindowEvent e) {
			}
			public void windowGainedFocus(WindowEvent e) {
			}
			public void windowLostFocus(WindowEvent e) {
			}
			public void windowStateChanged(WindowEvent e) {
			}

		});

	
		//budowa menu
		przygotuj_menu();

		//w³aczenie artefaktów
		przygotuj_popup(); //przygotowanie menu podrêcznego
		
		przygotuj_toolbar();

		// pionowy uk³ad elementów po prawej
		zboxVer1 = Box.createVerticalBox();

		zboxHor1 = Box.createHorizontalBox();
		zboxHor2 = Box.createHorizontalBox();
		zboxHor3 = Box.createHorizontalBox();
		zboxVer2 = Box.createVerticalBox();

		//ustawiam obszar podzia³u
		jSplitPane2.setOrientation(0);

		//dodajê panel komponentu drzewka
		jTree1.setModel(modelDrzewka);
		jScrollPane1.setViewportView(jTree1);
		// The minimum size stops the divider from squeezing the tree below 180 by 200.
		jScrollPane1.setMinimumSize(new Dimension(180, 200));
		// istotne polecenie do przeci¹gania i upuszczania
		jTree1.setDragEnabled(true);

		// Orientation 0 is a vertical split, so the "left" component sits on top: the tree above,
		// the product details below.
		jSplitPane2.setLeftComponent(jScrollPane1);

		//tworzê modele tabel
		modelTablicy2 = new TablicaWlasciwosciProduktuModel(jTree1, lista);

		//dodajê element
		jTable2.setModel(modelTablicy2);

		//mam zdjêcie produktu
		zdjecieProduktu = new JButton(new ImageIcon(this.katalog_programu + "/icons/default.png"));
		// With no content area painted, only the photo icon shows. The default icon is loaded from
		// a file under katalog_programu, not from the classpath.
		zdjecieProduktu.setContentAreaFilled(false);
		zdjecieProduktu.setPreferredSize(new Dimension(160, 150));
		

		//tworzê panel z elementami
		JPanel panelZeSzczegolamiIObrazemTowaru = new JPanel();
		// Y_AXIS stacks the property table above the photo. The table is added without a scroll
		// pane, so it shows no column header.
		panelZeSzczegolamiIObrazemTowaru.setLayout(new BoxLayout(panelZeSzczegolamiIObrazemTowaru, BoxLayout.Y_AXIS));
		panelZeSzczegolamiIObrazemTowaru.add(jTable2);
		panelZeSzczegolamiIObrazemTowaru.add(zdjecieProduktu);
		
		jSplitPane2.setRightComponent(panelZeSzczegolamiIObrazemTowaru);
		
		
		jSplitPane1.setLeftComponent(jSplitPane2);
		// Gives the tree/details side 30 percent of the split width.
		jSplitPane1.setDividerLocation(0.3);

		//tworzê model tabeli, bêd¹ aktualizowania model sklepu i aktualne zakupy
		jTable1.setModel(modelTablicy);

		jScrollPane2.setViewportView(jTable1);
		jScrollPane2.setPreferredSize(new Dimension(350, 300));
		// This fixed preferred size makes the scrollable area 300 by 800 pixels, whatever the row
		// count.
		jTable1.setPreferredSize(new Dimension(300, 800));

		//pionowy uk³ad dla nazwy zakupów i przycisków 'rabat', 'szczegó³y'
		zboxVer1.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Right column from top to bottom: list name with the details button, the shopping table,
		// the price row, then the filter options beside the shop table.
		zboxVer1.add(zboxHor1);

		// For example, with the starting name this shows the localized "Shopping list:" text
		// followed by "jakas_nazwa".
		nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_") + nazwa_listy_zakupow);
		zboxHor1.add(nazwa_zakupow);
		// Glue pushes szczegoly to the right edge of the row.
		zboxHor1.add(Box.createHorizontalGlue());
		zboxHor1.add(szczegoly);
		zboxVer1.add(jScrollPane2);
		zboxVer1.add(zboxHor2);

		zboxHor2.add(nazwa_ceny_zakupow);

		cena_zakupow.setPreferredSize(new Dimension(200, 30));
		// The field may grow only to 400 by 40 inside the horizontal box.
		cena_zakupow.setMaximumSize(new Dimension(400, 40));

		cena_zakupow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				zakupy.ustaw_cene_razem(cena_zakupow.getText()); //aktualizacja danych o zakpoach

			}
		});
		zboxHor2.add(cena_zakupow);

		zboxHor2.add(rabat);

		zboxVer1.add(Box.createHorizontalGlue());

		bez_zmian = new JRadioButton(ResourceBundle.getBundle("slmaker").getString("All_selected_products"));
		wybierz_najtansze_towary = new JRadioButton(ResourceBundle.getBundle("slmaker")
				.getString("Find_lowest_price"));
		tylko_wybrane_sklepy = new JRadioButton(ResourceBundle.getBundle("slmaker").getString(
				"Only_from_marked_shops"));
		wyszukaj_w_wybranych = new JRadioButton(ResourceBundle.getBundle("slmaker").getString(
				"Find_lowest_price_in_marked_shops"));

		opcje_listy_zakupow = new ButtonGroup();
		opcje_listy_zakupow.add(bez_zmian);
		// setSelected fires no ActionListener, and none are attached yet, so no filter code is
		// sent to zakupy at startup.
		bez_zmian.setSelected(true);
		opcje_listy_zakupow.add(wybierz_najtansze_towary);
		opcje_listy_zakupow.add(tylko_wybrane_sklepy);
		opcje_listy_zakupow.add(wyszukaj_w_wybranych);

		// tworzê model skelpó wybranych

		tablicaSklepyModel = new TablicaSklepyModel(jTree1, lista, modelTablicy, zakupy);
		jTable3 = new JTable(tablicaSklepyModel);

		zboxVer1.add(zboxHor3);

		zboxHor3.add(zboxVer2);

		zboxVer2.add(bez_zmian);
		zboxVer2.add(wybierz_najtansze_towary);
		zboxVer2.add(tylko_wybrane_sklepy);
		zboxVer2.add(wyszukaj_w_wybranych);

		sklepySP1 = new JScrollPane();
		sklepySP1.setPreferredSize(new Dimension(350, 180));
		sklepySP1.setViewportView(jTable3);
		zboxHor3.add(sklepySP1);

		// Runs after jTable3 exists so the model can set that table's column names.
		tablicaSklepyModel.nazwy_kolumn(jTable3);

		jSplitPane1.setRightComponent(zboxVer1);
		//dodajê panel podzia³u do ca³oœci
		getContentPane().add(jSplitPane1, BorderLayout.CENTER);

		/*
		 * obs³uga
		 */

		tylko_wybrane_sklepy.addActionListener(new ActionListener() {  //do poprawy
			public void actionPerformed(ActionEvent evt) {
				
				// Ends any cheapest-price filter before setting up the marked-shops filter, so two
				// filters never stay active together.
				zakupy.ustaw_filtr(1);
				modelTablicy.zakoncz_filtr_najtansze();
				modelTablicy.zainicjuj_filtr_wybrane(lista);
				// Hides the details only when they are off; when on, the current setting is left
				// as it is.
				if(!pokaz_szczegoly)
					modelTablicy.ustaw_szczeguly(false);
				// A structure change rebuilds the table columns, so nazwy_kolumn_tablicy must run
				// after it to set the names again.
				modelTablicy.fireTableStructureChanged(); 
				nazwy_kolumn_tablicy();
				
			}
		});

		bez_zmian.addActionListener(new ActionListener() {  //do poprawy
			public void actionPerformed(ActionEvent evt) {
				
				// Code 0 only ends the cheapest filter; no new filter is set up.
				zakupy.ustaw_filtr(0);
				modelTablicy.zakoncz_filtr_najtansze();
				// Unlike the other three options, this one sets the details flag both ways from
				// pokaz_szczegoly.
				if(!pokaz_szczegoly)
					modelTablicy.ustaw_szczeguly(false);  // do poprawy !!!
				else
					modelTablicy.ustaw_szczeguly(true);
				modelTablicy.fireTableStructureChanged(); 
				nazwy_kolumn_tablicy();
				
			}
		});

		wybierz_najtansze_towary.addActionListener(new ActionListener() {  //do poprawy
			public void actionPerformed(ActionEvent evt) {
				
				// Code 2: resets the filter, then picks the cheapest offers from lista.
				zakupy.ustaw_filtr(2);
				modelTablicy.zakoncz_filtr_najtansze();
				modelTablicy.zainicjuj_filtr_najtansze(lista);
				if(!pokaz_szczegoly)
					modelTablicy.ustaw_szczeguly(false);
				modelTablicy.fireTableStructureChanged(); 
				nazwy_kolumn_tablicy();
				
			}
		});
		
		wyszukaj_w_wybranych.addActionListener(new ActionListener() {  //do poprawy
			public void actionPerformed(ActionEvent evt) {
				
				// Code 3: the cheapest offers, limited to the marked shops.
				zakupy.ustaw_filtr(3);
				modelTablicy.zakoncz_filtr_najtansze();
				modelTablicy.zainicjujFiltrNajtanszeWybrane(lista);
				if(!pokaz_szczegoly)
					modelTablicy.ustaw_szczeguly(false);
				modelTablicy.fireTableStructureChanged(); 
				nazwy_kolumn_tablicy();
				
			}
		});

		rabat.setToolTipText(ResourceBundle.getBundle("slmaker").getString("Price_with_rebate"));
		// Loaded from the classpath, unlike the product photo, which is read from the program
		// directory.
		ImageIcon ikonarabat = new ImageIcon(getClass().getResource("/icons/rabat.png"));
		rabat.setIcon(ikonarabat);
		rabat.setText(ResourceBundle.getBundle("slmaker").getString("Rebate"));

		rabat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The discount is worked out when the button is clicked.
				dolicz_rabat();
			}
		});

	}

	/** 
	 * Action for 'savee as' shopping list
	 */
	private void zapiszListeJakoMenuItemActionPerformed(ActionEvent evt) {
		// Stays "." unless the dialog is approved, and is only used after approval.
		File pl = new File("."); //plik
		// Allows the user to pick either a target folder or a file name.
		wybor_katalogu.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		wybor_katalogu.setCurrentDirectory(new File(Katalog_Zakupow));
		
		// A null parent shows the dialog without an owner window.
		int czy_wybrany = wybor_katalogu.showSaveDialog(null);

		if (czy_wybrany == JFileChooser.APPROVE_OPTION) {
			pl = wybor_katalogu.getSelectedFile();

			// A chosen folder becomes Katalog_Sklepow, and the file name comes from the list's own
			// name. For example, folder "lists" under "/home/u" with list "week" gives
			// "/home/u/lists/week.list". The label is not refreshed in this branch.
			if (pl.isDirectory()) {
				Katalog_Sklepow = wybor_katalogu.getCurrentDirectory() + File.separator
						+ wybor_katalogu.getSelectedFile().getName();
				// dopisujê ³añcuch reprezentuj¹cy nazwê listy i jej rozszerzenie
				String nazwapl = Katalog_Sklepow + File.separator + zakupy.nazwa_zakupow()+ ROZ_ZAKUPOW; 

				zapisz_liste_zakupow(nazwapl);

			} else {
				
				// The current list gets the full file name, while zakupy gets it without the
				// extension. For example, "week.list" has 9 characters, minus 5 for ".list", which
				// gives "week".
				if (pl.getAbsolutePath().endsWith(ROZ_ZAKUPOW)) {
					//aktualizuje nazwê listy 
					modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
					zapisz_liste_zakupow(pl.getAbsolutePath(), modelTablicy.podaj_aktualna_liste());
					String s = pl.getName();
					zakupy.ustaw_nazwe_zakupow(s.substring(0, s.length() - ROZ_ZAKUPOW.length()));
				} else {
					//aktualizuje nazwê listy
					modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
					// With no extension, ".list" is added to the path only. For example, "week" is
					// saved as "week.list", and both stored names stay "week".
					zapisz_liste_zakupow(pl.getAbsolutePath() + ROZ_ZAKUPOW, modelTablicy.podaj_aktualna_liste());
					modelTablicy.podaj_aktualna_liste().ustaw_nazwe_zakupow(pl.getName());
					zakupy.ustaw_nazwe_zakupow(pl.getName());

				}
				
				// Refreshes the heading from the name now held by zakupy.
				nazwa_zakupow.setText(ResourceBundle.getBundle("slmaker").getString("Shopping_list:_") + zakupy.nazwa_zakupow());
			}

		}
		
	}
	
	/**
	 * Stores the print size used in place of the default "medium".
	 */
	public void ustawRozmiarWydruku(String roz) {
		printFontSize = roz;
	}


/*
 * Runs as an applet or, through main, inside its own window, and turns the current shopping list
 * into an HTML or plain-text page. Both page builders follow the same path: they pick an XSL
 * stylesheet from the view flags and the detail state of modelTablicy, write the list to a
 * temporary file, and give that file, the stylesheet and an output path under katalog_programu to
 * Lista_wap for the transform. katalog_programu is also the base for the JavaHelp set that
 * initHelpa loads. On exit the zmiany flag decides whether the user is asked to save first.
 */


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
                // With katalog_programu "." and list name "week", it becomes "./html/week.txt" on
                // a system whose separator is "/".
                nazwa_pliku_z_html = katalog_programu + File.separator + "html" + File.separator + zakupy.nazwa_zakupow() + ".txt";
            } else {
                nazwa_pliku_z_html = katalog_programu + File.separator + "html" + File.separator + zakupy.nazwa_zakupow() + ".html";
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
                nazwa_pliku_z_html = katalog_programu + File.separator + "html" + File.separator + zakupy.nazwa_zakupow() + ".txt";
            } else {
                nazwa_pliku_z_html = katalog_programu + File.separator + "html" + File.separator + zakupy.nazwa_zakupow() + ".html";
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
        String adresHelpa = new File(katalog_programu + File.separator + "help" + File.separator + "OSList.hs").toURI().toString();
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
        // Closing the window is left to the listener set in initComponents, which asks to save.
        frame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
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
    Prt1 wydruk1;
    // --------------------------------

}
