/*
 * Action that starts a new shopping list through OSList.nowaLista, reachable by Ctrl+N; its label
 * and tooltip come from the slmaker bundle.
 */
package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AnowaListaZakupow extends AbstractAction {
	OSList o;
    public AnowaListaZakupow(OSList oslist) {
    	this.o=oslist;
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl N");
         this.putValue(ACCELERATOR_KEY, kStr);
         // Shares the lista.png icon with the open-list action, so the two controls are told apart
         // only by their text.
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/lista.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("New_shopping_list"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("New_shopping_list"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.nowaLista();
    }
}
