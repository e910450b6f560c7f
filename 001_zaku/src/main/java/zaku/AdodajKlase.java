/*
 * Action that logs itself and asks its OSList to create a new category through nowaKlasa; it has
 * no shortcut.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AdodajKlase extends AbstractAction {
	OSList o;

    public AdodajKlase(OSList oslist) {
    	this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/nowaklasa.png")));
         // Label and tooltip are fixed English text, not looked up in the slmaker bundle, so they
         // stay the same in every locale.
         this.putValue(SHORT_DESCRIPTION, "Create new category");
         this.putValue(NAME, "Create new category");
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.nowaKlasa();
    }
}
