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
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileFilter;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.regex.Pattern;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.Box;
import javax.swing.ButtonGroup;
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
import javax.swing.tree.TreePath;

public class OSList extends JApplet {
/**
 * Its text is replaced by the "Shopping_list:_" resource text plus the list name every time a
 * shopping list is loaded.
 */
JLabel nazwa_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));
 /**
  * Starts at "0.0" and is passed to each new TablicaZakupModel together with lista and zakupy.
  */
 JTextField cena_zakupow = new JTextField("0.0"); 
 TablicaSklepyModel tablicaSklepyModel;
 static JFrame frame;
String NAGLOWEK_WAP = "<TEXT_ZASTEPCZY>";
String KONIEC_WAP = "<TEXT_ZASTEPCZY>";
int DOMYSLNY_ROZMIAR_IKONY_DRZEWKA = 15;
int DOMYSLNY_ROZMIAR_OBRAZKA = 50;
int DOMYSLNY_ROZMIAR_ZDJECIA = 160;
static final String nazwa_programu = "OSList"; 
static final String wersja_programu = "-1.9.4";
static String SS = "_";
static String parametr = "";
String PLIK_Z_BRANZAMI = "oslistcategories.xml";
 Locale krajijezyk;
/**
 * Suffix of product files, matched case-sensitively by both shop filters and split off a file name
 * to get the store name, for example "fruit.shop" gives "fruit".
 */
String ROZSZERZENIE = ".shop"; 
/**
 * Suffix of shopping-list files; a chosen "weekly.list" yields the list name "weekly".
 */
String ROZ_ZAKUPOW = ".list"; 
String katalog_programu = "."; 
String katalog_ikon = "icons"; 
String domyslnyemail = ""; 
String program_email = "evolution"; 
String adres_email = "."; 
String nadawca_maili = "oslist@user.undefined"; 
String printFontSize = "medium"; 

boolean pokaz_ikony = true; 
boolean pokaz_napisy = false; 
/**
 * When false, each TablicaZakupModel built on load gets ustaw_szczeguly(false).
 */
boolean pokaz_szczegoly = false; 
boolean drukujBezPodgladu = false; 
boolean alwaysPrintShortList = false; 
String wap_id = "wapid"; 
String wap_passwd = "passsword"; 
boolean wap_szczegoly = false; 
boolean wap_czekboksy = false; 
boolean strona_z_textarea = false; 
boolean strona_z_cleartext =  false; 
boolean wap_html =  false; 
boolean mail_w_html =  false; 
/**
 * Set to true after a store file is added through wczytaj_sklep_z_wybranego.
 */
boolean zmiany = false; 
String wyglad_aplikacji; 
Random ran; 
String kod_aktywacji; 
long data_instalacji; 
long czas_bez_aktywacji =1339200000;
int dniBezAktywacji = 30; 
Lista lista; 
DrzewkoZakupModel modelDrzewka;
Dodaj_towar dodaj_towar; 
Sklep zakupy; 
TablicaZakupModel modelTablicy; 
TablicaWlasciwosciProduktuModel modelTablicy2; 
String Katalog_Sklepow="."; 
/**
 * Start directory of the chooser in wczytaj_liste_zak_z_wybranego.
 */
String Katalog_Zakupow ="\\lists\\"; 
/**
 * Overwritten with the file name, minus ROZ_ZAKUPOW, on every list load.
 */
String nazwa_listy_zakupow = "jakas_nazwa"; 
String katalog_list_zakupow = "."; 
String lzakupow1 = ""; 
String lzakupow2 = ""; 
String lzakupow3 = ""; 
String lzakupow4 = ""; 
int ktora_strona = 0; 
int lini_na_strone = 40; 
int ilosc_stron_wydruku= 1; 
HelpBroker hb; 
HelpSet hs; 
JButton nazwa_tablicaZakupModel; 
JButton numer_tablicaZakupModel; 
JButton ile_kupic_tablicaZakupModel; 
JButton ilosc_tablicaZakupModel; 
JButton jednostki_tablicaZakupModel; 
JButton cena_tablicaZakupModel; 
JButton sklep_tablicaZakupModel; 
JButton cena_za_szt_tablicaZakupModel; 
JButton zdjecieProduktu; 
JFileChooser wybor_katalogu; 
Box zboxHor2;
Box zboxHor3;
Box zboxVer2;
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
AzmienNazweSklepu aZmienNazweSklepu; 
AzmienNazweBranzy aZmienNazweBranzy; 
AwczytajWskazanySklep aWczytajWskazanySklep; 
AzmienIkoneZaznaczonegoObiektu aZmienIkoneZaznaczonegoObiektu; 
AusunIkoneZaznaczonegoObiektu aUsunIkoneZaznaczonegoObiektu; 
 PopupTreeTowary popupTreeTowary; 
PopupTreeMain popupTreeMain; 
PopupListaZakupow popupListaZakupow; 
 JPopupMenu popupMenu = new JPopupMenu(); 
JMenuItem jmpdodaj_do_zakupow; 
JMenuItem jmpzmienNazwe; 
/**
 * Accepts only names ending in ROZSZERZENIE and rejects directories; the suffix field is read on
 * each call, so changing ROZSZERZENIE changes what passes.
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
                        // Button 3 is MouseEvent.BUTTON3, the right button; because the previous
                        // if has no else, a right single click first runs treeJednoKlikniecie and
                        // then shows the popup.
                        if ((e.getClickCount() == 1) && (e.getButton() == 3)) {                        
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
  */
 MouseListener ml2 = new MouseAdapter() {            
          public void mousePressed(MouseEvent e) {
              
              if ((e.getClickCount() == 1) && (e.getButton() == 3)) {                        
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
File katalog_programu = new File(".");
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
File katalog_programu = new File(".");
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
        // list name "weekly".
        String[] n = k.split(Pattern.quote(ROZ_ZAKUPOW));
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
File katalog_programu = new File(".");
wybor_katalogu.setFileSelectionMode(JFileChooser.FILES_ONLY);
wybor_katalogu.setCurrentDirectory(new File(Katalog_Zakupow));
wybor_katalogu.setFileFilter(filter_tylkoListy); 
 int czy_wybrany = wybor_katalogu.showOpenDialog(null);
 if(czy_wybrany==JFileChooser.APPROVE_OPTION) {
  
     String[]  n= wybor_katalogu.getSelectedFile().getName().split(Pattern.quote(ROZ_ZAKUPOW));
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
File katalog_programu = new File(".");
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
    JRadioButton tylko_wybrane_sklepy;
    JRadioButton wybierz_najtansze_towary;
    JRadioButton wyszukaj_w_wybranych;
    JRadioButton bez_zmian;
    ButtonGroup opcje_listy_zakupow;
    JTable jTable3;
    JScrollPane sklepySP1;
    JPanel pzaawansowane;
}
