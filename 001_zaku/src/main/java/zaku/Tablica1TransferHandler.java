/*
 * Drag and drop shared by the shop tree and the shopping-list table: a product dragged from the
 * tree travels as a KlasaTransferable and, dropped on the list, is added to the shopping list.
 */
package zaku;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import javax.swing.JComponent;
import javax.swing.JTree;

public class Tablica1TransferHandler extends TreeTabTransferHandler {
    static final DataFlavor FLAVOR_TOWAR = new KlasaTransferable().getTransferDataFlavors()[0];
    OSList oslist;

    public Tablica1TransferHandler(OSList o) {
        oslist = o;
    }

    public int getSourceActions(JComponent c) {
        return COPY;
    }

    protected Transferable createTransferable(JComponent c) {
        if (c instanceof JTree && ((JTree) c).getLastSelectedPathComponent() instanceof Klasa) {
            KlasaTransferable kt = new KlasaTransferable();
            kt.wpiszKlase((Klasa) ((JTree) c).getLastSelectedPathComponent());
            return kt;
        }
        return null;
    }

    public boolean canImport(TransferSupport ts) {
        return !(ts.getComponent() instanceof JTree)
                && ts.isDataFlavorSupported(FLAVOR_TOWAR);
    }

    public boolean importData(TransferSupport ts) {
        if (!canImport(ts)) return false;
        Klasa kl;
        try {
            kl = (Klasa) ts.getTransferable().getTransferData(FLAVOR_TOWAR);
        } catch (Exception e) {
            return false;
        }
        oslist.dodaj_do_zakupow(kl);
        oslist.modelTablicy.fireTableDataChanged();
        return true;
    }
}
