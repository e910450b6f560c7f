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
package zaku;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class OSList extends JApplet{
 /**
  * Static, so it is shared by every instance; the About dialog is built with it as its first
  * argument.
  */
 static JFrame frame;
  static String parametr="";//sciezka listy zakupow wczytywanej od razu przy starcie
    /**
     * Base folder for the fallback picture path; with "." the tree handler asks for
     * "./icons/default.png".
     */
    String katalog_programu=".";
    /**
     * Read by przygotuj_toolbar only as the buttons are laid out, so changing these flags later
     * does not alter buttons already placed.
     */
    boolean pokaz_ikony=true;
    boolean pokaz_napisy=false;
    /**
     * Mirrors the table model's detail state; the szczegoly button flips both together.
     */
    boolean pokaz_szczegoly=false;
    Lista lista;
    DrzewkoZakupModel modelDrzewka;
    Dodaj_towar dodaj_towar;
    TablicaZakupModel modelTablicy;
    /**
     * Recent shopping-list paths filled by przygotuj_menu; the menu listeners read these fields at
     * click time rather than copying them, so a later assignment changes what a click loads.
     */
    String lzakupow1="";
    String lzakupow2="";
    String lzakupow3="";
    String lzakupow4="";
    /**
     * Passed to DisplayHelpFromSource when the Contents item is built; it must already be set by
     * then for that item to work.
     */
    HelpBroker hb;
    JFileChooser wybor_katalogu;
    /**
     * Action objects shared by menu items, and possibly by other controls, so enabling or renaming
     * one action affects every control built from it.
     */
    AdodajDoZakupow aDodajDoZakupow;
    AwczytajFolderSklepow aWczytajFolderSklepow;
    AotworzListeZakupow aOtworzListeZakupow;
    AzapiszListeZakupow aZapiszListeZakupow;
    AzapiszListeZakupowJako aZapiszListeZakupowJako;
    AzapiszListyProduktow aZapiszListyProduktow;
    AzapiszListyProduktowW aZapiszListyProduktowW;
    Awyjscie aWyjscie;
    AnowaListaZakupow aNowaListaZakupow;
    AusunZZakupow aUsunZZakupow;
    AusunProdukt aUsunProdukt;
    AnowyProdukt aNowyProdukt;
    AzmienProdukt aZmienProdukt;
    AdrukujListeZakupow aDrukujListeZakupow;
    AwyslijListeMailem aWyslijListeMailem;
    AprzygotojStroneHTML aPrzygotojStroneHTML;
    ApokazOpcje aPokazOpcje;
    AwczytajWskazanySklep aWczytajWskazanySklep;

    /**
     * Opens the table's popup only on a single press of the right button (BUTTON3); it reacts on
     * press, not on release or click, and ignores double presses.
     */
    MouseListener ml2=new MouseAdapter(){
   public void mousePressed(MouseEvent e){
      //Pojedyncze klikniecie prawym przyciskiem:
      if(e.getClickCount()==1&&e.getButton()==MouseEvent.BUTTON3){
          tabPokazPopup(e);
      }
    }
    };
    private JMenuItem aboutMenuItem;
    private JMenuItem contentsMenuItem;
    private JMenuItem faqMenuItem;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JButton jBustawNazwaListyZakupow;
    private JButton jBusunProdukt;
    private JButton bnowy_towar;
    private JButton bedytuj_towar;
    private JButton bnowy_sklep;
    private JButton bnowa_klasa;
    private JButton bdrukuj;
    private JButton bwyslij_emailem;
    private JButton jBotworzStroneHTML;
    private JComboBox jCPokazBranze;
    private JMenu jMenu1;
    private JMenuItem jMwczytajZWybranego;
    private JMenuItem jMopenShoppingList;
    private JTable jTable1;
    private JTable jTable2;
    private JToolBar jToolBar1;
    protected JTree jTree1;
    private JMenuBar menuBar;
    private JMenuItem jMwczytajWskazanySklep;
    private JMenuItem saveAsMenuItem;
    private JMenuItem jMzapiszListyProduktow;
    JMenuItem jMzapiszListeZakupow;
    JMenuItem zapiszListeJakoMenuItem;
    JMenuItem nowa_listaMenuItem;
    JMenuItem ustawieniaMenuItem;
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
    JButton szczegoly; //przelaczanie sie miedzy widokiem szczegolowym a krotkim widokiem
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

}
