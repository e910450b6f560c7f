/*
 * Swing table model that shows a shopping list held in a Sklep and lets the user edit it cell by
 * cell. Reads and writes go straight to whichever Sklep is in sklep. The filter methods swap that
 * field for a newly built Sklep while keeping the full list in przechowalnia, and zakoncz_filtr
 * swaps it back. Each filter rebuild starts from przechowalnia, so filters replace one another
 * rather than stack. Drawing column 0 also refreshes the total cost in the text field given to the
 * constructor, and header clicks re-sort the current Sklep and redraw.
 */
package zaku;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class	TablicaZakupModel	extends AbstractTableModel
{

	Lista								lista;
	/**
	 * List currently shown and edited; after a filter runs it points at the filtered Sklep, not
	 * the full one.
	 */
	Sklep								sklep			= null;
	Sklep								sklep_najtansze;
	Sklep								wybrane			= new Sklep();
	/**
	 * Full, unfiltered list; every filter rebuild starts from it and zakoncz_filtr restores it.
	 */
	Sklep								przechowalnia	= null;
	/**
	 * Text field that receives the formatted total cost.
	 */
	JTextField							cena_zakupow;

	/**
	 * Currency format for the default locale with at least two fraction digits, so 7.5 is shown as
	 * 7.50 with the locale's currency symbol.
	 */
	NumberFormat						nf1;

	public	TablicaZakupModel(Lista l, Sklep skl, JTextField cz)
	{
		sklep = skl;
		przechowalnia = sklep;
		lista = l;
		cena_zakupow = cz;
		nf1 = NumberFormat.getCurrencyInstance();
		nf1.setMinimumFractionDigits(2);
	}

	public int getColumnCount()
	{
		// Detail mode shows all seven columns; otherwise only columns 0 to 3 exist.
		if(sklep.szczegoly()) return	7;
		else return 4;
	}

	public int getRowCount()
	{
		return	sklep.podaj_licznik();
	}

	public boolean isCellEditable(int row, int col)
	{
		// Column 0 and the computed column 6 are read-only; every other column can be edited.
		if(col != 6 && col != 0)
			return	true;
		else return	false;
	}

	public void setValueAt(Object value, int row, int col)
	{
		// The editor must hand back a String, and the raw text goes to the ustaw_ setter for the
		// edited column.
		String s = (String)value;
		int numer = podaj_numer_towaru(row);
		switch(col)
		{
		case	1:
			sklep.ustaw_nazwe(s, numer);
			break;
		case	2:
			sklep.ustaw_ile_kupic(s, numer);
			fireTableCellUpdated(numer, 3);
			break;
		case	3:
			sklep.ustaw_jednostki(s, numer);
			break;
		case	4:
			sklep.ustaw_cene(s, numer);
			break;
		case	5:
			sklep.ustaw_sklep(s, numer);
			break;
		}
	}

	public Object getValueAt(int row, int col)
	{
		int numer = row;
		Float ff;
		switch(col)
		{
		case	0:
			// Drawing column 0 refreshes the total cost field as a side effect, so the total
			// follows whatever the table last painted.
			ustaw_koszt_zakupow();
			return	sklep.podaj_klase_numer(row);
		case	1:
			return	sklep.podaj_nazwe(numer);
		case	2:
			// matches treats 0.0 as a regex over the whole string, so the dot matches any
			// character; a zero quantity to buy is replaced with the stored quantity, and that
			// value is shown.
			if(	sklep.podaj_ile_kupic(numer).matches("0.0"))
			{
				sklep.ustaw_ile_kupic(sklep.podaj_ilosc(numer), numer);
				return	sklep.podaj_ilosc(numer);
			}
			else
				return	sklep.podaj_ile_kupic(numer);
		case	3:
			return	sklep.podaj_jednostki(numer);
		case	4:
			// Shown as unit price times quantity to buy, e.g. 2.50 times 3 gives 7.50 in the local
			// currency format.
			return	nowa_cena_lok(numer);

		case	5:
			return	sklep.podaj_sklep(numer);
		case	6:
			// The stored price goes through a Float, so a non-numeric string throws
			// NumberFormatException here.
			ff = new Float(sklep.podaj_cene(numer));
			return	nf1.format(ff.floatValue());

		}
		// Any column outside 0 to 6 renders as a single space.
		return	" ";
	}

	/**
	 * Returns unit price times quantity to buy as plain text, e.g. 2.5 and 3 give 7.5, with no
	 * currency formatting; a string that is not a number throws NumberFormatException from the
	 * Float constructor.
	 */
	public	String nowa_cena(int row)
	{
		int numer;
		numer = podaj_numer_towaru(row);
		String s1 = sklep.podaj_cene_jednostk(numer);
		String s2 = sklep.podaj_ile_kupic(numer);
		Float cena = new Float(s1);
		Float ilosc = new Float(s2);
		float cenaF = cena.floatValue();
		float iloscF = ilosc.floatValue();
		float wynik = 0;
		wynik = cenaF * iloscF;
		return	String.valueOf(wynik);
	}

	/**
	 * Same product as nowa_cena, formatted as currency for the table cell.
	 */
	public String nowa_cena_lok(int row)
	{
		int numer;
		numer = podaj_numer_towaru(row);
		String s1 = sklep.podaj_cene_jednostk(numer);
		String s2 = sklep.podaj_ile_kupic(numer);
		Float cena = new Float(s1);
		Float ilosc = new Float(s2);
		float cenaF = cena.floatValue();
		float iloscF = ilosc.floatValue();
		float wynik = 0;
		wynik = cenaF * iloscF;
		return	nf1.format(wynik);
	}

	/**
	 * Logs the total and item count to standard output, then writes the formatted total into the
	 * cost field.
	 */
	public void ustaw_koszt_zakupow()
	{
		System.out.println("ustawiam koszt zakupow: " + sklep.podaj_cene_razem() + " "
				+ sklep.podaj_licznik());
		cena_zakupow.setText(nf1.format(sklep.podaj_cene_razem()));
	}

	/**
	 * Gives the header a single click handler: the column under the pointer picks the sort key,
	 * the current Sklep is re-sorted and the whole table is redrawn. Columns 4 and 6 both sort by
	 * price; column 0, or a click outside any column, leaves the order unchanged.
	 */
	public void addMouseListenerToHeaderInTable(JTable tab)
	{
		final JTable t = tab;
		MouseAdapter mouseListener = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				TableColumnModel colmodel = t.getColumnModel();
				int wkolumna = colmodel.getColumnIndexAtX(e.getX());
				if(wkolumna == 1) sklep.sortuj_po_nazwach();
				if(wkolumna == 2) sklep.sortuj_po_ilosci();
				if(wkolumna == 3) sklep.sortuj_po_jednostkach();
				if(wkolumna == 4) sklep.sortuj_po_cenach();
				if(wkolumna == 5) sklep.sortuj_po_sklepach();
				if(wkolumna == 6) sklep.sortuj_po_cenach();
				fireTableDataChanged();
			}
		};

		JTableHeader th = t.getTableHeader();
		MouseListener[] mml = th.getMouseListeners();
		// Every listener already on the header is removed first, so calling this again does not
		// stack handlers and only the sort handler reacts to clicks.
		for(int i = 0; i < mml.length; i++)
		{
			th.removeMouseListener(mml[i]);
		}

		th.addMouseListener(mouseListener);
	}

	/**
	 * Maps a view row to an item index; for every filter value the two are the same.
	 */
	private int podaj_numer_towaru(int row)
	{
		if(sklep.jaki_filtr() == 0)
		{
			return	row;
		}
		if(sklep.jaki_filtr() == 1)
		{
			return	row;
		}
		if(sklep.jaki_filtr() == 2)
		{
			return	row;
		}
		if(sklep.jaki_filtr() == 3)
		{
			return	row;
		}

		return	row;
	}

	/**
	 * Reverse of podaj_numer_towaru: filter values 0 to 3 return numer unchanged, and any other
	 * value returns 0.
	 */
	private int podaj_wiersz_towaru(int numer)
	{
		if(sklep.jaki_filtr() == 0)
		{
			return	numer;
		}
		if(sklep.jaki_filtr() == 1)
		{
			return	numer;
		}
		if(sklep.jaki_filtr() == 2)
		{
			return	numer;
		}
		if(sklep.jaki_filtr() == 3)
		{
			return	numer;
		}
		return	0;
	}

	/**
	 * Cheapest-anywhere filter. For each item of the full list, it scans every shop in lista for
	 * an item with a positive price no higher than the best so far, whose lowercase name equals
	 * the item's lowercase name. Ties go to the later shop: 2.99 in shop A, then
	 * 2.99 in shop B, keeps B's copy. Each item, replaced or not, goes into the new list, which
	 * then becomes sklep.
	 */
	public void zainicjuj_filtr_najtansze(Lista l)
	{

		String s;
		s = "";
		sklep = przechowalnia;
		Klasa tow_tmp;
		Klasa naj_tmp;
		sklep_najtansze = new Sklep();
		for(int k = 0; k < sklep.podaj_licznik(); k++)
		{
			naj_tmp = sklep.podaj_klase_numer(k);
			for(int j = 0; j < lista.podaj_licznik_sklepow(); j++)
			{
				// An item without a positive price skips the search and is added as it is.
				if(naj_tmp.podaj_cene_float() <= 0)
				{
					break;
				}

				for(int i = 0; i < lista.podaj_sklep_numer(j).podaj_licznik(); i++)
				{

					tow_tmp = lista.podaj_sklep_numer(j).podaj_klase_numer(i);
					if(tow_tmp.podaj_cene_float() > 0)
					{
						s = tow_tmp.podaj_nazwe().toLowerCase();
						if(s.equals(naj_tmp.podaj_nazwe().toLowerCase())
								&& tow_tmp.podaj_cene_float() <= naj_tmp.podaj_cene_float())

						{
							// The quantity to buy is set on the copy, so the result keeps the
							// user's amount and the shop's item stays as it is.
							Klasa kopia = tow_tmp.skopiuj_klase();
							kopia.ustaw_ile_kupic(naj_tmp.podaj_ile_kupic());
							naj_tmp = kopia;
						}
					}

				}

			}
			sklep_najtansze.dodaj_klase(naj_tmp);
		}
		przechowalnia = sklep;
		if(przechowalnia.szczegoly)
			wybrane.ustaw_ze_szczegulami();
		else
			wybrane.ustaw_ze_szczegulami();
		sklep = sklep_najtansze;

	}

	/**
	 * Cheapest among selected shops, by similarity. A first pass over the selected shops takes the
	 * last product that podobnyProdukt accepts. A second pass replaces it whenever
	 * sprawdzCzyTanszy reports a cheaper similar one. Items with no similar product in any
	 * selected shop are only logged and left out of the result.
	 */
	public void zainicjujFiltrNajtanszeWybrane(Lista l)
	{
		Klasa towarWybrany, towarPorownywany;
		boolean znalazlem = false;
		sklep = przechowalnia;
		sklep_najtansze = new Sklep();
		for(int i = 0; i < sklep.podaj_licznik(); i++)
		{
			towarWybrany = sklep.podaj_klase_numer(i);
			towarPorownywany = sklep.podaj_klase_numer(i);
			znalazlem = false;
			for(int j = 0; j < lista.podaj_licznik_sklepow(); j++)
			{
				if(lista.wybrany(j)) for(int k = 0; k < lista.podajSklep(j).podaj_licznik(); k++)
				{
					towarPorownywany = lista.podajSklep(j).podaj_klase_numer(k);
					if(towarWybrany.podobnyProdukt(towarPorownywany))
					{
						towarWybrany = towarPorownywany;
						znalazlem = true;
					}
				}

			}
			if(!znalazlem)
			{
				System.out.println("Nie znalazlem " + towarWybrany.podaj_nazwe());
			}
			else
			{
				for(int j = 0; j < lista.podaj_licznik_sklepow(); j++)
				{
					if(lista.wybrany(j)) for(int k = 0; k < lista.podajSklep(j).podaj_licznik(); k++)
					{
						towarPorownywany = lista.podajSklep(j).podaj_klase_numer(k);
						if(towarWybrany.podobnyProdukt(towarPorownywany))
						{
							if(towarWybrany.sprawdzCzyTanszy(towarPorownywany))
							{
								towarWybrany = towarPorownywany;
							}

						}
					}

				}
				sklep_najtansze.dodaj_klase(towarWybrany.skopiuj_klase());
			}
		}
		for(int i = 0; i < sklep.podaj_licznik(); i++)
		{
			System.out.println("najtanszy:" + sklep.podaj_nazwe(i) + sklep.podaj_sklep(i));
		}
		if(przechowalnia.szczegoly)
			sklep_najtansze.ustaw_ze_szczegulami();
		else
			sklep_najtansze.ustaw_bez_szczegulow();
		przechowalnia = sklep;
		sklep = sklep_najtansze;

	}

	/**
	 * Like zainicjuj_filtr_najtansze but limited to selected shops. An item is kept only if a
	 * selected shop holds a positively priced name match at or below its price. An item without a
	 * positive price ends the shop loop at the first selected shop and is dropped.
	 */
	public void zainicjuj_filtr_najtansze_wybrane(Lista l)
	{
		String s;
		s = "";
		boolean dodaj = true;
		sklep = przechowalnia;
		Klasa tow_tmp;
		Klasa naj_tmp;
		sklep_najtansze = new Sklep();
		for(int k = 0; k < sklep.podaj_licznik(); k++)
		{
			naj_tmp = sklep.podaj_klase_numer(k);
			dodaj = false;
			for(int j = 0; j < lista.podaj_licznik_sklepow(); j++)
			{
				if(lista.wybrany(j))
				{
					if(naj_tmp.podaj_cene_float() <= 0)
					{
						break;
					}

					for(int i = 0; i < lista.podaj_sklep_numer(j).podaj_licznik(); i++)
					{

						tow_tmp = lista.podaj_sklep_numer(j).podaj_klase_numer(i);
						if(tow_tmp.podaj_cene_float() > 0)
						{
							s = tow_tmp.podaj_nazwe().toLowerCase();

							if(s.equals(naj_tmp.podaj_nazwe().toLowerCase())
									&& tow_tmp.podaj_cene_float() <= naj_tmp.podaj_cene_float())

							{
								// Unlike the all-shops filter, the quantity to buy is not carried
								// over here; the shop's item is copied.
								naj_tmp = tow_tmp.skopiuj_klase();
								dodaj = true;

							}
						}

					}
				}
			}
			if(dodaj) sklep_najtansze.dodaj_klase(naj_tmp);
			dodaj = true;
		}
		przechowalnia = sklep;
		if(przechowalnia.szczegoly)
			wybrane.ustaw_ze_szczegulami();
		else
			wybrane.ustaw_ze_szczegulami();
		sklep = sklep_najtansze;

	}

	/**
	 * Keeps a copy of each item whose shop name equals, ignoring case, the name of a selected
	 * shop; if two selected shops share a name, the item is added twice.
	 */
	public void zainicjuj_filtr_wybrane(Lista l)
	{
		sklep = przechowalnia;
		wybrane = new Sklep();
		for(int k = 0; k < sklep.podaj_licznik(); k++)
		{
			for(int j = 0; j < lista.podaj_licznik_sklepow(); j++)
			{
				if(lista.wybrany(j)
						&& sklep.podaj_sklep(k).equalsIgnoreCase(lista.podaj_nazwe_sklepu(j)))

					wybrane.dodaj_klase(sklep.podaj_towar_numer(k).skopiuj_klase());

			}
		}
		przechowalnia = sklep;
		if(przechowalnia.szczegoly)
			wybrane.ustaw_ze_szczegulami();
		else
			wybrane.ustaw_ze_szczegulami();
		sklep = wybrane;

	}

	/**
	 * Rebuilds the view for the filter stored in the current Sklep: 0 leaves it, 1 keeps selected
	 * shops, 2 keeps the cheapest anywhere, 3 keeps the cheapest among selected shops; any other
	 * value does nothing.
	 */
	public void zainicjuj_filtr(Lista l)
	{
		int fil;
		fil = sklep.jaki_filtr();
		if(fil == 0) return;

		if(fil == 1) zainicjuj_filtr_wybrane(l);
		if(fil == 2) zainicjuj_filtr_najtansze(l);
		if(fil == 3) zainicjujFiltrNajtanszeWybrane(l);

	}

	public void zakoncz_filtr()
	{
		// Points the model back at the full list saved by the last filter.
		sklep = przechowalnia;
	}

	public void zakoncz_filtr_najtansze()
	{
		sklep = przechowalnia;
	}

	public void ustaw_bez_szczegulow()
	{
		sklep.ustaw_bez_szczegulow();
	}

	public void ustaw_ze_szczegulami()
	{
		sklep.ustaw_ze_szczegulami();
	}

	public boolean szczegoly()
	{
		return	sklep.szczegoly();
	}

	/**
	 * Replaces the shown list without touching przechowalnia, so a later filter or zakoncz_filtr
	 * still works from the earlier full list.
	 */
	public void ustaw_sklep(Sklep s)
	{
		sklep = s;
	}

	public void ustaw_szczeguly(boolean b)
	{
		if(b) sklep.ustaw_ze_szczegulami();
		else
			sklep.ustaw_bez_szczegulow();
	}

	/**
	 * Returns whichever list is shown, filtered or not.
	 */
	public Sklep podaj_aktualna_liste()
	{
		return	sklep;
	}
}
