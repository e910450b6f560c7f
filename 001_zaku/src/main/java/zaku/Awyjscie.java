/*
 * Exit action bound to Alt+F4 that logs itself and calls OSList.wyjscieZProgramu.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class Awyjscie extends AbstractAction{
	OSList o;

	public Awyjscie(OSList oslist) {
		this.o=oslist;
		KeyStroke kStr = KeyStroke.getKeyStroke("alt F4");
		// The qualified Action keys used here are the same constants that the sibling actions
		// reach unqualified through inheritance.
		this.putValue(Action.ACCELERATOR_KEY, kStr);
		this.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/icons/pusty.png")));
		this.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("Exit"));
		this.putValue(Action.NAME, ResourceBundle.getBundle("slmaker").getString("Exit"));
		
	}
	public void actionPerformed(ActionEvent e) {
		System.out.println("Akcja: "+this.toString());
		o.wyjscieZProgramu();
		}
	
}
