/*
 * Per-row cell editor for the product form: rows 0 to 3 edit with their own text field, and rows 4
 * and 5 with the shop and category combo boxes passed in. getTableCellEditorComponent records the
 * row in nr, and isCellEditable the clicked row. Every other method then delegates to the
 * DefaultCellEditor for that row, so those calls act on whichever row the table opened last.
 */
package zaku;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class  DodajTowarTableEditor implements TableCellEditor {
    
DefaultCellEditor[] cellEditors;
JComboBox combo_sklepy;
JComboBox combo_branze;
/**
 * Holds the row of the latest getTableCellEditorComponent call. It starts at 0, so before any edit
 * all delegation goes to the name field's editor.
 */
int nr;

JTextField textField0 = new JTextField();
JTextField textField1 = new JTextField();
JTextField textField2 = new JTextField();
JTextField textField3 = new JTextField();
JTextField textField4 = new JTextField();

public DodajTowarTableEditor(JComboBox s, JComboBox b)
    {
        combo_sklepy=s;
        combo_branze=b;
        // Index i serves row i. Wrapping the combos in DefaultCellEditor gives them the standard
        // stop, cancel and listener handling.
        cellEditors = new DefaultCellEditor[6];
        cellEditors[0] = new DefaultCellEditor(textField0);
        cellEditors[1] = new DefaultCellEditor(textField1);
        cellEditors[2] = new DefaultCellEditor(textField2);
        cellEditors[3] = new DefaultCellEditor(textField3);
        
        cellEditors[4] = new DefaultCellEditor(combo_sklepy);
        cellEditors[5] = new DefaultCellEditor(combo_branze);
        
    }


@Override
public Component getTableCellEditorComponent(JTable table,
                 Object value,
                 boolean isSelected,
                 int row,
                 int column)
    {
        nr=row;
        // A text row's field is filled with the cell's current value first.
        if(row < 4) cellEditors[row].getTableCellEditorComponent(table, value, isSelected, row, column);
        if(row == 0)
        {
            return textField0;
        }
        if(row == 1)
        {
            return textField1;
        }
        if(row == 2)
        {
            return textField2;    
        } 
        if(row == 3)
        {
            return textField3;
        }     
        if(row == 4)
        {
            // Returns the same combo instance the renderer draws, so the shown selection and the
            // edited selection are one object.
            return combo_sklepy;
        }
        if(row == 5)
        {
            return combo_branze;
        }
        return null;
    }

@Override
public Object getCellEditorValue()
    {
        // Text rows read through their DefaultCellEditor, which yields the field's text, while
        // combo rows read the selection directly.
        switch(nr)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            return cellEditors[nr].getCellEditorValue();
            
            case 4:
            // In an editable combo a typed name becomes the selected item, so new names pass
            // through.
            return combo_sklepy.getSelectedItem();
            
            case 5:
            return combo_branze.getSelectedItem();
        }
        return null;  
    }

public Component getComponent()
    {
        return cellEditors[nr].getComponent();
    }


@Override
public boolean stopCellEditing()
    {
        // JTable registers its listener after fetching the component, so that listener sits on
        // this row's editor. Stopping it therefore triggers setValueAt.
        return cellEditors[nr].stopCellEditing();
    }

@Override
public void cancelCellEditing()
    {
     cellEditors[nr].cancelCellEditing();   
    }

@Override
public boolean isCellEditable(EventObject anEvent)
    {
        // The table asks before it opens the editor, so a click takes the clicked row's rule.
        if(anEvent instanceof java.awt.event.MouseEvent)
        {
            java.awt.event.MouseEvent me = (java.awt.event.MouseEvent) anEvent;
            int r = ((JTable) me.getSource()).rowAtPoint(me.getPoint());
            if(r >= 0) nr = r;
        }
        return cellEditors[nr].isCellEditable(anEvent);
    }

@Override
public boolean shouldSelectCell(EventObject anEvent)
    {
        return cellEditors[nr].shouldSelectCell(anEvent);
    }

@Override
public void addCellEditorListener(CellEditorListener l)
    {
        cellEditors[nr].addCellEditorListener(l);
    }

@Override
public void removeCellEditorListener(CellEditorListener l)
    {
      cellEditors[nr].removeCellEditorListener(l);  
    }

public void setClickCountToStart(int n)
    {
        cellEditors[nr].setClickCountToStart(n);
    }

public int getClickCountToStart()
    {
        return cellEditors[nr].getClickCountToStart();
    }
}
