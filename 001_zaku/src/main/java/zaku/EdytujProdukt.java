/*
 * A form for adding a product object, a Klasa, or for editing an existing one. The constructors
 * set the mode: the first two create a blank Klasa, the second optionally prefilling its category
 * or shop from a Sklep, and the third edits a copy of an existing product. initReszty then fills
 * the category and shop combos from the application's list and fills the text fields from the
 * working Klasa. OK copies the fields into that Klasa, adds it to the list or swaps it for the
 * original, re-sorts and reloads the tree, saves and disposes; Cancel only disposes.
 */
package zaku;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.tree.TreePath;

public class EdytujProdukt extends JFrame
{
   /**
    * Application object that supplies the list, the tree model, saving and icon selection.
    */
   OSList oslist;
   /**
    * Working product that the form writes into; when editing it is a copy, so changes reach the
    * list only through OK.
    */
   Klasa klasa;
   /**
    * Set only by the editing constructor; OK removes this object from the list before adding the
    * edited copy.
    */
   Klasa klasaOryginalna;
   /**
    * True for both adding constructors. It decides between add and replace on OK, and between the
    * default icon and the stored one.
    */
   boolean czy_dodacNowyTowar=true;
   TreePath sciezka=null;
   /**
    * Categories and shops read from the list in initReszty; the combos hold these same Sklep
    * objects.
    */
   Sklep[] branze;
   Sklep[] sklepy;
   /**
    * Creates new form EdytujProdukt
    */
   public EdytujProdukt(OSList o)
   {
      oslist=o;
      klasa=new Klasa();
      czy_dodacNowyTowar=true;
      initComponents();
      initReszty();
   }
   public EdytujProdukt(OSList o, Sklep b)
   {
      oslist=o;
      klasa=new Klasa();
      if(b!=null)
      {
         // A category Sklep prefills the category and any other Sklep prefills the shop;
         // initReszty then preselects the matching combo entry.
         if (b.czy_to_branza)
         {
            klasa.ustaw_branze(b.nazwa_branzy());
         }
         else
         {
            klasa.ustaw_sklep(b.podajNazweSklepu());
         }
      }
      czy_dodacNowyTowar=true;
      initComponents();
      initReszty();
   }
   public EdytujProdukt(OSList o, Klasa k)
   {
      oslist=o;
      klasaOryginalna=k;
      // Working on a copy leaves the original unchanged if the form is cancelled.
      klasa=klasaOryginalna.skopiuj_klase();
      czy_dodacNowyTowar=false;
      initComponents();
      initReszty();
   }
   /**
    * Fills the category and shop lists and the fields with the data of the edited product.
    */
   private void initReszty()
   {
      // Started through main there is no application, and the combos stay empty.
      branze=oslist==null ? new Sklep[0] : oslist.podajListe().podajListeBranz();
      sklepy=oslist==null ? new Sklep[0] : oslist.podajListe().podajListeSklepow();
      for (int i=0; i<branze.length; i++)
      {
         jCDepartment.addItem(branze[i]);
         // Matching is by name string. If no entry matches, the combo keeps its first added entry
         // selected, and if several match, the last one wins. Example: with categories A and B and
         // a product in category B, index 1 is selected.
         if (klasa.podaj_branze().equals(branze[i].podajBranzeSklepu()))
         {
            jCDepartment.setSelectedIndex(i);
         }
      }
      for (int i=0; i<sklepy.length; i++)
      {
         jCShop.addItem(sklepy[i]);
         if (klasa.podaj_sklep().equals(sklepy[i].podajNazweSklepu()))
         {
            jCShop.setSelectedIndex(i);
         }
      }
      jTPrice.setText(klasa.podaj_cene());
      jTUnits.setText(klasa.podaj_jednostki());
      jTVolume.setText(klasa.podaj_ilosc());
      jTproductName.setText(klasa.podaj_nazwe());
      System.out.println("EdytujProdukt: "+klasa.podajIkoneTowaruString());
      // A new product shows the bundled default icon; an edited one loads the image from the path
      // stored in its Klasa.
      if (czy_dodacNowyTowar)
      {
         jBProductImage.setIcon(new ImageIcon(getClass().getResource("/icons/defproducticon.png")));
      }
      else
      {
         jBProductImage.setIcon(new ImageIcon(klasa.podajIkoneTowaruString()));
      }
      pack();
   }
   /**
    * The order matters: the fields are copied first, then the list is changed, the tree reloaded,
    * the shops saved and the refreshed product shown in the tree. The combo selections are cast to
    * Sklep; the shop name comes from the shop combo and the category from podajBranzeSklepu of the
    * category combo's selection.
    */
   public void zatwierdzZmiany()
   {
      klasa.ustaw_nazwe(jTproductName.getText());
      Sklep skl=(Sklep)jCShop.getSelectedItem();
      klasa.ustaw_sklep(skl.podajNazweSklepu());
      Sklep bra=(Sklep)jCDepartment.getSelectedItem();
      klasa.ustaw_branze(bra.podajBranzeSklepu());
      klasa.ustaw_cene(jTPrice.getText());
      klasa.ustaw_ilosc(jTVolume.getText());
      klasa.ustaw_jednostki(jTUnits.getText());
      if (czy_dodacNowyTowar)
      {
         oslist.podajListe().dodaj_nowy_towar(klasa);
      }
      else
      {
         // Editing replaces the original with the copy through a remove and an add instead of
         // changing the original in place.
         oslist.podajListe().usun_towar(klasaOryginalna);
         oslist.podajListe().dodaj_nowy_towar(klasa);
      }
      // Reload the whole tree
      oslist.modelDrzewka.fireTreeStructureChanged(oslist.podajListe());
      oslist.zapisz_wszystkie_sklepy();
      oslist.pokazTowarNaDrzewku(klasa);// podaj odswieżony żywy obiekt nie zombi obiekt (tego po remove)
      dispose();
   }
   /**
    * Closes without touching the list; for an edit, the original product stays as it was because
    * only the copy was changed.
    */
   public void rezygnacja()
   {
      dispose();
   }
   private void jTproductNameActionPerformed(ActionEvent evt)
   {//GEN-FIRST:event_jTproductNameActionPerformed
   }//GEN-LAST:event_jTproductNameActionPerformed
   private void jTPriceActionPerformed(ActionEvent evt)
   {//GEN-FIRST:event_jTPriceActionPerformed
   }//GEN-LAST:event_jTPriceActionPerformed
   /**
    * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this
    * code. The content of this method is always regenerated by the Form Editor.
    */
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents()
   {
      jPanel2=new JPanel();
      jLabel1=new JLabel();
      jTproductName=new JTextField();
      jLabel2=new JLabel();
      jCDepartment=new JComboBox<>();
      jLabel3=new JLabel();
      jCShop=new JComboBox<>();
      jLabel4=new JLabel();
      jTPrice=new JTextField();
      jLabel5=new JLabel();
      jTVolume=new JTextField();
      jLabel6=new JLabel();
      jTUnits=new JTextField();
      jPanel3=new JPanel();
      jLabel7=new JLabel();
      jBProductImage=new JButton();
      jPanel1=new JPanel();
      jBok=new JButton();
      jBCancel=new JButton();
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("Product");
      setIconImage(new ImageIcon(getClass().getResource("/icons/oslist.png")).getImage());
      setLocationByPlatform(true);
      setMinimumSize(new Dimension(260,260));
      getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
      jPanel2.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      // Seven rows of two cells, with each label followed by its field in the same row.
      jPanel2.setLayout(new GridLayout(7,2));
      jLabel1.setFont(new java.awt.Font("Tahoma",1,12));// NOI18N
      jLabel1.setText("Product name");
      jPanel2.add(jLabel1);
      jTproductName.setFont(new java.awt.Font("Tahoma",1,12));// NOI18N
      jTproductName.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jTproductNameActionPerformed(evt);
         }
      });
      jPanel2.add(jTproductName);
      jLabel2.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel2.setText("Category");
      jPanel2.add(jLabel2);
      jCDepartment.setMaximumSize(new Dimension(85,25));
      jPanel2.add(jCDepartment);
      jLabel3.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel3.setText("Shop");
      jPanel2.add(jLabel3);
      jCShop.setMaximumSize(new Dimension(85,25));
      jPanel2.add(jCShop);
      jLabel4.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel4.setText("Price");
      jPanel2.add(jLabel4);
      jTPrice.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jTPriceActionPerformed(evt);
         }
      });
      jPanel2.add(jTPrice);
      jLabel5.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel5.setText("Volume");
      jPanel2.add(jLabel5);
      jPanel2.add(jTVolume);
      jLabel6.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel6.setText("Units");
      jPanel2.add(jLabel6);
      jPanel2.add(jTUnits);
      getContentPane().add(jPanel2);
      jPanel3.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      jPanel3.setLayout(new GridLayout(1,0));
      jLabel7.setFont(new java.awt.Font("Tahoma",0,12));// NOI18N
      jLabel7.setText("Image");
      jPanel3.add(jLabel7);
      jBProductImage.setText("Product image");
      jBProductImage.setMaximumSize(new Dimension(101,50));
      jBProductImage.setMinimumSize(new Dimension(101,50));
      jBProductImage.setPreferredSize(new Dimension(101,50));
      jBProductImage.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jBProductImageActionPerformed(evt);
         }
      });
      jPanel3.add(jBProductImage);
      getContentPane().add(jPanel3);
      jPanel1.setBorder(BorderFactory.createEmptyBorder(1,5,5,5));
      jPanel1.setLayout(new BoxLayout(jPanel1,BoxLayout.X_AXIS));
      jBok.setText("OK");
      jBok.setMaximumSize(new Dimension(65,23));
      jBok.setMinimumSize(new Dimension(65,23));
      jBok.setPreferredSize(new Dimension(65,23));
      jBok.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jBokActionPerformed(evt);
         }
      });
      jPanel1.add(jBok);
      jBCancel.setText("Cancel");
      jBCancel.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent evt)
         {
            jBCancelActionPerformed(evt);
         }
      });
      jPanel1.add(jBCancel);
      getContentPane().add(jPanel1);
      pack();
   }// </editor-fold>//GEN-END:initComponents

   private void jBCancelActionPerformed(ActionEvent evt)
   {//GEN-FIRST:event_jBCancelActionPerformed
      rezygnacja();
   }//GEN-LAST:event_jBCancelActionPerformed
   private void jBokActionPerformed(ActionEvent evt)
   {//GEN-FIRST:event_jBokActionPerformed
      zatwierdzZmiany();
   }//GEN-LAST:event_jBokActionPerformed
   /**
    * The typed name is stored before zmienIkoneTowaru runs, so it sees the current name. The new
    * icon is set only on the working product and reaches the list only if OK is pressed.
    */
   private void jBProductImageActionPerformed(ActionEvent evt)
   {//GEN-FIRST:event_jBProductImageActionPerformed
      klasa.ustaw_nazwe(jTproductName.getText());
      oslist.zmienIkoneTowaru(klasa);
      jBProductImage.setIcon(klasa.podajIkoneTowaru());//GEN-LAST:event_jBProductImageActionPerformed
   }
   /**
    * @param args the command line arguments
    */
   public static void main(String args[])
   {
      /* Create and display the form */
      java.awt.EventQueue.invokeLater(new Runnable()
      {
         @Override
         public void run()
         {
            new EdytujProdukt(null).setVisible(true);
         }
      });
   }
   // Variables declaration - do not modify//GEN-BEGIN:variables
   private JButton jBCancel;
   private JButton jBProductImage;
   private JButton jBok;
   /**
    * Both combos hold Sklep objects and display them through their toString; zatwierdzZmiany casts
    * the selection back to Sklep.
    */
   private JComboBox<Sklep> jCDepartment;
   private JComboBox<Sklep> jCShop;
   private JLabel jLabel1;
   private JLabel jLabel2;
   private JLabel jLabel3;
   private JLabel jLabel4;
   private JLabel jLabel5;
   private JLabel jLabel6;
   private JLabel jLabel7;
   private JPanel jPanel1;
   private JPanel jPanel2;
   private JPanel jPanel3;
   private JTextField jTPrice;
   private JTextField jTUnits;
   private JTextField jTVolume;
   private JTextField jTproductName;
   // End of variables declaration//GEN-END:variables
}
