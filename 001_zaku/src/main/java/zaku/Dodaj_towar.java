/*
 * Frame for entering or editing one product through a two-column table backed by DodajTowarModel,
 * whose value column writes straight into the Klasa held in towar. The value column gets shop and
 * category combo boxes built from the Lista, with matching entries preselected. Add repaints the
 * cells, then dodaj_nowy stores a copy in the Lista unless tylko_edycja is set, rebuilds its
 * branze and refreshes the tree model. Clear empties the product and rebuilds the combos; Cancel
 * only hides the frame.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class Dodaj_towar extends JFrame  {

    DodajTowarModel dodajTowarModel;
    DrzewkoZakupModel modelDrzewka;
    Klasa towar;
    Klasa towar_bez_zmian;
    Lista lista;
    /**
     * Neither constructor sets this, so both paths add a copy on Add unless other code sets it to
     * true first.
     */
    boolean tylko_edycja = false;
    JComboBox sklepy_combo;
    JComboBox branze_combo;
    
    TableColumn tkolumna;
    
    public Dodaj_towar(Lista l, DrzewkoZakupModel md)
    {
        modelDrzewka = md;
        towar = new Klasa();        
        lista=l;
        dodajTowarModel = new DodajTowarModel(towar);
        initComponents();
    }
    
    /**
     * The form works on kl itself, so every cell edit changes the caller's object at once, even if
     * Cancel is pressed later.
     */
    public Dodaj_towar(Lista l, DrzewkoZakupModel md, Klasa kl)
    {
        modelDrzewka = md;
        towar = kl;
        lista=l;
        dodajTowarModel = new DodajTowarModel(towar);
        initComponents();
        jLabel1.setText(ResourceBundle.getBundle("slmaker").getString("Enter_new_values:"));
    }
    
    private void nazwy_kolumn_tablicy()
    {
        // Makes JTable rebuild its columns from the model and drop earlier headers, editors and
        // renderers, which is why they are all set again below.
        dodajTowarModel.fireTableStructureChanged();
        
        tkolumna = null;
        tkolumna = jTable1.getColumnModel().getColumn(0);
        tkolumna.setHeaderValue(ResourceBundle.getBundle("slmaker").getString("Name_"));
        tkolumna = jTable1.getColumnModel().getColumn(1);
        tkolumna.setHeaderValue(ResourceBundle.getBundle("slmaker").getString("Value_"));
        // listy combo ze sklepami i branzami
        
        sklepy_combo = new JComboBox();
        for(int i=0;i<lista.podaj_licznik_sklepow();i++)
        {
            sklepy_combo.addItem(lista.podaj_nazwe_sklepu(i));
            
            // The shop name is compared as plain text. If several names are equal, the last one
            // stays selected.
            if(towar.podaj_sklep().equals(lista.podaj_nazwe_sklepu(i)))
                sklepy_combo.setSelectedIndex(i);
            
        }
        
        branze_combo = new JComboBox();
        for(int i=0;i<lista.podaj_licznik_branz();i++)
        {
            branze_combo.addItem(lista.podaj_nazwe_branzy(i));
            if(towar.podaj_branze().equals(lista.podaj_nazwe_branzy(i)))
                branze_combo.setSelectedIndex(i);
        }

        // Editable combos let the user type a shop or category that is not yet in the Lista.
        sklepy_combo.setEditable(true);
        branze_combo.setEditable(true);
        
        // tkolumna is column 1 here, so only the value column gets the per-row editor and
        // renderer.
        tkolumna.setCellEditor(new DodajTowarTableEditor(sklepy_combo,branze_combo));
        tkolumna.setCellRenderer(new DodajTowarTableRenderer(sklepy_combo,branze_combo));
    }
    
    /**
     * Rebuilds the combos from the current Lista without resetting the columns. It relies on
     * tkolumna having been set during initComponents.
     */
    public void uaktualnijListyCombo()
    {

        sklepy_combo = new JComboBox();
        for(int i=0;i<lista.podaj_licznik_sklepow();i++)
        {
            sklepy_combo.addItem(lista.podaj_nazwe_sklepu(i));
            
            if(towar.podaj_sklep().equals(lista.podaj_nazwe_sklepu(i)))
                sklepy_combo.setSelectedIndex(i);
            
        }
        
        branze_combo = new JComboBox();
        for(int i=0;i<lista.podaj_licznik_branz();i++)
        {
            branze_combo.addItem(lista.podaj_nazwe_branzy(i));
            if(towar.podaj_branze().equals(lista.podaj_nazwe_branzy(i)))
                branze_combo.setSelectedIndex(i);
        }

        sklepy_combo.setEditable(true);
        branze_combo.setEditable(true);
        
        tkolumna.setCellEditor(new DodajTowarTableEditor(sklepy_combo,branze_combo));
        tkolumna.setCellRenderer(new DodajTowarTableRenderer(sklepy_combo,branze_combo));
        
    }
    
    void dodaj_nowy()
    {
        Klasa pp;
        if(!tylko_edycja)
        {
        // The Lista receives the result of skopiuj_klase rather than the object this form keeps
        // editing.
        pp = towar.skopiuj_klase();
        lista.dodaj_nowy_towar(pp);
        }
        // Rebuilding the branze and firing a structure change on the whole list keeps the tree in
        // step, in edit mode too.
        lista.zbuduj_branze();
        modelDrzewka.fireTreeStructureChanged(lista);
    }
 
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JTable jTable1;
    
    private void initComponents() {
        
        jLabel1 = new JLabel();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        // Commits an open cell edit when focus leaves the table, for example when Add is clicked,
        // so the typed value reaches the model first.
        jTable1.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        jTable1.setRowHeight(20);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
        jLabel1.setText(ResourceBundle.getBundle("slmaker").getString("Enter_new_product:"));
        getContentPane().add(jLabel1);
        jTable1.setModel(dodajTowarModel);
        
        getContentPane().add(jTable1);
        // This must follow setModel, since it reads the columns the model creates.
        nazwy_kolumn_tablicy();

        jButton1.setText(ResourceBundle.getBundle("slmaker").getString("Add"));
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        Box zboxHor1 = Box.createHorizontalBox();
        getContentPane().add(zboxHor1);
        zboxHor1.add(jButton1);

        jButton3.setText(ResourceBundle.getBundle("slmaker").getString("Clear"));
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        zboxHor1.add(jButton3);
        zboxHor1.setAlignmentX(-1);

        jButton2.setText(ResourceBundle.getBundle("slmaker").getString("Cancel"));
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        zboxHor1.add(jButton2);
        pack();
    }

    /**
     * Hides without reverting, so edits already written into towar stay.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Fires an update for each of the six value cells so the table repaints from the product
        // before it is stored.
        for(int i=0;i<6;i++)
        {
            dodajTowarModel.fireTableCellUpdated(i,1);
        }            
        dodaj_nowy();            
        this.setVisible(false);
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // wyczysc resets the product, then the combos are rebuilt so their selection matches the
        // cleared values.
        towar.wyczysc();
        nazwy_kolumn_tablicy();
        for(int i=0;i<6;i++)
        {
            dodajTowarModel.fireTableCellUpdated(i,1);
        }
    }

    /**
     * Empty, so closing the window only applies JFrame's default close operation, which hides it.
     */
    private void exitForm(WindowEvent evt) {
    }

    
    public static void main(String args[]) {
    }
    
}
