/*
 * Renders table cells through the default label renderer. For row 6, it treats the cell value as a
 * Klasa and shows that product's icon in place of text.
 */
package zaku;

import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

   public class TablicaWlasciwProdCellRenderer extends DefaultTableCellRenderer {
       
         Klasa k;
         int ileKolumn=0;
        
        /**
         * Builds an HTML tooltip as a two-cell table, with name, shop, category, price and amount
         * on the left and an image on the right. The image file path is turned into a file URL so
         * the HTML can load it.
         */
        private void ustawToolTipa(Klasa kl)
        {
            String obrazek="";
            File f = new File(kl.podajIkoneTowaruString());
            try
            {
              obrazek="<img src="+f.toURI().toURL()+">"; 
            String ttip="<html><table>  "+
            "<tr><td> <b>"+kl.podaj_nazwe()+"</b><br>"+
            "Market: "+kl.podaj_sklep()+"<br>"+
             "Category: "+kl.podaj_branze()+"<br>"+
              "<i>&nbsp; price: "+kl.podaj_cene()+"</i>"+"&nbsp; for "+
              kl.podaj_ilosc()+" "+kl.podaj_jednostki()+"</td>"+
              "<td>" +obrazek+"</td>"+
              "</tr>"+
              "</table></html>";
            this.setToolTipText(ttip);
            }
            catch (MalformedURLException e)
            {
                System.out.println("MalformedURL Exception: "+e.getMessage());
            }
        }
        
        public Component getTableCellRendererComponent(JTable t, Object v, boolean iss, boolean haf, int row, int col) {
             
           // Called first because the same label instance renders every cell; this resets its
           // text, colours and selection state from the default renderer.
           super.getTableCellRendererComponent(t, v, iss, haf, row, col);
           // The icon is not reset by the default renderer, so it is cleared for every cell.
           this.setIcon(null);
            
           if(row==6)
           {
               // Throws ClassCastException if the value in row 6 is not a Klasa.
               k=(Klasa)v;
               if(k.podajIkoneTowaru()!=null)
               this.setIcon(k.podajIkoneTowaru());
               // Text is cleared so the cell shows only the icon.
               this.setText("");
           }
           
           return this;
            
         
        
        }
    }
