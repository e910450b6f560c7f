/*
 * Wraps one Klasa for AWT data transfer under a single data flavor whose representation class is
 * Klasa, named "FlavorTowar".
 */
package zaku;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class KlasaTransferable implements Transferable{
Klasa klasa=null;
Sklep sklep=null;
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        DataFlavor flavorTowar=new DataFlavor(Klasa.class,"FlavorTowar");
        if (flavor.equals(flavorTowar)) return true;


       return false;}
    /**
     * A new flavor is built on each call and matched by DataFlavor equality. Any other flavor
     * returns null instead of throwing, and so does a call made before wpiszKlase sets the object.
     */
    public Object getTransferData(DataFlavor flavor) {
        DataFlavor flavorTowar=new DataFlavor(Klasa.class,"FlavorTowar");
         if (flavor.equals(flavorTowar)) return klasa;
          System.out.println("KlasaTransferable: zwracam null");
         return null;
    }
    public DataFlavor[] getTransferDataFlavors() {
        DataFlavor flavorTowar=new DataFlavor(Klasa.class,"FlavorTowar");
         DataFlavor daf[]={flavorTowar};
         return daf;
    }
    public void wpiszKlase(Klasa k) {
     klasa=k;    
    }
}
