/*
 * Ctrl+L action that loads a shopping list through OSList.wczytaj_liste_zak_z_wybranego; it uses
 * the same lista.png icon as the new-list action.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AotworzListeZakupow extends AbstractAction {
	OSList o;
    public AotworzListeZakupow(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl L");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/lista.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Open_shopping_list"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Open_shopping_list"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	// Logs a fixed text rather than the action's toString(), unlike most sibling actions, so
    	// the console line looks different from theirs.
    	System.out.println("Akcja: AotworzListeZakupow w");
    	o.wczytaj_liste_zak_z_wybranego();
    }
}
