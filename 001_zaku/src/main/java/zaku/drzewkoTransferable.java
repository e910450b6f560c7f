/*
 * Transferable for tree drag and drop that offers exactly one flavor,
 * drzewoDataFlavor.klasaDataFlavor, and rejects all others.
 */
package zaku;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class drzewkoTransferable implements Transferable
{
	Klasa klasa=new Klasa();
	drzewoDataFlavor ddf= new drzewoDataFlavor();
    @Override
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
	if (flavor.equals(drzewoDataFlavor.klasaDataFlavor)) return true;
            return false;
                    
    }
    @Override
	public Object getTransferData(DataFlavor flavor) 
	{
	// For the supported flavor this returns the flavor's representation class. Every other flavor
	// gets null.
	if (flavor.equals(drzewoDataFlavor.klasaDataFlavor))
		{
		return flavor.getRepresentationClass();
		}
		return null;
	}
	@Override
	public  DataFlavor[] getTransferDataFlavors() 
	{
	DataFlavor[] daf= new DataFlavor[1];
	daf[0]=drzewoDataFlavor.klasaDataFlavor;
	return daf;
	}
	}
