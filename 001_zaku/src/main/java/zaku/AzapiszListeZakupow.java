/*
 * Ctrl+S action that logs a fixed message and calls OSList.zapisz_liste_zakupow.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AzapiszListeZakupow extends AbstractAction {
	OSList o;

    public AzapiszListeZakupow(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl S");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/zapisz.png")));
         // The Save_list key and zapisz.png icon are shared with the set-list-name action, which
         // calls a different OSList method.
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Save_list"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Save_list"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: AzapiszListeZakupow");
    	o.zapisz_liste_zakupow();
    }
}
