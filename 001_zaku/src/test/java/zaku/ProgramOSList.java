/*
 * Test helper: starts OSList through its main in a temporary copy of the program folder, with a
 * fresh preferences node (the first start), and answers its dialogs the way a user does.
 */
package zaku;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.prefs.Preferences;
import java.util.stream.Stream;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class ProgramOSList {
    /** Title of the last dialog answered. */
    static volatile String tytul;
    /** Windows whose opening has been dispatched: a JOptionPane clicked before that forgets the answer. */
    static final java.util.Set<Window> OTWARTE = java.util.Collections.synchronizedSet(
        java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>()));

    static {
        java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == java.awt.event.WindowEvent.WINDOW_OPENED) OTWARTE.add((Window) e.getSource());
        }, java.awt.AWTEvent.WINDOW_EVENT_MASK);
    }
    static final String[] FOLDER = {"shops", "xsl", "themes", "help", "images", "icons", "lists", "html",
        "oslistcategories.xml", "obsendfile.exe"};

    /** Copies the program folder, clears the preferences and starts OSList past the trial dialog. */
    static OSList start(File katalog) throws Exception {
        for (String n : FOLDER) {
            Path z = Path.of(n);
            try (Stream<Path> s = Files.walk(z)) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    Files.copy(p, katalog.toPath().resolve(p.toString()), StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        Preferences.userNodeForPackage(OSList.class).removeNode();
        System.setProperty("user.dir", katalog.getPath());
        Thread t = odpowiedz("Remind me later", null);
        OSList.main(new String[0]);
        t.join(5000);
        return (OSList) OSList.frame.getContentPane().getComponent(0);
    }

    /** Names of the products the tree shows, in tree order. */
    static String towary(OSList o) {
        StringBuilder sb = new StringBuilder();
        dopisz(o.modelDrzewka, o.modelDrzewka.getRoot(), sb);
        return sb.toString();
    }

    static void dopisz(javax.swing.tree.TreeModel m, Object w, StringBuilder sb) {
        if (w instanceof Klasa) sb.append(((Klasa) w).podaj_nazwe()).append(';');
        for (int i = 0; i < m.getChildCount(w); i++) dopisz(m, m.getChild(w, i), sb);
    }

    /** Expands the tree and selects the first node shown with this text (categories add a count). */
    static void zaznacz(OSList o, String tekst) {
        dzialaj(() -> {
            for (int i = 0; i < o.jTree1.getRowCount(); i++) {
                o.jTree1.expandRow(i);
            }
            for (int i = 0; i < o.jTree1.getRowCount(); i++) {
                String w = o.jTree1.getPathForRow(i).getLastPathComponent().toString().trim();
                if (w.equals(tekst) || w.startsWith(tekst + " (")) {
                    o.jTree1.setSelectionRow(i);
                    return;
                }
            }
            throw new AssertionError("not in the tree: " + tekst);
        });
    }

    static void zamknij() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    /**
     * In the background: waits up to 10 s for an opened window in which krok finds what it needs
     * (it returns null where it finds nothing), then runs the action it returns on the event thread.
     */
    static Thread gdyOtwarte(java.util.function.Function<Window, Runnable> krok) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    Runnable r = w.isShowing() && OTWARTE.contains(w) ? krok.apply(w) : null;
                    if (r != null) {
                        dzialaj(r);
                        return;
                    }
                }
                czekaj(50);
            }
        });
        t.start();
        return t;
    }

    /** In the background: waits for an opened window with this button, types the text, presses it. */
    static Thread odpowiedz(final String przycisk, final String wpis) {
        return gdyOtwarte(w -> {
            AbstractButton b = znajdz(w, AbstractButton.class, przycisk);
            if (b == null) return null;
            JTextField pole = znajdz(w, JTextField.class, null);
            tytul = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : "";
            return () -> {
                if (wpis != null) pole.setText(wpis);
                b.doClick();
            };
        });
    }

    /** In the background: answers a dialog, typing the text, and then the dialog that follows. */
    static Thread odpowiedzDwa(final String przycisk, final String wpis, final String nastepny) {
        Thread t = new Thread(() -> {
            try {
                odpowiedz(przycisk, wpis).join();
                odpowiedz(nastepny, null).join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    /** In the background: waits for an opened file chooser and approves this file in it. */
    static Thread wybierz(final File plik) {
        return gdyOtwarte(w -> {
            JFileChooser fc = znajdz(w, JFileChooser.class, null);
            return fc == null ? null : () -> {
                fc.setCurrentDirectory(plik.getParentFile());
                fc.setSelectedFile(plik);
                fc.approveSelection();
            };
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T znajdz(Component c, Class<T> typ, String tekst) {
        if (typ.isInstance(c) && (tekst == null || tekst.equals(((AbstractButton) c).getText()))) {
            return (T) c;
        }
        if (c instanceof Container) {
            for (Component d : ((Container) c).getComponents()) {
                T t = znajdz(d, typ, tekst);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every component of this type inside c, in layout order. */
    static <T> java.util.List<T> wszystkie(Component c, Class<T> typ) {
        java.util.List<T> l = new java.util.ArrayList<>();
        if (typ.isInstance(c)) l.add(typ.cast(c));
        if (c instanceof Container) {
            for (Component d : ((Container) c).getComponents()) l.addAll(wszystkie(d, typ));
        }
        return l;
    }

    /** Runs r with System.exit turned into a SecurityException "exit N", so the test JVM goes on. */
    @SuppressWarnings("removal")
    static void bezWyjscia(Runnable r) {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Runs r on the event thread, where the program's menus and buttons run their actions. */
    static void dzialaj(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void czekaj(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits up to 10 s for the stand-ins' log (stubs/stubs.log) to hold the text. */
    static String logZawiera(String tekst) throws Exception {
        Path log = Path.of("stubs", "stubs.log");
        String s = "";
        for (int i = 0; i < 100 && !s.contains(tekst); i++) {
            czekaj(100);
            s = Files.exists(log) ? Files.readString(log) : "";
        }
        return s;
    }
}
