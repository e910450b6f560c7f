/*
 * Runs a Swing applet that links a product tree (jTree1) and a shopping-list table (jTable1) to a
 * catalogue object `lista` and a shopping object `zakupy`. Each action reads the tree or table
 * selection, changes `lista` or `zakupy`, then fires change events on the tree or table models so
 * the views redraw. Editing actions set `zmiany` to record unsaved changes. The send methods write
 * the current list to files and pass the file path to a mailer or to an external command. The
 * actions dereference the fields without null checks, so the fields must be set before any action
 * runs.
 */
package zaku;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class OSList  extends JApplet  {
  TablicaSklepyModel tablicaSklepyModel;
  
  
  /**
   * Appended to a shop name to build that shop's file path; for example, with Katalog_Sklepow "."
   * and shop "Foo", usunWskazanySklep deletes "./Foo.shop" on a system whose separator is "/".
   */
  String ROZSZERZENIE=".shop";
  /**
   * Base directory placed in front of the stylesheet names, the bt.txt output path and the
   * obsendfile command.
   */
  String katalog_programu=".";
  /**
   * Set to true by the editing actions below; nothing in this class sets it back to false.
   */
  boolean zmiany=false;
  Lista lista;
  DrzewkoZakupModel modelDrzewka;
  Dodaj_towar dodaj_towar;
  Sklep zakupy;
  TablicaZakupModel modelTablicy;
  TablicaWlasciwosciProduktuModel modelTablicy2;
  String Katalog_Sklepow=".";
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
  private JTable jTable1;
  protected JTree jTree1;
  /**
   * Selected each time rows are added to or removed from the list, together with ustaw_filtr(0)
   * and zakoncz_filtr_najtansze.
   */
  JRadioButton bez_zmian;
  JButton szczegoly;
  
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
 * stylesheet chosen by detail mode. The page goes to katalog_programu plus "\bt.txt". That path is
 * built before any work, so the same string is returned even when the IOException branch runs.
 */
public String przygotuj_plik_dla_kom(){
    String arkusz_xsl="";
    String nazwa_pliku="";

    // With katalog_programu "." this gives ".\bt.txt", because the separator is a fixed backslash.
    String nazwa_pliku_z_html=katalog_programu+"\\"+"bt.txt";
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
                
                // For example, with katalog_programu "." and path C:\x.txt the command is
                // .\obsendfile.exe "C:\x.txt".
                String kom=katalog_programu+"\\"+"obsendfile.exe "+"\""+nazwa_pl+"\"";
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
            if (n.getChildCount()>=0){
                p.pathByAddingChild(n);
                sprawdzWszystkichSynow(n,p,kl);
            }
            else{
                if (kl==n) {
                    p.pathByAddingChild(n);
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
        int ile=0;
        Klasa k=null;
        Sklep s=null;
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
                        File plik=new File(".");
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
          jTable1.scrollRectToVisible(jTable1.getCellRect(n,n,true)); 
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
    
    

}
