/*
 * Ctrl+R action labelled Group by shop in fixed English; firing it logs the action and calls
 * OSList.pokazBranze.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class ApokazBranze extends AbstractAction {
	OSList o;

    public ApokazBranze(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl R");
         this.putValue(ACCELERATOR_KEY, kStr);
         // Uses the pusty.png icon, which several other actions also use.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
         this.putValue(SHORT_DESCRIPTION, "Group by shop");
         this.putValue(NAME, "Group by shop");
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.pokazBranze();
    }
}
