/*
 * Transfer handler that returns a new drzewkoTransferable from each createTransferable call and
 * accepts every import without reading it.
 */
package zaku;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class TreeTabTransferHandler extends TransferHandler 
{

	protected Transferable createTransferable(JComponent c) {
		return new drzewkoTransferable();
	}

	
    public boolean importData(JComponent comp, Transferable t) {
	return true;
    }
}
