/*
 * Presents a Lista as a three-level Swing tree: the Lista is the root, its Sklep entries form the
 * middle level and each Sklep's Klasa entries are the leaves. Children and counts are read
 * directly from the Lista and Sklep objects on each call, so the model keeps no copy of the data.
 * After the list changes, callers run fireTreeStructureChanged so that views read it again.
 */
package zaku;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class DrzewkoZakupModel implements TreeModel
{
   private java.util.Vector treeModelListeners=new java.util.Vector();
   Lista root;
   public DrzewkoZakupModel(Lista l)
   {
      root=l;
   }
   @Override
   public void addTreeModelListener(TreeModelListener l)
   {
      treeModelListeners.addElement(l);
   }
   @Override
   public Object getChild(Object parent,int indx)
   {
      if (parent instanceof Lista)
      {
         Lista par=(Lista)parent;
         // Indexes up to and including podaj_licznik go to the parent; larger ones, or a parent of
         // another type, give null.
         if (indx<=par.podaj_licznik())
         {
            return par.podaj_sklep_numer(indx);
         }
      }
      if (parent instanceof Sklep)
      {
         Sklep par=(Sklep)parent;
         if (indx<=par.podaj_licznik())
         {
            return par.podaj_towar_numer(indx);
         }
      }
      return null;
   }
   @Override
   public int getChildCount(Object parent)
   {
      if (parent instanceof Lista)
      {
         Lista par=(Lista)parent;
         return par.podaj_licznik();
      }
      if (parent instanceof Sklep)
      {
         Sklep par=(Sklep)parent;
         return par.podaj_licznik();
      }
      return 0;
   }
   @Override
   public int getIndexOfChild(Object parent,Object child)
   {
      if (parent instanceof Lista)
      {
         Lista par=(Lista)parent;
         // The child is cast to the type expected under this parent, so a child of any other type
         // throws ClassCastException.
         Sklep chil=(Sklep)child;
         return par.podaj_numer(chil);
      }
      if (parent instanceof Sklep)
      {
         Sklep par=(Sklep)parent;
         Klasa chil=(Klasa)child;
         return par.podaj_numer(chil);
      }
      return 0;
   }
   @Override
   public Object getRoot()
   {
      return root;
   }
   @Override
   public boolean isLeaf(Object node)
   {
      // Only Klasa nodes are leaves, so a Sklep with no products still shows as an expandable
      // folder.
      if (node instanceof Klasa)
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   @Override
   public void removeTreeModelListener(TreeModelListener l)
   {
      treeModelListeners.removeElement(l);

   }
   @Override
   public void valueForPathChanged(TreePath path,Object newValue)
   {
   }
   protected void fireTreeStructureChanged(Lista ll)
   {
      int len=treeModelListeners.size();
      // The whole list is sorted by name before listeners are told, and the event's path holds
      // only the root, so every view reloads the entire sorted tree.
      ll.sortuj_wszystko_po_nazwach();
      TreeModelEvent e=new TreeModelEvent(this,new Object[]
      {
            ll
      });
      for (int i=0; i<len; i++)
      {
         ((TreeModelListener)treeModelListeners.elementAt(i)).treeStructureChanged(e);
      }
   }
}
