/*
 * Frame that previews a print stylesheet from a themes folder in a read-only editor pane, with
 * five themes to pick from a combo box. Choosing a theme, or pressing the first button, builds the
 * path themes/<name>/print_medium_long.xsl under the program folder and reloads the pane. The
 * program folder comes from user preferences only in the two-argument constructor; otherwise it
 * stays empty. The first button also sets the theme as default: ustawTematWydruku copies the
 * theme's files into the xsl folder through a shell command.
 */
package zaku;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class	ThemeChanger	extends JFrame	{

	/**
	 * Set by the constructors that take it; null when started through main.
	 */
	OSList oslist						=null;
	String katalogProgramu				="";
	/**
	 * Builds the frame, loads nothing and disposes it at once; main still shows it, because
	 * setVisible rebuilds a disposed window.
	 */
	public ThemeChanger()	{
		initComponents();
		zaladujPlik(null);
		this.dispose();
	}

	/**
	 * Builds the frame, loads the page and disposes the frame again.
	 */
	public ThemeChanger(URL plik,boolean bezpytania, OSList o)
	{
		oslist=o;
		initComponents();
		zaladujPlik(plik);

		this.dispose();
	}

	/**
	 * Reads the program folder from this package's user preferences, defaulting to the current
	 * directory, then loads the page and leaves the frame for the caller to show.
	 */
	public ThemeChanger(URL plik,OSList o)	{
		oslist=o;
		Preferences prefs	=Preferences.userNodeForPackage( OSList.class );
		katalogProgramu	=prefs.get("katalogprogramu",".");
		initComponents();
		zaladujPlik(plik);
	}

	/**
	 * Loads the URL into the pane; an IOException is only logged to standard output.
	 */
	public void zaladujPlik(URL plik)
	{
		System.out.println("Laduje plik: "+plik);
		try	{
			 jEditorPane1.setPage(plik);
		}
		catch (IOException e)	{
			System.out.println("ThemeChanger: Nie moge otworzyc dokumentu:"+plik);
		}
	}

	/**
	 * Copies every file of the chosen theme folder into the xsl folder, overwriting existing
	 * files. copy is a command of the shell, not a program, so the shell cmd.exe runs it: for
	 * example, folder /app and style red give cmd.exe /c copy /y from /app/themes/red/*.* to
	 * /app/xsl/. Runtime.exec starts the process without waiting for it, and only a failure to
	 * start is reported.
	 */
	public void ustawTematWydruku(String styl)	{
		String komenda	="cmd.exe /c copy /y "+katalogProgramu+File.separator+"themes"+File.separator+styl+File.separator+
		"*.* "+" "+katalogProgramu+File.separator+"xsl"+File.separator;
		try	{
			Runtime.getRuntime().exec(komenda);
		}
		catch(IOException e)	{
			System.out.println("nie moge skopiowac pliku tematu");
		}
	}

	public void zmienTematWydruku(String temat)	{
		URL url	=null;
		String pl	="";
		// The prepared print text is used only in the error message below.
		if	(oslist!=null) pl	=oslist.przygotuj_wydruk();
		try	{
			// With an empty program folder the path starts at the root, e.g. /themes.
			url	=new File(katalogProgramu+File.separator+"themes"+File.separator+temat+File.separator+"print_medium_long.xsl").toURL();
		}
		catch (MalformedURLException e) {
			System.out.println("OSList: Nie moge utworzyc URL:"+pl);
		}
		Document doc	=jEditorPane1.getDocument();
		// Clearing the stream description makes setPage load again even when the URL equals the
		// page already shown; otherwise the file would not be read again.
		doc.putProperty(Document.StreamDescriptionProperty, null);
		zaladujPlik(url);
	}

	private ButtonGroup bGrozmiarWydruku;
	private JButton jAnuluj;
	private JComboBox jCwyborTematu;
	private JButton jUstawDomyslny;
	private JEditorPane jEditorPane1;
	private JLabel jLprzerwa1;
	private JLabel jLprzerwa2;
	private JLabel jLprzerwa3;
	private JLabel jLtytulTematu;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;

	private void initComponents()
	{
		bGrozmiarWydruku	=new ButtonGroup();
		jPanel2	=new JPanel();
		jScrollPane1	=new JScrollPane();
		jEditorPane1	=new JEditorPane();
		jPanel1	=new JPanel();
		jLtytulTematu	=new JLabel();
		jCwyborTematu	=new JComboBox();
		jLprzerwa1	=new JLabel();
		jUstawDomyslny	=new JButton();
		jLprzerwa2	=new JLabel();
		jAnuluj	=new JButton();
		jLprzerwa3	=new JLabel();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("OSList"+" Print Prewiev");
		setIconImage(new ImageIcon(getClass().getResource("/icons/oslist.png")).getImage());
		setLocationByPlatform(true);
		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
		jPanel2.setLayout(new BoxLayout(jPanel2,BoxLayout.LINE_AXIS));
		jEditorPane1.setEditable(false);
		jEditorPane1.setPreferredSize(new Dimension(400,400));
		jScrollPane1.setViewportView(jEditorPane1);
		jPanel2.add(jScrollPane1);
		getContentPane().add(jPanel2);

		jPanel1.setPreferredSize(new Dimension(100,60));
		jPanel1.setRequestFocusEnabled(false);
		jPanel1.setLayout(new BoxLayout(jPanel1,BoxLayout.LINE_AXIS));

		// Font style 1 is Font.BOLD.
		jLtytulTematu.setFont(new Font("Tahoma",1,14));
		jLtytulTematu.setText("   Theme: ");
		jPanel1.add(jLtytulTematu);

		jCwyborTematu.setModel(new DefaultComboBoxModel(new String[] {
					"default","red","blue","green","white"
				}
				));
		jCwyborTematu.setMaximumSize(new Dimension(100,24));
		jCwyborTematu.setPreferredSize(new Dimension(75,24));
		// A combo box fires one event for the item deselected and one for the item selected, so
		// each change reloads the preview twice, both times with the new selection.
		jCwyborTematu.addItemListener(new ItemListener()	{
			public void itemStateChanged(ItemEvent evt)	{
				jCwyborTematuItemStateChanged(evt);
			}
		}
		);
		jPanel1.add(jCwyborTematu);

		jLprzerwa1.setText("            ");
		jPanel1.add(jLprzerwa1);

		jUstawDomyslny.setFont(new Font("Tahoma",1,13));
		// Pressing it reloads the preview with the selected theme and sets it as the print theme
		// through jUstawDomyslnyActionPerformed.
		jUstawDomyslny.setText("Set as Default");
		jUstawDomyslny.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jUstawDomyslnyActionPerformed(evt);
			}
		});
		jPanel1.add(jUstawDomyslny);

		jLprzerwa2.setText("     ");
		jPanel1.add(jLprzerwa2);

		jAnuluj.setFont(new Font("Tahoma", 1, 13));
		jAnuluj.setText("Cancel");
		jAnuluj.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jAnulujActionPerformed(evt);
			}
		});
		jPanel1.add(jAnuluj);

		jLprzerwa3.setText("  ");
		jPanel1.add(jLprzerwa3);
		getContentPane().add(jPanel1);
		pack();
	}

	private void jCwyborTematuItemStateChanged(ItemEvent evt)	{
		zmienTematWydruku(jCwyborTematu.getSelectedItem().toString());
		System.out.println("Wybrano:"+jCwyborTematu.getSelectedItem());
	}

	private void jAnulujActionPerformed(ActionEvent evt)	{
		this.dispose();
	}

	private void jUstawDomyslnyActionPerformed(ActionEvent evt)	{
		System.out.println("Drukuje dokument");
		zmienTematWydruku(jCwyborTematu.getSelectedItem().toString());
		ustawTematWydruku(jCwyborTematu.getSelectedItem().toString());
	}


	/**
	 * Starts on the event thread with the system look and feel, and switches to the cross-platform
	 * one when the lowercased os.name is exactly linux. Look-and-feel errors are logged, and the
	 * frame opens anyway.
	 */
	public static void main(String args[])	{
		EventQueue.invokeLater(new Runnable()
		{
		
		public void run()
		{
		try	{
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		
		String jaki_system	=System.getProperty("os.name");
		if(jaki_system.toLowerCase().matches("linux"))	{
		UIManager.setLookAndFeel(UIManager.
                        getCrossPlatformLookAndFeelClassName());
		}
		}
		catch(Exception e)	{
		System.out.println("cannot find valid uimanager class");
		}
		new ThemeChanger().setVisible(true);
		}
		});
	}

}
