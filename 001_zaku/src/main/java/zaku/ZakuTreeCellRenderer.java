/*
 * Renders rows of a Swing tree, giving each product (Klasa) or shop/category (Sklep) node its own
 * icon and an HTML tooltip with an image. getTreeCellRendererComponent first lets
 * DefaultTreeCellRenderer set the text, colours and default icon. It then overrides the icon and
 * tooltip by node type. The icon choice depends on the shared OSList, through widacBranze(). Any
 * other node type keeps the default rendering.
 */
package zaku;

import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ZakuTreeCellRenderer extends DefaultTreeCellRenderer
{
    
    /**
     * Fallback icon for product nodes when neither the shop icon nor the category icon loads.
     */
    Icon productIcon;
    /**
     * Shared list state, read on every render so that icons follow the current widacBranze()
     * setting.
     */
    OSList oslist;
    
    
     public ZakuTreeCellRenderer(Icon i, OSList o)
     {
         productIcon=i;oslist=o;
     }
     
     public  Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus )
      {
          // Must run first: it configures this label, and the setIcon calls below then replace the
          // icon it picked.
          super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus); 
          // A node that is neither product nor shop shows no tooltip of an earlier row.
          setToolTipText(null);
          if (value instanceof Klasa)
              {
              ustawIkoneTowaru(value);
              }
         if (value instanceof Sklep)
              {
     
              ustawIkoneSklepu(value);
              }

          // The renderer returns itself, so the same label is reconfigured for each row that is
          // painted.
          return this;
      }
     
    /**
     * Builds a two-cell HTML table with the bold name and product count on the left and a 40x40
     * image on the right. When czy_to_branza is set it uses the category name and photo, otherwise
     * the shop name and photo.
     */
    private void ustawToolTipaSklepu(Sklep sk)
    {
    String obrazek=""; 
				if (sk.czy_to_branza)
				{
                                    File f= new File(sk.podajZdjecieBranzy());
                                    
                                    try
                                    {
                                    // The path is turned into a file URL so the HTML img tag can
                                    // load a local image, for example file:/.../shop.png.
                                    obrazek="<img src="+  
		 		       f.toURI().toURL() +" width=40 height=40>";

					String ttip="<html><table>  <tr><td> <b>"+sk.nazwa_branzy()+"</b><br>"+"Products: "+sk.podaj_licznik()+"<br>"+"</td>"+
		                        "<td>"+obrazek+"</td>"+"</tr>"+"</table></html>";
                                setToolTipText(ttip);
                                } catch (MalformedURLException e) {
                                    // If the URL cannot be built, the tooltip is left as it was
                                    // and only a message is printed.
                                    System.out.println("MalformedURL Exception: "+e.getMessage());
                                }
                                    
				}
				else		
				{
                                    File f= new File(sk.podajZdjecieSklepu());
                                    try
					{
                                    obrazek="<img src="+  
					 f.toURI().toURL() +" width=40 height=40>";
					String ttip="<html><table>  <tr><td> <b>"+sk.nazwa_sklepu()+"</b><br>"+"Products: "+sk.podaj_licznik()+"<br>"+"</td>"+
                                        "<td>"+obrazek+"</td>"+"</tr>"+"</table></html>";
                                        setToolTipText(ttip);                                
                                } catch (MalformedURLException e) {
                                    System.out.println("MalformedURL Exception: "+e.getMessage());
                                }
			}
    }
     /**
      * setIcon(productIcon) runs first so the node has an icon whatever happens below. The tooltip
      * lists name, market, category, price, amount and units, and shows the product image at its
      * natural size.
      */
     void ustawIkoneTowaru(Object value)
          {
          setIcon(productIcon);
          Klasa kl=(Klasa)value;
        String obrazek=""; File f= new File(kl.podajIkoneTowaruString());
        try
					{
                    obrazek="<img src="+  
	 		       f.toURI().toURL() +">";



	 String ttip="<html><table>  <tr><td> <b>"+kl.podaj_nazwe()+"</b><br>"+"Market: "+kl.podaj_sklep()+"<br>Category: "+kl.podaj_branze()+"<br><i>&nbsp; price: "+kl.podaj_cene()+"</i>&nbsp; for "+kl.podaj_ilosc()+" "+kl.podaj_jednostki()+"</td>"+
		                        "<td>"+obrazek+"</td>"+"</tr>"+"</table></html>";
                    setToolTipText(ttip);
                } catch (MalformedURLException e) {
                System.out.println("MalformedURL Exception: "+e.getMessage());
                }
          // When widacBranze() is true the product shows its shop icon, otherwise its category
          // icon.
          if (oslist.widacBranze())
          {
              ImageIcon ii=new ImageIcon(kl.podajIkoneSklepuString());
              // An ImageIcon whose file fails to load reports height -1, so any height of 1 or
              // less falls back to productIcon.
              if (ii.getIconHeight()>1)
                {
                  setIcon(ii);
              }
              else
              setIcon(productIcon);
          }
          
          else
              {
                ImageIcon ii=new ImageIcon(kl.podajIkoneBranzyString());
              if (ii.getIconHeight()>1)
                {
                  setIcon(ii);
              }
              else
                 setIcon(productIcon);
          }
          }
      /**
       * Sets the tooltip, then picks the icon: the node's own icon when widacBranze() is false,
       * otherwise the category icon loaded from its path. In both cases the default closed-folder
       * icon is the fallback.
       */
      void ustawIkoneSklepu(Object value)
          {
      Sklep sk=(Sklep)value; 
      ustawToolTipaSklepu(sk);
     if(!oslist.widacBranze())
              {
              if (sk.podajIkone().getIconHeight()>1)
                  setIcon(sk.podajIkone());
              else
		           setIcon( getDefaultClosedIcon() );
              }
              
          else 
              {
              ImageIcon ii=new ImageIcon(sk.podajIkoneBranzyString());
              
              if (ii.getIconHeight()<1)
                 setIcon( getDefaultClosedIcon() );
              else
                setIcon(ii);
              }  
          
      
      }
}
