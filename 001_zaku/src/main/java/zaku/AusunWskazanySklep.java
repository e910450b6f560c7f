/*
 * Action labelled Delete shop/category that logs itself and calls OSList.usunWskazanySklep; it has
 * no shortcut.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AusunWskazanySklep extends AbstractAction {
	OSList o;

    public AusunWskazanySklep(OSList oslist) {
  	this.o=oslist;
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
         this.putValue(SHORT_DESCRIPTION, "Delete shop/category");
         this.putValue(NAME, "Delete shop/category");
         // AbstractAction already starts enabled, so this only restates the default state.
         this.setEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.usunWskazanySklep();
    }
}
