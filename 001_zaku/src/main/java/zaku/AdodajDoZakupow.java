/*
 * Swing action that logs itself and forwards to OSList.wybrano_dodaj_do_zakupow when fired from a
 * menu, a toolbar or Alt+A.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AdodajDoZakupow extends AbstractAction {
	OSList o;

    public AdodajDoZakupow(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("alt A");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/dodajdozakupow.png")));
         // getBundle and getString throw MissingResourceException if the slmaker bundle or this
         // key is absent, so construction fails instead of showing a blank label.
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Add_product_to_list"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("Add_to_list"));
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
   		o.wybrano_dodaj_do_zakupow();
    }
}
