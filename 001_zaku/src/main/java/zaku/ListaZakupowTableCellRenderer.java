/*
 * Draws cells of a table whose first column holds Klasa products. That column shows the 1-based
 * row number on a light gray background, with an HTML tooltip giving the product's name, shop,
 * category, price, quantity and icon image. Other columns get their own value in bold as the
 * tooltip.
 */
package zaku;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ListaZakupowTableCellRenderer extends DefaultTableCellRenderer{
    Klasa k;
    int ileKolumn=0;

    /**
     * The icon path becomes a file URL for the img tag; if that conversion fails, the error is
     * printed and the previous tooltip text stays.
     */
    private void ustawToolTipa(Klasa kl){
        String obrazek="";
        File f=new File(kl.podajIkoneTowaruString());
        try{
            obrazek="<img src="+f.toURI().toURL()+">";
            String ttip="<html><table>  <tr><td> <b>" +kl.podaj_nazwe()+"</b><br>"
              + "Market: "+kl.podaj_sklep()
              +"<br>Category: "+kl.podaj_branze()
              +"<br><i>&nbsp; price: "+kl.podaj_cene()+"</i>&nbsp; for "+kl.podaj_ilosc()+" "+kl.podaj_jednostki()
              +"</td><td>"+obrazek+"</td></tr></table></html>";
            setToolTipText(ttip);
        } catch (MalformedURLException e){
            System.out.println("MalformedURL Exception: "+e.getMessage());
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable t,Object v,boolean iss,boolean haf,int row, int col){
        super.getTableCellRendererComponent(t, v, iss, haf, row, col);
        if(col==0){
            k=(Klasa)v;
            ustawToolTipa(k);
            super.setBackground(Color.LIGHT_GRAY);
            // row is the view index starting at 0, so the first row shows 1.
            setText(String.valueOf(row+1));
        } else {
           setToolTipText("<html> &nbsp;<b>" +v+"</b>&nbsp;  </html>");
        }
        return this;
    }
}
