package zaku;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public class AwyslijListeIrda extends AbstractAction {
	OSList o;

    public AwyslijListeIrda(OSList oslist) {
    	this.o=oslist;
         // KeyStroke.getKeyStroke returns null for text it cannot parse, which would leave the
         // action without an accelerator.
         KeyStroke kStr = KeyStroke.getKeyStroke("ctrl I");
         this.putValue(ACCELERATOR_KEY, kStr);
         this.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/irda.png")));
         this.putValue(SHORT_DESCRIPTION, ResourceBundle.getBundle("slmaker").getString("IRDA"));
         this.putValue(NAME, ResourceBundle.getBundle("slmaker").getString("IRDA"));
         
    }

    public void actionPerformed(ActionEvent e) {
    	System.out.println("Akcja: "+this.toString());
    	o.wyslij_irda();
    }
}
