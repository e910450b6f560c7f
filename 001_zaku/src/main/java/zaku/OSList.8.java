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
package zaku;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ResourceBundle;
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;

/**
 * Applet with shopping lists
 */
public class OSList extends JApplet {

	/**
	 * Model of jTable3, built in initComponents from the tree, lista, modelTablicy and zakupy, so
	 * it shares their state with the shopping table.
	 */
	TablicaSklepyModel tablicaSklepyModel;

	/**
	 * Frame container
	 */
	static JFrame frame;

	/**
	 * Startup text only: initComponents replaces it with the "Shopping_list:_" string plus the
	 * list name.
	 */
	JLabel nazwa_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_list_"));
	JLabel nazwa_ceny_zakupow = new JLabel(ResourceBundle.getBundle("slmaker").getString("Shopping_price:_"));
	/**
	 * Pressing Enter passes this text unparsed to zakupy.ustaw_cene_razem, so zakupy handles any
	 * non-numeric input.
	 */
	JTextField cena_zakupow = new JTextField("0.0");

	JButton rabat; // przycisk przeliczaj¹cy ceny po rabacie
	JButton szczegoly; // przycisk pokazuj¹cy dodatkowe informacje szczegó³owe
	JButton bdodaj_do_zakupow;
	JButton jBusunZZakupow;
	JButton jbirda;
	JButton jbbluet;
	/**
	 * Created without an action, so it has no text, icon or listener here.
	 */
	JButton jbActivate;

	/**
	 * Extension of the shopping lists file: fileName.list
	 */
	String ROZ_ZAKUPOW = ".list";

	/**
	 * Application catalog
	 */
	String katalog_programu = "."; //åcie¿ka do katalogu programu

	/**
	 * Replaced as given by ustawRozmiarWydruku, with no check on the value.
	 */
	String printFontSize = "medium";
	
	/**
	 * Show product details
	 */
	boolean pokaz_szczegoly = false;

	/**
	 * Set when the data changes; read on window closing to decide whether to ask about saving.
	 */
	boolean zmiany = false; //czy dokonano zmian i nie zapisano

	DrzewkoZakupModel modelDrzewka;
	Lista lista;
	Sklep zakupy;
	TablicaZakupModel modelTablicy;
	TablicaWlasciwosciProduktuModel modelTablicy2;

	/**
	 * Also overwritten by save-as when the user picks a directory.
	 */
	String Katalog_Sklepow = "."; //katalog bie¿¹cy dla sklepów
	/**
	 * Relative path with backslash separators, used as the save chooser's starting directory.
	 */
	String Katalog_Zakupow = "\\lists\\"; //katalog bie¿¹cy dla list zakupów
	/**
	 * Shown after the label prefix when the panel is built.
	 */
	String nazwa_listy_zakupow = "jakas_nazwa"; //bie¿¹ca nazwa listy zakupów

	JButton zdjecieProduktu;

	/**
	 * Must be created before save-as runs, which sets its mode and directory on each call.
	 */
	JFileChooser wybor_katalogu;

	/**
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
	AzmienNazweSklepu aZmienNazweSklepu;
	AzmienNazweBranzy aZmienNazweBranzy;

	AwczytajWskazanySklep aWczytajWskazanySklep;
	AzmienIkoneZaznaczonegoObiektu aZmienIkoneZaznaczonegoObiektu;
	AusunIkoneZaznaczonegoObiektu aUsunIkoneZaznaczonegoObiektu;

	/**
	 * These popup menus are created in przygotuj_popup, each holding this applet.
	 */
	PopupTreeTowary popupTreeTowary; //menu popup dla drzewka sklepów
	PopupTreeMain popupTreeMain; //menu popup dla g³ównego
	PopupListaZakupow popupListaZakupow; //menu popup dla listy zakupów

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
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JSplitPane jSplitPane1;
	private JSplitPane jSplitPane2;
	private JTable jTable1; //tabela zakupów
	private JTable jTable2; //tabela w³aœciwoœci produktu
	private JToolBar jToolBar1;
	protected JTree jTree1; //drzewko sklepu

	Box zboxVer1; //wertykalny box
	Box zboxHor1; //horyzontalny box
	Box zboxHor2; //horyzontalny box
	Box zboxHor3;

	//panel box
	Box zboxVer2;

	/**
	 * The four radio buttons share opcje_listy_zakupow, so selecting one clears the others.
	 */
	JRadioButton tylko_wybrane_sklepy; //wybór radio
	JRadioButton wybierz_najtansze_towary; //wybór radio
	JRadioButton wyszukaj_w_wybranych;
	JRadioButton bez_zmian; //wybór radio

	ButtonGroup opcje_listy_zakupow;

	/**
	 * Table of shops for the filter options, backed by tablicaSklepyModel.
	 */
	JTable jTable3;
	JScrollPane sklepySP1;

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
				// in every case, after the question returns.
				if (zmiany) {
					info_czy_zapisac_zmiany(); // jesli zmiany to pytanie o zapisanie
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

}
