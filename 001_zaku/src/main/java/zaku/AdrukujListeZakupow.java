/*
 * Print action: Ctrl+P or a click logs the action and hands printing of the shopping list to
 * OSList.drukuj_liste_zakupow.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AdrukujListeZakupow extends AbstractAction {
	OSList o;

    public AdrukujListeZakupow(OSList oslist) {
    	this.o=oslist;
         // getKeyStroke parses this text form; menu items built from the action show this
         // accelerator and respond to it.
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl P");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/drukuj.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Print"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Print"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
				o.drukuj_liste_zakupow();
    	}
}
