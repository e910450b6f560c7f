/*
 * Asks for a new category name in a dialog and adds it through lista.dodaj_sklep with a null first
 * argument.
 */
package zaku;

import javax.swing.JOptionPane;

public class ZmodyfikujCategorie
{
    OSList oslist;
    Lista lista;
    Sklep branza;
    
    public ZmodyfikujCategorie(OSList o , Sklep b, Lista l)
        {
        oslist=o; lista=l;branza=b;
        }
    
    public void pokazdialog()
    {
    String nsklepu=JOptionPane.showInputDialog("Enter new category","");
    System.out.println("Nowa kategoria:"+nsklepu);
    // Cancel yields null and adds nothing, but an empty entry is still passed on.
    if ((nsklepu!=null))
        lista.dodaj_sklep(null,nsklepu);
    }
  
}
