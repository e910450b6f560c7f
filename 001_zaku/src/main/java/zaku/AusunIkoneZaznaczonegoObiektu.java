/*
 * Action labelled Reset icon in fixed English that logs itself and delegates to
 * OSList.resetujIkoneZaznaczonegoObiektu; it has no shortcut.
 */
package zaku;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AusunIkoneZaznaczonegoObiektu extends AbstractAction {
/**
 * Package-private and assigned once in the constructor.
 */
OSList o;
	
    public AusunIkoneZaznaczonegoObiektu(OSList os) {
    	o=os;

	     this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
	     this.putValue(SHORT_DESCRIPTION, "Reset icon");
	     this.putValue(NAME, "Reset icon");
	     }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
		o.resetujIkoneZaznaczonegoObiektu();
		}
}
